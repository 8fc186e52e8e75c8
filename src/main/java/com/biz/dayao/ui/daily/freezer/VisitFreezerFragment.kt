/*
 * Builds the freezer inspection step of a client visit: it reads the visit context from the
 * hosting activity's intent, shows one editable row per freezer, and submits everything as a
 * single form map. The visit-mapping config fills dataMap with hidden fields, then the status
 * dictionary loads, then rows come either from the saved history JSON or from a fresh check-list
 * query. Detail queries, location fixes and scan results all rebuild the rows through
 * setFreezerData(), which first copies typed input back into the entities. Submit checks every row
 * and calls update when history exists, otherwise create.
 */
package com.biz.dayao.ui.daily.freezer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.forEach
import androidx.core.view.get
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.amap.api.maps.model.LatLng
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitFreezerLayoutBinding
import com.biz.dayao.databinding.ItemFreezerDataLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitFreezerCheckEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.b2b.freezer.put.FreezerDataEditDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.biz.dayao.ui.scan.ScanQrActivity
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.config.BaseUploadViewModel
import com.biz.dayao.widget.config.ChildEditMultipleInputViewHolder
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.biz.dayao.widget.config.ChildStyle1ViewHolder
import com.biz.dayao.widget.config.ChildStyle2ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Row views in binding.inventoryDataList are expected to match listData index for index; submit
 * relies on this order.
 */
class VisitFreezerFragment : BaseLiveDataFragment<VisitFreezerViewModel>() {
    private var visitType: String? = null
    /**
     * Read from the intent in initView; it falls back to true when the activity or extra is
     * missing, and false hides the submit button.
     */
    private var isEdit = true

    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Set only when the intent carries non-empty KEY_DATA JSON, and its presence switches the flow
     * to edit mode: rows come from its template model and submit calls visitUpdate.
     */
    private var hisData: VisitStepStatusItemEntity? = null

    private var visitViewModel: VisitViewModel? = null
    /**
     * Request body for submit: hidden config fields are added as the mapping config arrives, and
     * "freezerList" is put in last on submit.
     */
    private var dataMap: HashMap<String, Any?> = HashMap()


    /**
     * Both view models are registered here so that initView and initData can observe and call
     * them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitFreezerViewModel::class.java)
        visitViewModel = registerViewModel(VisitViewModel::class.java)
    }


    lateinit var binding: FragmentVisitFreezerLayoutBinding
    /**
     * Must run after the view exists, because binding is bound from requireView(); observers are
     * registered before initData triggers the config request.
     */
    override fun initView() {
        observeErrorLiveData(mViewModel)
        observeErrorLiveData(visitViewModel)
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true) ?: true
        mPlanVisitListItemEntity =
            activity?.intent?.getParcelableExtra<PlanVisitListItemEntity?>("KEY_PARAM1")
        mVisitMappingEntity =
            activity?.intent?.getParcelableExtra<VisitMappingEntity?>("KEY_PARAM2")
        mVisitConfigEntity =
            activity?.intent?.getParcelableExtra<VisitConfigEntity?>("KEY_PARAM3")

        val hisValue: String? =
            activity?.intent?.getStringExtra("KEY_DATA")
        // An empty or missing string leaves hisData null, which means a new visit.
        if (!TextUtils.isEmpty(hisValue)) {
            hisData = Gson().fromJson(
                hisValue,
                object : TypeToken<VisitStepStatusItemEntity>() {}.type
            )
        }
        setTitle(mVisitMappingEntity?.stepName)
        binding = FragmentVisitFreezerLayoutBinding.bind(requireView())
        // Restyles the SearchView's inner text field only if SearchViewUtil can find it.
        SearchViewUtil.findTextView(binding.searchView)?.let {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            it.textSize = 14f
        }

        // First step of the load chain, fired by visitMappingConfig in initData; only fields whose
        // widget code is "simpleNotShowWidget" are copied into dataMap from the intent entities or
        // the user info.
        visitViewModel!!.visitMappingConfigLiveData.observe(this) {
            setProgressVisible(false)
            it?.apply {
                dynamicFields?.forEach { info ->
                    if (info.controllKey?.widgetCode == "simpleNotShowWidget") {
                        when (info.fieldCode) {
                            "dynamicKey" -> {
                                dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode
                            }

                            "dynamicFormCode" -> {
                                dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode
                            }

                            "visitType" -> {
                                dataMap["visitType"] = mVisitMappingEntity?.visitType
                            }

                            "latitude" -> {
                                dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
                            }

                            "longitude" -> {
                                dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
                            }

                            "clientType" -> {
                                dataMap["clientType"] = mPlanVisitListItemEntity?.clientType
                            }

                            "clientCode" -> {
                                dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode
                            }

                            "clientName" -> {
                                dataMap["clientName"] = mPlanVisitListItemEntity?.clientName
                            }

                            "visitRealName" -> {
                                dataMap["visitRealName"] = Global.instance().userInfo?.userName
                            }

                            "clientRoute" -> {
                                dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute
                            }

                            "parentCode" -> {
                                // For an existing record, "id" is taken from hisData.findId(), so
                                // an update targets the saved record; for a new visit, or when
                                // findId() gives null, the plan item's id is used, and parentCode
                                // is always the plan item's id.
                                dataMap["id"] = hisData?.findId()
                                    ?: mPlanVisitListItemEntity?.id
                                dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                            }

                            "stepFormOrNot" -> {
                                dataMap["stepFormOrNot"] = true
                            }

                            "stepBusinessCode" -> {
                                dataMap["stepBusinessCode"] = mVisitConfigEntity?.stepBusinessCode
                            }

                            "freezerList" -> {
                                //冰柜
                                binding.searchLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            // Progress is shown again because the status dictionary load below starts a second
            // request.
            setProgressVisible(true)

            // The status dictionary is loaded before any rows are built, so setFreezerData can
            // turn status codes into labels.
            visitViewModel!!.dictData("freezer_status") {
                setStatusDict(it)
                if (hisData != null) {
                    LogUtil.print("------------------update-------------------")
                    LogUtil.print(hisData?.abstractDynamicTemplateModel?.toString())
                    try {
                        // Reads the "freezerList" array from the saved template model and parses
                        // each element into a VisitFreezerCheckEntity; any exception during
                        // parsing is caught, and progress is hidden either way.
                        if (hisData?.abstractDynamicTemplateModel?.isJsonObject == true) {
                            hisData?.abstractDynamicTemplateModel?.asJsonObject?.get(
                                "freezerList"
                            )?.let { element ->
                                if (element.isJsonArray) {
                                    val templateList =
                                        ArrayList<VisitFreezerCheckEntity>()
                                    element.asJsonArray.forEach { jsonE ->
                                        val entity =
                                            Gson().fromJson<VisitFreezerCheckEntity>(
                                                jsonE,
                                                object :
                                                    TypeToken<VisitFreezerCheckEntity>() {}.type
                                            )
                                        templateList.add(entity)
                                    }
                                    setFreezerData(templateList)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    setProgressVisible(false)
                } else {
                    // A new visit loads the client's current freezers by client code; the result
                    // arrives through queryFreezerCheckListLiveData.
                    mViewModel.queryFreezerCheckList(mPlanVisitListItemEntity?.clientCode)
                }
            }
        }

        // Rows are drawn at once, and a location fix is then requested; only this fresh-list path
        // asks for a location, so offset distances appear only here.
        mViewModel.queryFreezerCheckListLiveData.observe(this) {
            setProgressVisible(false)
            setFreezerData(it)
            queryLocation()
        }

        // Result of a scan, long press or manual code entry for currItem: it is attached as
        // queryItem and all rows are rebuilt, keeping typed input.
        mViewModel.queryFreezerDetailLiveData.observe(this) {
            currItem?.queryItem = it
            setFreezerData()
            setProgressVisible(false)
        }

        // A create or update reply shows a success toast and closes the screen.
        visitViewModel!!.visitLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            finish()
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the text runs search() with an empty key; a non-empty change waits for
                // submit.
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })

        // Walks listData and uses the same index to find the row view, so each entity is paired
        // with its own row's photo and remark holders.
        binding.btnSubmit.onClick {
            listData?.forEachIndexed { index, entity ->
                val tag = binding.inventoryDataList[index].tag
                // For each row, a missing photo or a blank trimmed remark shows a toast and
                // returns from the click handler without sending anything, so an entity processed
                // earlier in the loop may already hold its new values.
                if (tag is FreezerViewHolder) {
                    val photos = tag.photoViewHolder?.data
                    if (photos == null || photos.size <= 0) {
                        ToastUtils.showLong("请拍摄稽查照片")
                        return@onClick
                    }
                    entity.freezerInspectPictureList = photos

                    var remark: String? = null
                    tag.editInputViewHolder?.binding?.edit?.text?.toString()?.trim()?.apply {
                        remark = this
                    }
                    if (TextUtils.isEmpty(remark)) {
                        ToastUtils.showLong("请输入稽查描述")
                        return@onClick
                    } else {
                        entity.inspectRemark = remark
                    }

                    // Replaces assetsCheckInfo with its string form, and device_code is copied
                    // from deviceCode, before the list is serialized.
                    entity.assetsCheckInfo = entity.assetsCheckInfo.toString()
                    entity.device_code = entity.deviceCode

                }
            }

            // Any earlier "freezerList" value is replaced, so pressing submit again sends the
            // current list.
            if (dataMap.containsKey("freezerList")) {
                dataMap.remove("freezerList")
            }
            dataMap["freezerList"] =
                listData

            setProgressVisible(true)
            // The same dataMap goes to update when hisData exists, otherwise to create.
            if (hisData != null) {
                visitViewModel!!.visitUpdate(dataMap)
            } else {
                visitViewModel!!.visitCreate(dataMap)
            }
        }

        if (!isEdit) {
            binding.btnSubmit.visibility = View.GONE
        } else {
            binding.btnSubmit.visibility = View.VISIBLE
        }

        // Opens the history screen with the client code as "KEY_INFO".
        binding.his.onClick {
            IntentBuilder.Builder()
                .putExtra(
                    "KEY_INFO",
                    mPlanVisitListItemEntity?.clientCode
                )
                .startParentActivity(
                    requireActivity(),
                    VisitFreezerHisFragment::class.java
                )
        }

        // Sends the plan item and visit type to the view model's watermark call once the view has
        // been set up.
        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)
    }

    private var mQueryLocUtil: QueryLocUtil? = null
    var latLng: LatLng? = null

    /**
     * The QueryLocUtil is created on first use and kept for reuse, and it is released in
     * onDestroyView; each fix updates latLng and rebuilds the rows so that freezer address offsets
     * can be shown.
     */
    private fun queryLocation() {
        if (mQueryLocUtil == null) {
            mQueryLocUtil = QueryLocUtil(requireActivity())
        }
        mQueryLocUtil!!.queryLoc {
            latLng = LatLng(it.latitude, it.longitude)
            setFreezerData()
        }
    }

    /**
     * Last list handed to setFreezerData(list); the rebuild calls and submit both read it.
     */
    var listData: List<VisitFreezerCheckEntity>? = null

    /**
     * Rebuild entry for refreshes: input is saved first, so a rebuild after a scan or location fix
     * keeps photos and remarks that were not yet submitted.
     */
    fun setFreezerData() {
        keepRowInput()
        listData?.let { setFreezerData(it) }
    }

    /**
     * Copies the photos and remarks shown in the current rows into their entities before a rebuild.
     */
    private fun keepRowInput() {
        // Rows whose tag is not a FreezerViewHolder, or whose holder has no entity, are skipped; a
        // null photo list or null text leaves the entity's value unchanged.
        binding.inventoryDataList.forEach {
            val holder = it.tag as? FreezerViewHolder ?: return@forEach
            val entity = holder.data ?: return@forEach
            holder.photoViewHolder?.data?.let { photos -> entity.freezerInspectPictureList = photos }
            holder.editInputViewHolder?.binding?.edit?.text?.toString()
                ?.let { text -> entity.inspectRemark = text }
        }
    }

    /**
     * Replaces listData and redraws every row from the entities, so any input not yet stored on an
     * entity is lost; callers that need to keep it go through setFreezerData().
     */
    fun setFreezerData(list: List<VisitFreezerCheckEntity>) {

        listData = list
        LogUtil.print("size:${list.size}")
        binding.inventoryDataList.removeAllViews()
        list.forEachIndexed { index, entity ->
            LogUtil.print("D:index:$index")
            // Rows are appended in list order, so the holder's index equals the entity's position.
            val viewHolder = FreezerViewHolder.create(binding.inventoryDataList, index)
            // The holder is stored as the view tag so that submit, keepRowInput and
            // onActivityResult can find it again from the child view.
            viewHolder.itemView.tag = viewHolder
            viewHolder.bindData(mViewModel, entity, latLng, this)
            // The status label shows newFreezerStatus if the user changed it, else freezerStatus,
            // mapped through dictMap; e.g. with dictMap {"1"→"Normal"}, code "1" shows "Normal",
            // an unknown "9" shows "9", and null shows "".
            if (entity.changeFreezerStatus == true) {
                viewHolder.getBinding_2().status.text =
                    if (dictMap.containsKey(entity.newFreezerStatus))
                        dictMap[entity.newFreezerStatus] ?: "" else entity.newFreezerStatus
                        ?: ""
            } else {
                viewHolder.getBinding_2().status.text =
                    if (dictMap.containsKey(entity.freezerStatus))
                        dictMap[entity.freezerStatus] ?: "" else entity.freezerStatus ?: ""
            }

            // Long-pressing the scan icon queries the detail for this entity using a constant URL
            // argument instead of scanning.
            viewHolder.getBinding_2().iconScan.setOnLongClickListener {
                currItem = entity
                setProgressVisible(true)
                mViewModel.queryFreezerDetailByUrl(
                    currItem?.deviceCode,
                    "http://qr71.cn/o5CmkT/qFAAVM1"
                )
                true
            }
            // After a code is entered in the dialog, the detail is queried and the entity is
            // marked "Y", which later adds a red "!" after the device code.
            viewHolder.getBinding_2().iconEdit.onClick {
                currItem = entity
                FreezerDataEditDialog.show(baseActivity) {
                    setProgressVisible(true)
                    mViewModel.queryFreezerDetail(currItem?.deviceCode, it)
                    currItem?.isHandwriting = "Y"
                }
            }
            // currItem tells onActivityResult which entity the scan belongs to; "N" marks a
            // scanned code.
            viewHolder.getBinding_2().iconScan.onClick {
                currItem = entity
                currItem?.isHandwriting = "N"
                ScanQrActivity.start(this)
            }

            // The picker is created once and reused; a choice sets changeFreezerStatus and
            // newFreezerStatus on the entity and updates the label in place without a rebuild.
            viewHolder.getBinding_2().status.onClick {
                if (mSelectedDictPickerUtil == null) {
                    mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                }
                mSelectedDictPickerUtil!!.setTitle("请选择状态")
                mSelectedDictPickerUtil!!.openSelect(
                    dictList ?: Lists.newArrayList(),
                    ""
                ) { result ->
                    entity.changeFreezerStatus = true
                    entity.newFreezerStatus = result?.dictCode
                    viewHolder.getBinding_2().status.text = result?.dictValue ?: ""
                }
            }
        }
    }

    private var searchKey: String? = null

    /**
     * Entity targeted by the latest scan, long press or edit action; detail results are attached
     * to it.
     */
    private var currItem: VisitFreezerCheckEntity? = null


    private fun search() {

    }

    /**
     * Releases the location helper together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mQueryLocUtil?.onDestroyView()
    }


    /**
     * Each row's photo holder gets the result first, so camera or picker results can reach the row
     * that started them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.inventoryDataList?.forEach {
            if (it.tag is FreezerViewHolder) {
                val holder = it.tag as FreezerViewHolder
                holder.photoViewHolder?.onActivityResult(requestCode, resultCode, data) { }
            }
        }
        // A successful scan is first passed through Global.findDeviceCode; a non-empty code is
        // queried directly, and otherwise the raw scanned text is sent to the URL query; an empty
        // result does nothing.
        if (requestCode == ScanQrActivity.REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            var result = data?.getStringExtra(ScanQrActivity.RESULT_CODE)
            if (!TextUtils.isEmpty(result)) {
                LogUtil.print("@@@@QR:${result}")
                val deviceCode = Global.findDeviceCode(result!!)
                setProgressVisible(true)
                if (!TextUtils.isEmpty(deviceCode)) {
                    mViewModel.queryFreezerDetail(currItem?.deviceCode, deviceCode)
                } else {
                    mViewModel.queryFreezerDetailByUrl(currItem?.deviceCode, result)
                }

            }
        }
    }

    /**
     * dictList feeds the status picker, and dictMap maps status codes to labels for the row text.
     */
    var dictList: List<DictEntity>? = null
    var dictMap = HashMap<String, String>()
    /**
     * Rebuilds the map from scratch; null codes become the key "" and null values "", and with
     * duplicate codes the later entry wins.
     */
    fun setStatusDict(list: List<DictEntity>) {
        dictList = list
        dictMap.clear()
        list.forEach {
            dictMap[it.dictCode ?: ""] = it.dictValue ?: ""
        }
    }

    /**
     * Starts the load chain with the mapping config, but only when KEY_PARAM2 was provided, and
     * separately loads the display-requirement dictionary used by getDisplayRequireText.
     */
    override fun initData() {

        mVisitMappingEntity?.let {
            setProgressVisible(true)
            visitViewModel!!.visitMappingConfig(
                it.formCode,
                it.stepCode
            )
        }

        mViewModel.dictData("B2b_Freezerdisplay") {
            dictEntitys = it
        }

    }

    private var dictEntitys: List<DictEntity>? = null

    /**
     * Returns the value of the first entry whose code matches, else the code itself; e.g. before
     * the dictionary loads, every code is shown raw.
     */
    private fun getDisplayRequireText(code: String?): String? {
        dictEntitys?.forEach {
            if (it.dictCode == code) {
                return it.dictValue
            }
        }
        return code
    }

    override fun getLayout(): Int = R.layout.fragment_visit_freezer_layout

    private var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null

    /**
     * One freezer row: a fixed sequence of label/value children plus the inspection photo and
     * remark inputs that submit reads back.
     */
    class FreezerViewHolder(
        itemView: View,
        val index: Int
    ) : BaseViewHolder(itemView) {
        companion object {
            /**
             * Inflates without attaching and then appends the view, so the new row is always the
             * container's last child.
             */
            fun create(viewGroup: ViewGroup, index: Int): FreezerViewHolder {
                val itemView: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_freezer_data_layout, viewGroup, false)
                val viewHolder: FreezerViewHolder = FreezerViewHolder(itemView, index)
                viewGroup.addView(viewHolder.itemView)
                return viewHolder
            }
        }


        private val binding = ItemFreezerDataLayoutBinding.bind(itemView)

        fun getBinding_2(): ItemFreezerDataLayoutBinding {
            return binding
        }

        /**
         * Entity this row was bound to; keepRowInput writes input back into it.
         */
        var data: VisitFreezerCheckEntity? = null
        var photoViewHolder: ChildPhotoViewHolder? = null
        var editInputViewHolder: ChildEditMultipleInputViewHolder? = null

        /**
         * Clears and rebuilds the child list each time, so calling it again on the same holder
         * does not duplicate rows.
         */
        fun bindData(
            baseViewModel: BaseUploadViewModel,
            data: VisitFreezerCheckEntity,
            latLng: LatLng?,
            fragment: VisitFreezerFragment,
        ) {
            this.data = data

            binding.configChildList.removeAllViews()
            ChildStyle1ViewHolder.create(binding.configChildList)
                .bindData("品牌", data.brand ?: "")

            ChildStyle1ViewHolder.create(binding.configChildList)
                .bindData("规格", data.spec ?: "")

            ChildStyle1ViewHolder.create(binding.configChildList)
                .bindData("年份", data.year ?: "")

            // The device-code row shows a red "!" for manually entered codes; deviceCodeChange()
            // null gives a plain row, true a green "一致" tag and false a red "不一致" tag.
            run {
                val deviceSpan = SimplifySpanBuild().apply {
                    append(data.deviceCode ?: "")
                    if (data.isHandwriting == "Y") {
                        append(
                            SpecialTextUnit(
                                "!",
                                itemView.context.getCompatColor(R.color.color_D90C35)
                            )
                        )
                    }
                }
                when (data.deviceCodeChange()) {
                    null -> {
                        ChildStyle1ViewHolder.create(binding.configChildList)
                            .bindData("设备编码", deviceSpan.build())
                    }
                    true -> {
                        ChildStyle2ViewHolder.create(binding.configChildList)
                            .bindData(
                                "设备编码",
                                deviceSpan.build(),
                                "一致", itemView.context.getCompatColor(R.color.color_00763E)
                            )
                    }
                    else -> {
                        ChildStyle2ViewHolder.create(binding.configChildList)
                            .bindData(
                                "设备编码",
                                deviceSpan.build(),
                                "不一致", itemView.context.getCompatColor(R.color.color_D90C35)
                            )
                    }
                }
            }
            // The terminal row follows the same three cases, based on deviceNameChange().
            when (data.deviceNameChange()) {
                null -> {
                    ChildStyle1ViewHolder.create(binding.configChildList)
                        .bindData("投放终端", data.placeTerminalName ?: "")
                }
                true -> {
                    ChildStyle2ViewHolder.create(binding.configChildList)
                        .bindData(
                            "投放终端",
                            data.placeTerminalName ?: "",
                            "一致", itemView.context.getCompatColor(R.color.color_00763E)
                        )
                }
                else -> {
                    ChildStyle2ViewHolder.create(binding.configChildList)
                        .bindData(
                            "投放终端",
                            data.placeTerminalName ?: "",
                            "不一致", itemView.context.getCompatColor(R.color.color_D90C35)
                        )
                }
            }

            // With a location, distanceChange gives an offset shown after the address, e.g. 35
            // becomes "偏移35米"; with null, the address is shown alone.
            run {
                val distance = data.distanceChange(latLng)
                if (distance == null) {
                    ChildStyle1ViewHolder.create(binding.configChildList)
                        .bindData("冰柜地址", data.placeAddress ?: "")
                } else {
                    ChildStyle1ViewHolder.create(binding.configChildList)
                        .bindData("冰柜地址", data.placeAddress ?: "", "偏移${distance}米")
                }

            }

            run {
                ChildStyle1ViewHolder.create(binding.configChildList)
                    .bindData("陈列要求", fragment.getDisplayRequireText(data.displayRequire))
            }

            run {
                ChildStyle1ViewHolder.create(binding.configChildList)
                    .bindData("进货要求", data.purchaseRequire ?: "")
            }

            run {
                ChildStyle1ViewHolder.create(binding.configChildList)
                    .bindData("收取押金", "${data.deposit}")
            }

            run {
                ChildStyle1ViewHolder.create(binding.configChildList)
                    .bindData("资产盘点", "${data.assetsCheckInfo}")
            }

            // Check photos are mapped to server URLs, and null items become empty strings.
            run {
                ChildStyleImageViewHolder.create(binding.configChildList)
                    .bindData(
                        "盘点照片",
                        3,
                        data.freezerCheckPictureList?.map { it?.serviceImageUrl() ?: "" }
                            ?: Lists.newArrayList())
            }

            // The photo holder is kept for submit and onActivityResult, and its data is set to the
            // entity's saved inspection photos so that a rebuild shows them again.
            run {
                ChildPhotoViewHolder.create(
                    binding.configChildList,
                    index = index
                ).apply {
                    bindData(true, 1, "稽查照片", baseViewModel)
                    photoViewHolder = this
                }.data = data.freezerInspectPictureList
            }

            // The remark field is prefilled from inspectRemark, which keepRowInput updates before
            // each rebuild.
            run {
                ChildEditMultipleInputViewHolder.create(binding.configChildList)
                    .apply {
                        bindData(true, "稽查描述", "请输入稽查描述",data.inspectRemark)
                        editInputViewHolder = this
                    }
            }

        }
    }
}
