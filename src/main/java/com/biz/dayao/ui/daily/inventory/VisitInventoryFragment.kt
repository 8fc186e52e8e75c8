/*
 * Shows the freezers placed at a visited client as an inventory checklist and submits the check.
 * initView reads the launch extras and wires the LiveData observers and the submit button.
 * initData asks for the step's form config. That config observer fills dataMap with hidden field
 * values, then either queries the client's inventory or restores it from the history JSON. Every
 * call to notifyDataSetChanged rebuilds all rows in binding.list from dataList. currItem records
 * which entry a scan, manual code entry or status change applies to, so the later QR and
 * terminal-detail results update that entry. On submit, check walks the rendered rows and copies
 * photos into their entries. dataMap, with freezerList, is then sent as a create or an update
 * depending on whether history was passed in.
 */
package com.biz.dayao.ui.daily.inventory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.amap.api.maps.model.LatLng
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitInventoryLayoutBinding
import com.biz.dayao.databinding.ItemInventoryLayoutBinding
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.entity.rep.PictureEntity
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitInventorEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.b2b.freezer.put.FreezerDataEditDialog
import com.biz.dayao.ui.b2b.freezer.put.FreezerPutChangeStatusDialog
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.biz.dayao.ui.scan.ScanQrActivity
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.SearchViewUtil
import com.biz.dayao.widget.config.BaseUploadViewModel
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.biz.dayao.widget.config.ChildStyle1ViewHolder
import com.biz.dayao.widget.config.ChildStyle2ViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

//陈列巡访-盘点
class VisitInventoryFragment: BaseLiveDataFragment<VisitViewModel>() {

    /**
     * Bound in initView from the already inflated fragment view. Every method that touches the
     * list or the button depends on it, so none of them may run before initView.
     */
    lateinit var binding: FragmentVisitInventoryLayoutBinding

    private var searchKey: String? = null

    /**
     * Read from the KEY_TYPE extra and only passed on to visitWatermark.
     */
    private var visitType: String? = null
    /**
     * Taken from the KEY_PARAM1 extra. Its id, client fields and coordinates are copied into
     * dataMap, and its clientCode drives the inventory query.
     */
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    /**
     * Taken from the KEY_PARAM2 extra. It supplies the title, the formCode and stepCode for the
     * config request, and several hidden fields.
     */
    var mVisitMappingEntity: VisitMappingEntity? = null
    /**
     * Taken from the KEY_PARAM3 extra. It only supplies the stepBusinessCode hidden field.
     */
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Parsed from the KEY_DATA extra. When it is non-null the screen edits an existing record:
     * isAdd becomes false, the list comes from its stored freezerList instead of the server, and
     * its id becomes dataMap["id"].
     */
    private var hisData: VisitStepStatusItemEntity? = null
    /**
     * Parsed from the KEY_INFO extra. It is read only by findPhoto, to prefill pictures when the
     * list has exactly one entry.
     */
    private var hisPhotoData: VisitStepStatusItemEntity? = null

    /**
     * Request body for visitCreate and visitUpdate. Keys are field codes from the form config,
     * plus "id" and "freezerList".
     */
    private val dataMap = HashMap<String, Any?>()

    /**
     * Current checklist entries, replaced by setNewInstance. Scans and dialogs change the entries
     * in place, and this same list is submitted.
     */
    private var dataList: List<VisitInventorEntity>? = null

    //是否编辑
    private var isEdit = true
    //是否新增
    private var isAdd = true

    /**
     * Dictionary B2b_Freezerdisplay, loaded asynchronously. Until it arrives,
     * getDisplayRequireText shows the raw displayRequire codes.
     */
    private var dictEntitys: List<DictEntity>? = null
    /**
     * Maps freezer_state codes to labels. Each row holder receives this same map object, not a
     * copy.
     */
    var statusMap = hashMapOf<String, String>()

    /**
     * Rebuilds the map from scratch. A null code or value is stored as "", and for duplicate codes
     * the later entry wins. The list is then redrawn so that status labels pick up the new text.
     */
    fun setStatusDictList(params: List<DictEntity>?) {
        statusMap.clear()
        params?.let {
            for (item in it) {
                statusMap[item.dictCode ?: ""] = item.dictValue ?: ""
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The entry that the next asynchronous result applies to. It is set by the scan, edit and
     * status buttons. If another row is tapped before a result returns, that result lands on the
     * most recently tapped entry.
     */
    var currItem: VisitInventorEntity? = null

    /**
     * The view model is created here so that mViewModel exists before initView and initData use
     * it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }

    override fun initView() {
        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        // Editing defaults to allowed when the extra is absent.
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true) ?: true
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        val hisJsonData = activity?.intent?.getStringExtra("KEY_DATA")
        val hisPhoto = activity?.intent?.getStringExtra("KEY_INFO")
        // A non-empty history string switches submission from create to update.
        if (!TextUtils.isEmpty(hisJsonData)) {
            hisData = Gson().fromJson(hisJsonData, object : TypeToken<VisitStepStatusItemEntity?>() {}.type)
            isAdd = false
        }
        if (!TextUtils.isEmpty(hisPhoto)) {
            hisPhotoData = Gson().fromJson(hisPhoto, object : TypeToken<VisitStepStatusItemEntity?>() {}.type)
        }
        setTitle(mVisitMappingEntity?.stepName)
        binding = FragmentVisitInventoryLayoutBinding.bind(requireView())
        // The search view's inner text field is looked up and restyled, because SearchView exposes
        // no direct text styling.
        val textView: TextView? = SearchViewUtil.findTextView(binding.searchView)
        textView?.let {
            it.setTextColor(requireContext().getCompatColor(R.color.color_333333))
            it.setHintTextColor(requireContext().getCompatColor(R.color.color_999999))
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }

        // The inventory is loaded only after the form config arrives, so the list depends on the
        // config request made in initData. Hidden fields (simpleNotShowWidget) copy values from
        // the launch entities into dataMap under their field code. Unknown field codes are
        // ignored.
        mViewModel.visitMappingConfigLiveData.observe(this) {
            setProgressVisible(false)
            val params = it?.dynamicFields
            params?.let {
                for (item in it) {
                    val controllKey = item.controllKey
                    when (controllKey?.widgetCode) {
                        "simpleNotShowWidget" -> {
                            when (item?.fieldCode) {
                                "stepBusinessCode" -> dataMap[item.fieldCode?:""] = mVisitConfigEntity?.stepBusinessCode
                                "parentCode" -> {
                                    // The record id prefers the history id and falls back to the
                                    // plan item id. For example, with no history both "id" and
                                    // parentCode get the plan item's id.
                                    var id = hisData?.findId()
                                    if (hisData == null || id == null) {
                                        id = mPlanVisitListItemEntity?.id
                                    }
                                    dataMap["id"] = id
                                    // parentCode is the plan item id even when an id was taken
                                    // from history.
                                    dataMap[item.fieldCode?:""] = mPlanVisitListItemEntity?.id
                                }
                                "visitType" -> dataMap[item.fieldCode?:""] = mVisitMappingEntity?.visitType
                                "dynamicKey" -> dataMap[item.fieldCode?:""] = mVisitMappingEntity?.stepCode
                                "clientCode" -> dataMap[item.fieldCode?:""] = mPlanVisitListItemEntity?.clientCode
                                "clientName" -> dataMap[item.fieldCode?:""] = mPlanVisitListItemEntity?.clientName
                                "stepFormOrNot" -> dataMap[item.fieldCode?:""] = true
                                "clientType" -> dataMap[item.fieldCode?:""] = mPlanVisitListItemEntity?.clientType
                                "clientRoute" -> dataMap[item.fieldCode?:""] = mPlanVisitListItemEntity?.clientRoute
                                "dynamicFormCode" -> dataMap[item.fieldCode?:""] = mVisitMappingEntity?.formCode
                                "visitRealName" -> dataMap[item.fieldCode?:""] = Global.instance().getUserInfo()?.userName
                                "longitude" -> dataMap[item.fieldCode?:""] = mPlanVisitListItemEntity?.longitude
                                "latitude" -> dataMap[item.fieldCode?:""] = mPlanVisitListItemEntity?.latitude
                            }
                        }

                        "simpleInputWidget" -> {
                            // A freezerList input field in the config hides the search bar.
                            when(item.fieldCode){
                                "freezerList" -> binding.searchLayout.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Without history, the list is fetched for the client and shown by the
            // queryInventoryList observer; with history, it is rebuilt locally from the saved
            // JSON.
            if (hisData == null) {
                setProgressVisible(true)
                mViewModel.queryInventoryList(mPlanVisitListItemEntity?.clientCode)
            } else {
                loadHisData()
            }
        }

        mViewModel.queryInventoryListLiveData.observe(this) {
            setProgressVisible(false)
            // A null payload here throws because of the non-null assertion.
            setNewInstance(it!!)
        }

        // The looked-up freezer is attached to currItem, then the terminal detail is requested
        // with its clientCode. The progress indicator stays up until that second call returns.
        mViewModel.queryInventoryQRLiveData.observe(this) {
            currItem?.queryItem = it
            notifyDataSetChanged()
            mViewModel.terminalDetail(it.clientCode ?: "")
        }

        mViewModel.terminalDetailLiveData.observe(this) {
            setProgressVisible(false)
            // Terminal detail is stored, then change is called with the last known location. That
            // location may still be null if queryLocation has not returned yet.
            currItem?.setTerminalDetail(it)
            currItem?.change(mLatLon)
            notifyDataSetChanged()
        }

        // A successful create or update shows a toast and closes the screen.
        mViewModel.visitLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            finish()
        }

        // When scanned text held no device code, the URL lookup returns a freezerNo. That number
        // is then sent through the same queryInventoryQR path as a direct scan.
        mViewModel.queryInventoryQRUrlLiveData.observe(this){
            setProgressVisible(true)
            mViewModel.queryInventoryQR(it.freezerNo)
        }

        mViewModel.dictData("B2b_Freezerdisplay") {
            dictEntitys = it
        }

        // Submitting a query stores it and calls search(). Clearing the text resets the key to "".
        // Both handlers return false, so SearchView's default handling still runs.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query
                search()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (TextUtils.isEmpty(newText)) {
                    searchKey = ""
                    search()
                }
                return false
            }
        })
        // check runs first and, as a side effect, copies each row's photos into its entry.
        // freezerList is then replaced with the current dataList before the request is sent.
        binding.btnSubmit.onClick {
            if (!check()) return@onClick
            if (dataMap.containsKey("freezerList")) {
                dataMap.remove("freezerList")
            }
            dataMap["freezerList"] = dataList
            setProgressVisible(true)
            if (isAdd) {
                mViewModel.visitCreate(dataMap)
            } else {
                mViewModel.visitUpdate(dataMap)
            }
        }

        // notifyDataSetChanged applies the same isEdit visibility rule on every redraw.
        if (!isEdit) {
            binding.btnSubmit.visibility = View.GONE
        } else {
            binding.btnSubmit.visibility = View.VISIBLE
        }

        mViewModel.visitWatermark(mPlanVisitListItemEntity,visitType)


        mViewModel.dictData("freezer_state") {
            setStatusDictList(it)
            notifyDataSetChanged()
        }

        // The location query waits 500 ms after view setup before it starts.
        requireView().postDelayed({
            queryLocation()
        }, 500)
    }

    private fun search(){

    }

    /**
     * Returns false on the first row that fails, after showing a toast. Rows that passed before
     * that point have already had their pictures written into their entries.
     */
    private fun check(): Boolean {
        // An empty inventory list means there is nothing to submit.
        if (dataList.isNullOrEmpty()) {
            ToastUtils.showLong("无盘点数据")
            return false
        }
        // Only rendered children tagged with an InventoryViewHolder are checked. The empty
        // placeholder view has no such tag and is skipped.
        val childCount = binding.list.childCount
        var i = 0
        while (i < childCount) {
            val item = binding.list.getChildAt(i)
            if (item.tag == null || item.tag !is InventoryViewHolder) {
                i++
                continue
            }
            val holder = item.tag as InventoryViewHolder
            // An entry counts as verified only once a scan or manual code lookup has set its
            // queryItem.
            if(holder.data?.queryItem==null){
                ToastUtils.showLong("[${holder.data?.deviceCode?:""}]请扫码")
                return false
            }
            val dataList = holder.mPhotoCountViewHolder?.getData()
            if (dataList == null || dataList.size==0) {
                ToastUtils.showLong("请拍照")
                return false
            }
            holder.data?.pictureList = dataList
            i++
        }
        return true
    }


    private var mQueryLocUtil: QueryLocUtil? = null
    private var mLatLon: LatLng? = null

    /**
     * The location utility is created once and reused. Each call issues a new query, stores the
     * coordinates and redraws the list.
     */
    private fun queryLocation() {
        if (mQueryLocUtil == null) {
            mQueryLocUtil = QueryLocUtil(requireActivity())
        }
        mQueryLocUtil?.queryLoc {
            mLatLon = LatLng(it.latitude, it.longitude)
            notifyDataSetChanged()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the location utility together with the view.
        mQueryLocUtil?.onDestroyView()
    }

    /**
     * A scan result is checked first for an embedded device code, which is queried directly.
     * Otherwise the whole text goes to queryInventoryQRUrl, whose observer resolves it to a
     * freezer number.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ScanQrActivity.REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            val qrText = data?.getStringExtra(ScanQrActivity.RESULT_CODE)
            if (!TextUtils.isEmpty(qrText)) {
                LogUtil.print("@@@@QR:$qrText")
                val deviceCode = Global.findDeviceCode(qrText!!)
                if(!TextUtils.isEmpty(deviceCode)){
                    setProgressVisible(true)
                    mViewModel.queryInventoryQR(deviceCode)
                }else{
                    setProgressVisible(true)
                    mViewModel.queryInventoryQRUrl(qrText)
                }
            }
        }
    }

    /**
     * The form config is requested only when a mapping entity was passed in. Without it the config
     * observer never fires, so the list is never loaded.
     */
    override fun initData() {
        mVisitMappingEntity?.let {
            setProgressVisible(true)
            mViewModel.visitMappingConfig(it.formCode, it.stepCode)
        }
        mViewModel.workWatermark()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_visit_inventory_layout
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Linear lookup in the B2b_Freezerdisplay dictionary. When nothing matches, including before
     * the dictionary loads, it returns the code itself, which may be null.
     */
    private fun getDisplayRequireText(code: String?): String? {
        dictEntitys?.let {
            for (item in it) {
                if (item.dictCode == code) {
                    return item.dictValue
                }
            }
        }
        return code
    }

    companion object {
        private fun handleDeviceCodeLongClick(self: VisitInventoryFragment, item: VisitInventorEntity, v: View?): Boolean {
            self.currItem = item
            val deviceCode = Global.findDeviceCode(
                "示例公司资产\n" +
                        "不得损毁、转借、转让、买卖或抵押、质押等\n" +
                        "设备编码:DY202302001445A\n" +
                        "型号:SC-320FL/A\n" +
                        "维修电话:4001234567"
            )
            if (TextUtils.isEmpty(deviceCode)) {
                ToastUtils.showLong("未查询到设备编码")
                return true
            }
            self.setProgressVisible(true)
            self.mViewModel.queryInventoryQR(deviceCode)
            return true
        }

    }

    /**
     * Expects abstractDynamicTemplateModel to be a JSON object holding a freezerList array. If any
     * part is missing, or parsing throws, dataList and the view stay unchanged.
     */
    private fun loadHisData() {
        hisData?.let {
            LogUtil.print("------------------update-------------------")
            LogUtil.print(it.abstractDynamicTemplateModel?.toString())
            try {
                it.abstractDynamicTemplateModel?.takeIf { it -> it.isJsonObject }?.let { model ->
                    model.asJsonObject?.takeIf { !it.isJsonNull }?.let { obj ->
                        obj.get("freezerList")?.takeIf { it.isJsonArray }?.let {
                            Gson().fromJson<ArrayList<VisitInventorEntity>>(it,
                                object : TypeToken<ArrayList<VisitInventorEntity>?>() {}.type)?.let { newInstance ->
                                setNewInstance(newInstance)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * findPhoto runs only when exactly one entry is loaded.
     */
    private fun setNewInstance(newInstance: List<VisitInventorEntity>?) {
        dataList = newInstance
        if (newInstance?.size == 1) {
            findPhoto()
        }
        notifyDataSetChanged()
    }

    /**
     * Fills pictures only when the first entry has none. They are read from
     * assetsCheckPhoto.assertCheckPictureList in hisPhotoData, and an empty stored list leaves the
     * entry untouched.
     */
    private fun findPhoto() {
        val item = ListFirst.first(dataList)
        item ?: return
        val count = item.pictureList?.size ?: 0
        if (count > 0) return
        hisPhotoData?.let {
            LogUtil.print("------------------findPhoto-------------------")
            LogUtil.print(it.abstractDynamicTemplateModel?.toString())
            try {
                it.abstractDynamicTemplateModel?.takeIf { it -> it.isJsonObject }?.let { model ->
                    model.asJsonObject.get("assetsCheckPhoto")?.takeIf { it -> it.isJsonObject }?.let { old ->
                        old.asJsonObject.get("assertCheckPictureList")?.let { pictureList ->
                            Gson().fromJson<List<PictureEntity>>(pictureList, object : TypeToken<List<PictureEntity>?>() {}.type)
                                ?.takeIf { it.isNotEmpty() }?.let {
                                item.pictureList = it
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Discards every row and inflates new holders bound to the same entry objects. State kept on
     * the entries survives the redraw; photo edits reach the entries through photoCountChange.
     */
    fun notifyDataSetChanged() {
        binding.list.removeAllViews()
        // An empty or null list shows a placeholder layout instead of rows.
        if (dataList.isNullOrEmpty()) {
            binding.btnSubmit.visibility = View.GONE
            //添加一个空的占位布局
            binding.list.addView(View.inflate(context, R.layout.layout_empty, null))
        }
        if (!isEdit) {
            binding.btnSubmit.visibility = View.GONE
        } else {
            binding.btnSubmit.visibility = View.VISIBLE
        }
        LogUtil.print("--------------------isEdit:$isEdit---------------------")
        dataList?.forEachIndexed { index, item ->
            InventoryViewHolder.create(binding.list,index).apply {
                this.statusMap = this@VisitInventoryFragment.statusMap
                this.bindData(mViewModel, item, this@VisitInventoryFragment,isEdit)
                // Marks the entry as scanned (handwriting "N") and opens the scanner. The result
                // arrives in onActivityResult.
                binding.iconScan.onClick {
                    currItem = item
                    currItem?.setHandwriting("N")
                    ScanQrActivity.start(this@VisitInventoryFragment)
                }
                // Manual code entry from the dialog goes through the same QR lookup. Handwriting
                // "Y" is set only when the entered text is non-empty.
                binding.iconEdit.onClick {
                    currItem = item
                    FreezerDataEditDialog.show(baseActivity){
                        if (!TextUtils.isEmpty(it)) {
                            setProgressVisible(true)
                            mViewModel.queryInventoryQR(it)
                            currItem?.setHandwriting("Y")
                        }
                    }
                }
                // Opens the status dialog only when the entry offers status operations.
                binding.btnError.onClick {
                    currItem = item
                    //freezerStatusOperationList为null或长度为0时，toast给出提示
                    if (currItem?.freezerStatusOperationList==null||currItem?.freezerStatusOperationList?.size==0){
                        ToastUtils.showLong("当前无可变更的状态")
                    }else{
                        val dataList = currItem?.freezerStatusOperationList
                        VisitInventoryChangeStatusDialog.show(baseActivity,dataList,currItem?.newFreezerStatus) {
                            //如果已经巡检到正在维修中的设备，选择已恢复，不需要填写维修说明和维修照片
                            //如果已经巡检到异常件，选择已恢复，不需要填写异常说明和异常照片
                            if ((currItem?.freezerStatus=="repairing"&&it=="repaired")||(currItem?.freezerStatus=="abnormal"&&it=="resume")) {
                                currItem?.changeFreezerStatus = true
                                currItem?.setNewFreezerStatus(it)
                                notifyDataSetChanged()
                            }else{
                                FreezerPutChangeStatusDialog.show(baseActivity) { text, photoList ->
                                    currItem?.changeFreezerStatus = true
                                    currItem?.setNewFreezerStatus(it)
                                    currItem?.setChangeStatusDesc(text)
                                    currItem?.setChangeStatusPictureList(photoList)
                                    notifyDataSetChanged()
                                }
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * Each holder is stored as its row view's tag by create, which lets check find the holder from
     * binding.list children.
     */
    private class InventoryViewHolder(itemView: View, val index: Int) : BaseViewHolder(itemView) {

        val binding: ItemInventoryLayoutBinding = ItemInventoryLayoutBinding.bind(itemView)

        var data: VisitInventorEntity? = null

        /**
         * Must be assigned before bindData, which reads it to label the freezer status.
         */
        var statusMap: HashMap<String, String>? = null

        /**
         * Kept so that check can read the photos currently shown in this row.
         */
        var mPhotoCountViewHolder: ChildPhotoViewHolder? = null


        fun bindData(mViewModer: BaseUploadViewModel, data: VisitInventorEntity, fragment: VisitInventoryFragment,isEdit:Boolean) {
            this.data = data
/*                在这里做了变更操作的状态判断，所以如果newFreezerStatus里面有值，并且可以查到freezerStatusOperationList中存在相同的newFreezerStatus，
                就直接显示变更状态的状态值；如果没有变更状态，则显示冰柜状态*/
            if (!TextUtils.isEmpty(data.newFreezerStatus)&&data.changeFreezerStatus==true){
                data.freezerStatusOperationList?.let {
                    for (item in it) {
                        if (TextUtils.equals(data.newFreezerStatus,item.newFreezerStatus)){
                            binding.status.setTextColor(itemView.context.getCompatColor(R.color.color_D90C35))
                            binding.status.text = item.operationName?:""
                        }
                    }
                }
            }else{
                binding.status.setTextColor(itemView.context.getCompatColor(R.color.color_00763E))
                binding.status.text = this.statusMap?.get(data.freezerStatus)?:""
            }
            // The detail rows are cleared first, because bindData appends rows to this container.
            binding.configInventoryList.removeAllViews()
            ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("品牌", data.brand?:"")
            ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("规格", data.spec?:"")
            ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("年份", data.year?:"")

            val builder = SimplifySpanBuild()
            builder.append(data.deviceCode ?: "")
            // A red "!" after the device code marks a code that was entered by hand.
            if(data.isHandwriting() == "Y"){
                val color = itemView.context.getCompatColor(R.color.color_D90C35)
                builder.append(SpecialTextUnit("!", color))
            }

            // Match flags have three states: null shows a plain row, true adds a green 一致 tag, and
            // false adds a red 不一致 tag.
            if (data.deviceCodeMatch == null) {
                ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("设备编码", builder.build())
            } else if (data.deviceCodeMatch == true) {
                ChildStyle2ViewHolder.create(binding.configInventoryList)
                    .bindData("设备编码", builder.build(), "一致", itemView.context.getCompatColor(R.color.color_00763E))
            } else {
                ChildStyle2ViewHolder.create(binding.configInventoryList)
                    .bindData("设备编码", builder.build(), "不一致", itemView.context.getCompatColor(R.color.color_D90C35))
            }
            if (data.terminalMatch == null) {
                ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("投放终端", data.placeTerminalName?:"")
            } else if (data.terminalMatch == true) {
                ChildStyle2ViewHolder.create(binding.configInventoryList)
                    .bindData("投放终端", data.placeTerminalName ?: "", "一致", itemView.context.getCompatColor(R.color.color_00763E))
            } else {
                ChildStyle2ViewHolder.create(binding.configInventoryList)
                    .bindData("投放终端", data.placeTerminalName ?: "", "不一致", itemView.context.getCompatColor(R.color.color_D90C35))

            }
            // When an offset distance exists, it is appended to the address row in meters.
            if(data.getOffsetDistance()==null){
                ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("冰柜地址", data.placeAddress?:"")
            }else{
                ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("冰柜地址", data.placeAddress?:"","偏移"+data.getOffsetDistance()+"米")
            }
            //陈列要求根据displayRequire字段在字典中查找对应的文字
            ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("陈列要求", fragment.getDisplayRequireText(data.displayRequire))
            ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("进货要求", data.purchaseRequire?:"")
            //押金可能带小数，只显示整数部分
            ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("收取押金", BigDecimal(data.deposit.takeUnless { it.isNullOrEmpty() }?:"0").toLong().toString())
            ChildStyle1ViewHolder.create(binding.configInventoryList).bindData("资产盘点", data.assetsCheckInfo?:"")


            binding.configInventoryPhotoList.removeAllViews()
            ChildPhotoViewHolder.create(binding.configInventoryPhotoList,index).apply {
                this.bindData(true, 5, "盘点照片", mViewModer)
                // Copies the photo list back into the entry on every count change, so photos
                // survive the full redraw done by notifyDataSetChanged.
                mPhotoUiUtil?.photoCountChange = {
                    data.setPictureList(this.getData())
                }
                mPhotoUiUtil?.setSettingEdit(isEdit)
                // Editable rows get normal photo data; read-only rows show the photos without
                // delete controls.
                if(isEdit){
                    this.setData(data.pictureList)
                }else{
                    this.setPhotoNoDel(data.pictureList)
                }
                mPhotoCountViewHolder = this
            }

        }


        companion object {

            /**
             * Inflates the row without attaching it, tags it with the holder, then adds it to the
             * container.
             */
            fun create(viewGroup: ViewGroup,index: Int): InventoryViewHolder {
                val child = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_inventory_layout,
                    viewGroup,
                    false
                )
                return InventoryViewHolder(child,index).apply {
                    itemView.tag = this
                    viewGroup.addView(itemView)
                }
            }

        }
    }


}
