/*
 * Shows a read-only summary of a visit activity and a dynamic form for one visit step, then
 * submits the form. The activity, plan item, step mapping and step config come from the host
 * activity's intent, and a previous record may come as a JSON string; when that record parses, the
 * screen becomes read-only. initView fills the summary rows, wires a ConfigViewHolder whose
 * custom-view hook copies hidden field values into dataMap and sets up the inspection result
 * picker, and registers the observers. initData requests the step's field config, and its arrival
 * builds the form and restores the saved id and result. On submit, the form values, dataMap and
 * the activity entity's fields are merged into one map and sent as an update or a create.
 */
package com.biz.dayao.ui.daily.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentVisitActivityLayoutBinding
import com.biz.dayao.entity.emnu.ExecuteType
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitActivityEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.daily.cross.VisitCrossSellingGoodsViewModel
import com.biz.dayao.ui.daily.visit.VisitViewModel
import com.biz.dayao.util.Lists
import com.biz.dayao.util.LogUtil
import com.biz.dayao.util.GsonUtil
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.biz.dayao.widget.config.ConfigViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Uses the cross-selling view model as its main mViewModel and registers a VisitViewModel beside
 * it for dictionary, config and save calls.
 */
class VisitActivityFragment : BaseLiveDataFragment<VisitCrossSellingGoodsViewModel>() {

    /**
     * Filled from the intent extra under KEY_PARAM1; it supplies client data, coordinates and the
     * id for the hidden form fields.
     */
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    /**
     * Filled from the intent extra under KEY_INFO; drives the summary rows, the joinFlag check and
     * the fields merged into the submission.
     */
    var mVisitActivityEntity: VisitActivityEntity? = null
    /**
     * Filled from the intent extra under KEY_PARAM2; its formCode and stepCode select which form
     * config initData loads.
     */
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    /**
     * Builds the form inside configList and also receives forwarded activity results.
     */
    private var mConfigViewHolder: ConfigViewHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(VisitCrossSellingGoodsViewModel::class.java)
        // Registered in onAttach, so both view models are ready before initView observes them.
        visitViewModel = registerViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }

    private var visitType: String? = null

    override fun initView() {
        observeErrorLiveData(mViewModel)
        observeErrorLiveData(visitViewModel)

        visitType = activity?.intent?.getStringExtra("KEY_TYPE")
        // Falls back to true when the activity or the extra is missing.
        isEdit = activity?.intent?.getBooleanExtra("KEY_EDIT", true) ?: true
        mVisitActivityEntity = activity?.intent?.getParcelableExtra("KEY_INFO")
        mPlanVisitListItemEntity = activity?.intent?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity = activity?.intent?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity = activity?.intent?.getParcelableExtra("KEY_PARAM3")
        val dataS = activity?.intent?.getStringExtra("KEY_DATA")
        // Only non-empty text is parsed, and a parse failure is swallowed. hisData then stays
        // null, and the screen behaves as a new, editable record.
        if (TextUtils.isEmpty(dataS).not()) {
            try {
                hisData = JsonParser().parse(dataS)
            } catch (e: Exception) {
            }

            LogUtil.print("hisData:$dataS")
        }
        setTitle(mVisitMappingEntity?.stepName)
        // A parsed earlier record always forces read-only, whatever KEY_EDIT said.
        if (hisData != null) {
            isEdit = false
        }
        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)

        // Binds to the view already inflated from getLayout; it does not inflate a new one.
        binding = FragmentVisitActivityLayoutBinding.bind(requireView())
        // Summary rows appear only when an activity entity was passed. Clearing first keeps
        // repeated calls from stacking duplicate rows.
        mVisitActivityEntity?.let {
            binding.configProductList.run {
                removeAllViews()

                ChildStyle3ViewHolder.create(this)
                    .bindData("活动类型", ExecuteType.getTypeTitle(it.activityType))
                ChildStyle3ViewHolder.create(this)
                    .bindData("主题名称", it.activityName.getNonNullString())

                // Turns a full date-time string into day-only text for the date range row.
                val start = TimeUtil.parseFormat(
                    it.activityStartDate,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"
                )
                val end = TimeUtil.parseFormat(
                    it.activityEndDate,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"
                )

                ChildStyle3ViewHolder.create(this)
                    .bindData("活动时间", "$start 至 $end")
                ChildStyle3ViewHolder.create(this)
                    .bindData("活动说明", it.remark ?: "")


                // Joins the photo names with commas, with no leading separator; names A, B, C give
                // "A,B,C", and a null or empty list gives an empty string.
                var photoStr = ""
                val photoList = it.photoList

                photoList?.forEach {
                    if (TextUtils.isEmpty(photoStr)) {
                        photoStr = it.photoName.getNonNullString()
                    } else {
                        photoStr = photoStr + "," + it.photoName.getNonNullString()

                    }
                }

                ChildStyle3ViewHolder.create(this)
                    .bindData("活动标准", photoStr)
                ChildStyle3ViewHolder.create(this)
                    .bindData("最近执行人", it.executionRecordName ?: "")
                ChildStyle3ViewHolder.create(this)
                    .bindData("最近执行时间", it.executionRecordDate ?: "")
                // When no execution pictures exist, an empty list is passed so the image row still
                // binds.
                ChildStyleImageViewHolder.create(this)
                    .bindData("最近执行照片", 3,
                        it.executionPictureList?.map { it.serviceImageUrl() }
                            ?: Lists.newArrayList())
                ChildStyle3ViewHolder.create(this)
                    .bindData("创建人", it.createName.getNonNullString())
                ChildStyle3ViewHolder.create(this)
                    .bindData("创建时间", it.createTime.getNonNullString())
            }
        }

        binding.configList.run {
            mConfigViewHolder =
                ConfigViewHolder(this, mViewModel)

            // Returns true only for fields whose widget code is simpleNotShowWidget, and returns
            // false for every other field. For the field codes listed below, it stores a value in
            // dataMap, which is merged into the submission later.
            mConfigViewHolder?.setCustomView {
                if (it.controllKey?.widgetCode == "simpleNotShowWidget") {
                    when (it.fieldCode) {
                        "longitude" -> {
                            dataMap["longitude"] = mPlanVisitListItemEntity?.longitude
                        }
                        "latitude" -> {
                            dataMap["latitude"] = mPlanVisitListItemEntity?.latitude
                        }
                        "dynamicFormCode" -> {
                            dataMap["dynamicFormCode"] =
                                mVisitMappingEntity?.formCode
                        }
                        "stepFormOrNot" -> {
                            dataMap["stepFormOrNot"] = true
                        }
                        "stepBusinessCode" -> {
                            dataMap["stepBusinessCode"] =
                                mVisitConfigEntity?.stepBusinessCode
                        }
                        "dynamicKey" -> {
                            dataMap["dynamicKey"] =
                                mVisitMappingEntity?.stepCode
                        }
                        "clientRoute" -> {
                            dataMap["clientRoute"] =
                                mPlanVisitListItemEntity?.clientRoute
                        }
                        "visitType" -> {
                            dataMap["visitType"] =
                                mVisitMappingEntity?.visitType
                        }
                        "visitRealName" -> {
                            dataMap["visitRealName"] =
                                Global.instance().userInfo?.userName
                        }
                        "executionTime" -> {
                            dataMap["executionTime"] =
                                TimeUtil.format(
                                    System.currentTimeMillis(),
                                    "yyyy-MM-dd"
                                )
                        }
                        "parentCode" -> {
                            // Both keys get the plan item's id. The observer may later replace id
                            // with the earlier record's id when editing history.
                            dataMap["id"] =
                                mPlanVisitListItemEntity?.id
                            dataMap["parentCode"] =
                                mPlanVisitListItemEntity?.id
                        }
                        "clientCode" -> {
                            dataMap["clientCode"] =
                                mPlanVisitListItemEntity?.clientCode
                        }
                        "clientName" -> {
                            dataMap["clientName"] =
                                mPlanVisitListItemEntity?.clientName
                        }
                        "clientType" -> {
                            dataMap["clientType"] =
                                mPlanVisitListItemEntity?.clientType
                        }
                        "inspectionResult" -> {
                            // Reveals the result card and remembers this field code, because
                            // submit stores the chosen result under it.
                            binding.resultCard.visibility = View.VISIBLE
                            resultField = it.fieldCode

                            binding.editResult.onClick {
                                setProgressVisible(true)
                                // Fetches the dictionary on every tap. The picker is created once
                                // and reused, and a choice shows its dictValue while keeping its
                                // dictCode for submission.
                                visitViewModel.dictData("sfa_visit_qualified") {
                                    setProgressVisible(false)

                                    if (mSelectedPickerUtil == null) {
                                        mSelectedPickerUtil =
                                            SelectedDictPickerUtil(requireContext())
                                    }
                                    mSelectedPickerUtil?.run {
                                        setTitle("请选择稽查结果")
                                        openSelect(
                                            it,
                                            binding.editResult.text.toString()
                                        ) {
                                            binding.editResult.text = it?.dictValue ?: ""
                                            resultFieldData = it?.dictCode
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Marks the hidden field as handled by this hook.
                    true
                } else {
                    false
                }
            }

            mViewModel.crossSellingCustomerLiveData.observe(
                this@VisitActivityFragment
            ) {
                setProgressVisible(false)
            }
            visitViewModel.visitMappingConfigLiveData.observe(
                this@VisitActivityFragment
            ) {
                setProgressVisible(false)
                // Builds the form with the current edit mode, then fills it from the earlier
                // record, if any.
                mConfigViewHolder?.initView(it.dynamicFields, isEdit)
                mConfigViewHolder?.setData(hisData)


                // If id or inspectionResult is absent, the !! throws and the empty catch skips the
                // rest, including disabling editResult.
                if (hisData?.isJsonObject == true) {
                    try {
                        val id =
                            hisData?.asJsonObject?.get("id")!!.asString
                        if (dataMap.containsKey("id")) {
                            dataMap.remove("id")
                        }
                        dataMap["id"] = id

                        val inspectionResult =
                            hisData?.asJsonObject?.get("inspectionResult")!!.asString

                        if (TextUtils.isEmpty(inspectionResult).not()) {
                            // Looks up the saved result code in the dictionary so the label is
                            // shown and resubmitting keeps the same code.
                            visitViewModel.dictData("sfa_visit_qualified") {
                                it.forEach {
                                    if (TextUtils.equals(
                                            inspectionResult,
                                            it.dictCode
                                        )
                                    ) {
                                        resultFieldData = it.dictCode
                                        binding.editResult.text = it.dictValue ?: ""
                                    }
                                }
                            }
                        }
                        binding.editResult.isEnabled = isEdit
                    } catch (e: Exception) {

                    }
                }

                // joinFlag 不为 true 时隐藏填写与提交相关视图
                if (mVisitActivityEntity?.joinFlag != true) {
                    // Runs after the config arrives, so it also hides the result card that the
                    // custom-view hook revealed during form building.
                    binding.configList.visibility = View.GONE
                    binding.resultCard.visibility = View.GONE
                    binding.his1.visibility = View.GONE
                    binding.his2.visibility = View.GONE
                    binding.btnSubmit.visibility = View.GONE
                }
            }

            binding.btnSubmit.onClick {
                // A result must be picked first, or nothing is validated or sent.
                if (TextUtils.isEmpty(resultFieldData)) {
                    ToastUtils.showLong("请选择稽查结果")
                    return@onClick
                }

                // Values go into the callback's map in order: result, then dataMap, then every
                // top-level field of the activity entity. Later puts overwrite earlier ones that
                // share a key.
                mConfigViewHolder?.check {
                    it.put(resultField ?: "", resultFieldData)
                    it.putAll(dataMap)

                    // Serializing with Gson and parsing it back yields the entity's fields as
                    // JsonElements for copying.
                    val json = GsonUtil.toJson(mVisitActivityEntity)
                    val jsonElement = JsonParser().parse(json)

                    if (jsonElement.isJsonObject) {
                        val obj = jsonElement.asJsonObject
                        val set = obj.keySet()
                        set.forEach { key ->
                            it.put(key, obj.get(key))
                        }

                        // Drops the creator fields copied from the activity entity, so they are
                        // not sent with the visit.
                        if (it.containsKey("createTime")) {
                            it.remove("createTime")
                        }
                        if (it.containsKey("createName")) {
                            it.remove("createName")
                        }

                        setProgressVisible(true)
                        // An earlier record as a JSON object means update; any other case creates
                        // a new visit.
                        if (null != hisData && hisData!!.isJsonObject) {
                            visitViewModel.visitUpdate(it)
                        } else {
                            visitViewModel.visitCreate(it)
                        }
                    }
                }
            }

            // Visibility follows isEdit at this point, so a loaded earlier record hides the
            // button.
            if (!isEdit) {
                binding.btnSubmit.visibility = View.GONE
            } else {
                binding.btnSubmit.visibility = View.VISIBLE
            }

            visitViewModel.visitLiveData.observe(
                this@VisitActivityFragment
            ) {
                // Any value from visitLiveData counts as success, and the screen closes.
                setProgressVisible(false)
                ToastUtils.showLong("提交成功！")
                finish()
            }

            // Opens the execution history screen for this client; his2 opens the other history
            // screen with the same client code.
            binding.his1.onClick {
                IntentBuilder.Builder().putExtra(
                    "KEY_INFO",
                    mPlanVisitListItemEntity?.clientCode
                )
                    .startParentActivity(
                        requireActivity(),
                        VisitActivityHisExecFragment::class.java
                    )
            }
            binding.his2.onClick {
                IntentBuilder.Builder().putExtra(
                    "KEY_INFO",
                    mPlanVisitListItemEntity?.clientCode
                )
                    .startParentActivity(requireActivity(), VisitActivityHisFragment::class.java)
            }
        }
    }

    lateinit var binding: FragmentVisitActivityLayoutBinding
    lateinit var visitViewModel: VisitViewModel

    /**
     * Filled by the custom-view hook while the form builds; an id key may be replaced when an
     * earlier record loads.
     */
    var dataMap = hashMapOf<String, Any?>()
    /**
     * Parsed earlier record; when it is non-null, the screen is read-only, and being a JSON object
     * selects update over create.
     */
    internal var hisData: JsonElement? = null
    var resultField: String? = null
    var resultFieldData: String? = null
    /**
     * Starts from KEY_EDIT and is forced false when an earlier record exists.
     */
    private var isEdit: Boolean = true
    internal var mSelectedPickerUtil: SelectedDictPickerUtil? = null

    /**
     * Asks for the step's field config only when a mapping entity was passed. The
     * visitMappingConfigLiveData observer set in initView handles the reply and hides the
     * progress.
     */
    override fun initData() {
        mVisitMappingEntity?.run {
            setProgressVisible(true)
            visitViewModel.visitMappingConfig(formCode, stepCode)
        }

        if (hisData != null) {
            LogUtil.print("------------------update-------------------")
        }
    }

    /**
     * Forwards every result to the form holder after the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayout() = R.layout.fragment_visit_activity_layout
}
