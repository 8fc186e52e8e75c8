/*
 * Runs one visit step form for a terminal problem change. It reads the plan, mapping and config
 * entities and optional saved JSON from the host activity's intent, then asks VisitViewModel for
 * the step's dynamic fields, which ConfigViewHolder renders. A custom-view callback fills hidden
 * fields into dataMap and wires up a task card. On submit, the form's checked map is merged with
 * dataMap and sent as a create when there is no saved record, or as an update when there is one.
 * If the confirm dialog chooses task creation, the visit result triggers a second task-create
 * request built from the card and the receiver fields; the final result closes the screen.
 */
package com.biz.dayao.ui.daily.visit

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentQuestionChangeLayoutBinding
import com.biz.dayao.entity.rep.PlanVisitListItemEntity
import com.biz.dayao.entity.rep.VisitConfigEntity
import com.biz.dayao.entity.rep.VisitMappingEntity
import com.biz.dayao.entity.rep.VisitStepStatusItemEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.Lists
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.ConfigViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuestionChangeFragment : BaseLiveDataFragment<VisitViewModel>() {

    private var mConfigViewHolder: ConfigViewHolder? = null
    private var visitType: String? = null
    var mVisitMappingEntity: VisitMappingEntity? = null
    var mVisitConfigEntity: VisitConfigEntity? = null
    var mPlanVisitListItemEntity: PlanVisitListItemEntity? = null
    /**
     * Parsed from KEY_DATA. Its presence switches submit from create to update, and it refills
     * both the form and the task card.
     */
    var hisData: VisitStepStatusItemEntity? = null
    /**
     * Put over the form's checked map on submit, so any key present here replaces the form's value
     * for that key.
     */
    var dataMap = HashMap<String, Any?>()
    /**
     * Holds endDate and taskTitle from the task card. dataMap stores this same map object under
     * the task field code, so later edits reach dataMap without being put again.
     */
    var dataInfoMap = HashMap<String?, Any?>() //新建任务自定义
    /**
     * Set from the confirm dialog and read once the visit result arrives, to decide whether a task
     * request follows.
     */
    private var isCreateTask = false
    /**
     * Copy of the submitted map, kept so createTask can read the receiver, problem content and
     * picture fields after the visit call returns.
     */
    var posMap: HashMap<String?, Any?>? = null
    /**
     * Defaults to true when the extra is missing; false hides the submit button.
     */
    private var isEdit: Boolean = true
    lateinit var binding: FragmentQuestionChangeLayoutBinding
    /**
     * Both pickers are created lazily on the first tap and then reused.
     */
    var mTimePickerUtil: TimePickerUtil? = null
    var mSelectedPickerUtil: SelectedDictPickerUtil? = null

    override fun getLayout(): Int {
        return R.layout.fragment_question_change_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set up in onAttach, which runs before the view exists, so the view model is ready once
        // initView and its observers run.
        initViewModel(VisitViewModel::class.java)
        observeErrorLiveData(mViewModel)
    }

    override fun initView() {

        // Every extra comes from the host activity's intent; with no activity they all stay null
        // and isEdit stays true.
        visitType = activity?.getIntent()?.getStringExtra("KEY_TYPE")
        isEdit = activity?.getIntent()?.getBooleanExtra("KEY_EDIT", true) ?: true
        mPlanVisitListItemEntity =
            activity?.getIntent()?.getParcelableExtra("KEY_PARAM1")
        mVisitMappingEntity =
            activity?.getIntent()?.getParcelableExtra("KEY_PARAM2")
        mVisitConfigEntity =
            activity?.getIntent()?.getParcelableExtra("KEY_PARAM3")
        val hisJson = activity?.getIntent()?.getStringExtra("KEY_DATA")
        if (!TextUtils.isEmpty(hisJson)) {
            hisData = Gson().fromJson<VisitStepStatusItemEntity>(hisJson,
                object : TypeToken<VisitStepStatusItemEntity>() {}.type
            )
        }
        setTitle(mVisitMappingEntity?.stepName)
        // Binds to the view already inflated from getLayout, so the view must exist when initView
        // runs.
        binding = FragmentQuestionChangeLayoutBinding.bind(requireView())
        mConfigViewHolder = ConfigViewHolder(binding.configList, mViewModel)

        // Returns true for the two widget codes handled here and false for every other field.
        mConfigViewHolder?.setCustomView {
            var res = false
            // Hidden fields have no UI: the value is copied from the intent entities into dataMap
            // by field code. An unlisted field code under this widget is still marked handled but
            // adds nothing.
            if ("simpleNotShowWidget" == it.controllKey?.widgetCode) {
                res = true
                when (it.fieldCode) {
                    "dynamicFormCode" -> dataMap["dynamicFormCode"] = mVisitMappingEntity?.formCode

                    "dynamicKey" -> dataMap["dynamicKey"] = mVisitMappingEntity?.stepCode

                    "latitude" -> dataMap["latitude"] = mPlanVisitListItemEntity?.latitude

                    "longitude" -> dataMap["longitude"] = mPlanVisitListItemEntity?.longitude

                    "clientCode" -> dataMap["clientCode"] = mPlanVisitListItemEntity?.clientCode

                    "clientName" -> dataMap["clientName"] = mPlanVisitListItemEntity?.clientName

                    "clientType" -> dataMap["clientType"] = mPlanVisitListItemEntity?.clientType

                    "stepFormOrNot" -> dataMap["stepFormOrNot"] = true

                    "stepBusinessCode" -> dataMap["stepBusinessCode"] =
                        mVisitConfigEntity?.stepBusinessCode

                    "visitType" -> dataMap["visitType"] = mVisitMappingEntity?.visitType

                    "clientRoute" -> dataMap["clientRoute"] = mPlanVisitListItemEntity?.clientRoute

                    "parentCode" -> {
                        // id prefers the saved record's id and falls back to the plan item's id,
                        // while parentCode is always the plan item's id.
                        dataMap["id"] = hisData?.findId() ?: mPlanVisitListItemEntity?.id
                        dataMap["parentCode"] = mPlanVisitListItemEntity?.id
                    }

                    "visitRealName" -> dataMap["visitRealName"] = Global.instance().userInfo?.userName
                }
            } else if ("simpleTerminalProblemTaskWidget" == it.controllKey?.widgetCode) {
                res = true
                binding.cardTaskInfo.visibility = View.VISIBLE
                // Cleared rather than replaced, because dataMap must keep pointing at this same
                // object.
                dataInfoMap.clear()
                dataMap[it.fieldCode ?: ""] = dataInfoMap
                // The picker opens preset with the shown text, and the chosen day goes to both the
                // field and dataInfoMap.
                binding.editTime.onClick {
                    if(mTimePickerUtil == null){
                        mTimePickerUtil = TimePickerUtil(requireContext())
                    }
                    mTimePickerUtil!!.title = "请选择截止日期"
                    mTimePickerUtil!!.setStartTime(System.currentTimeMillis())
                    mTimePickerUtil!!.openTime(binding.editTime.text.toString()){ day ->
                        binding.editTime.text = day
                        dataInfoMap["endDate"] = day
                    }
                }
                binding.editTask.onClick {
                    setProgressVisible(true)
                    // The dictionary is fetched on every tap. The field shows dictValue, but
                    // dataInfoMap stores dictCode.
                    mViewModel.dictData("SFA_task_title") {
                        setProgressVisible(false)
                        if(mSelectedPickerUtil == null){
                            mSelectedPickerUtil = SelectedDictPickerUtil(requireContext())
                        }
                        mSelectedPickerUtil!!.title = "请选择任务标题"
                        mSelectedPickerUtil!!.openSelect(it, binding.editTask.text.toString()){ entity ->
                            binding.editTask.text = entity?.dictValue
                            dataInfoMap["taskTitle"] = entity?.dictCode
                        }
                    }
                }
                binding.editUser.onClick {
                    // Opens the receiver chooser; the choice comes back as a
                    // QuestionChangeUserEvent, handled in event.
                    IntentBuilder.Builder().startParentActivity(requireActivity(),QuestionChangeUserFragment::class.java)
                }
                //历史存储的数据
                if(hisData?.abstractDynamicTemplateModel?.isJsonObject == true){
                    // The saved model keeps the task values nested under the task field code,
                    // while the receiver fields sit at the model's top level.
                    val hisModelJson = hisData!!.abstractDynamicTemplateModel!!.asJsonObject
                    val hisJson = hisModelJson.get(it.fieldCode ?: "")

                    if(hisJson != null && hisJson.isJsonObject){
                        val taskJson = hisJson.asJsonObject

                        val hisTask = taskJson.get("taskTitle")?.asString
                        val hisTime = taskJson.get("endDate")?.asString

                        //显示历史执行人
                        try {
                            // If any of these reads throws, the remaining receiver lines and the
                            // user text are skipped.
                            putUserData("receverCode", hisModelJson.get("receverCode")?.asString)
                            putUserData("receverName", hisModelJson.get("receverName")?.asString)
                            putUserData("receverOrgCode", hisModelJson.get("receverOrgCode")?.asString)
                            putUserData("receverOrgName", hisModelJson.get("receverOrgName")?.asString)
                            putUserData("receverPosCode", hisModelJson.get("receverPosCode")?.asString)
                            putUserData("receverPosName", hisModelJson.get("receverPosName")?.asString)
                            binding.editUser.text = hisModelJson.get("receverName")?.asString ?: ""
                        }catch (e:Exception){

                        }
                        //显示历史任务标题
                        binding.editTime.text = hisTime
                        // endDate is restored at once, but taskTitle only after the dictionary
                        // lookup. If no entry's code matches, the title stays empty and submit
                        // asks for it.
                        dataInfoMap["endDate"] = hisTime
                        setProgressVisible(true)
                        mViewModel.dictData("SFA_task_title") { list ->
                            setProgressVisible(false)
                            list.forEach { entity ->
                                if(hisTask == entity.dictCode) {
                                    binding.editTask.text = entity?.dictValue
                                    dataInfoMap["taskTitle"] = entity?.dictCode
                                }
                            }
                        }
                    }
                }

            }
            res
        }

        // When the field config arrives, the form is built with the edit flag and then filled with
        // the saved model, if there is one.
        mViewModel.visitMappingConfigLiveData.observe(this) {
            setProgressVisible(false)
            mConfigViewHolder?.initView(it.dynamicFields, isEdit)
            //填充历史数据
            mConfigViewHolder?.setData(hisData?.abstractDynamicTemplateModel)
        }

        binding.btnSubmit.onClick {
            //新建关闭信息判断
            if(binding.cardTaskInfo.visibility == View.VISIBLE){
                // Title and date are required only while the task card is shown, that is, only
                // when the config contained the task widget.
                if(binding.editTask.text.toString().trim().let { TextUtils.isEmpty(it) }){
                    ToastUtils.showLong("请选择任务标题")
                    return@onClick
                }
                if(binding.editTime.text.toString().trim().let { TextUtils.isEmpty(it) }){
                    ToastUtils.showLong("请选择截止日期")
                    return@onClick
                }
            }
            // isCreateTask is reset on every confirmation. A receiver is required only when
            // creating a task; leaving then aborts the whole submit.
            QuestionChangeCreateConfirmDialog.show(baseActivity) { isCreate ->
                isCreateTask = false
                if (isCreate) {
                    //判断参数
                    if(binding.editUser.text.toString().trim().let { TextUtils.isEmpty(it) }){
                        ToastUtils.showLong("请选择执行人")
                        return@show
                    }
                    isCreateTask = true
                }
                // check hands over the form's map; dataMap is merged on top, and a copy is kept in
                // posMap before the create or update request.
                mConfigViewHolder?.check { map ->
                    map.putAll(dataMap)
                    setProgressVisible(true)
                    posMap = HashMap()
                    posMap!!.putAll(map)
                    if (hisData == null) {
                        mViewModel.visitCreate(map)
                    }else{
                        mViewModel.visitUpdate(map)
                    }
                }
            }
        }
        if(!isEdit){
            binding.btnSubmit.visibility = View.GONE
        }else {
            binding.btnSubmit.visibility = View.VISIBLE
        }

        mViewModel.visitLiveData.observe(this) {
            // When a task was requested, the progress indicator stays on and createTask sends the
            // second request; otherwise this result alone ends the flow.
            if (isCreateTask && posMap != null) {
                posMap?.let { it1 -> createTask(it1) }
            } else {
                setProgressVisible(false)
                ToastUtils.showLong("提交成功！")
                finish()
            }
        }

        mViewModel.taskCreateLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            finish()
        }

        //透传卡片信息
        mViewModel.visitWatermark(mPlanVisitListItemEntity, visitType)
    }

    //创建任务
    private fun createTask(map: HashMap<String?, Any?>) {
        val params = HashMap<String?, Any?>()
        // taskTitle here is the shown dictValue text, not the dictCode held in dataInfoMap.
        params["taskTitle"] = binding.editTask.text.toString().trim()
        val customer = HashMap<String?, Any?>()
        customer["customerCode"] = mPlanVisitListItemEntity?.clientCode
        customer["customerName"] = mPlanVisitListItemEntity?.clientName
        customer["customerType"] = mPlanVisitListItemEntity?.clientType
        // The task carries exactly one customer (the plan item's client) and one receiver, each
        // wrapped in a one-element list.
        params["taskObjects"] = Lists.newArrayList(customer)
        val user = HashMap<String?, Any?>()
        user["receverCode"] = map["receverCode"]
        user["receverName"] = map["receverName"]
        user["receverOrgCode"] = map["receverOrgCode"]
        user["receverOrgName"] = map["receverOrgName"]
        user["receverPosCode"] = map["receverPosCode"]
        user["receverPosName"] = map["receverPosName"]
        params["sfaStaffMessageReqVos"] = Lists.newArrayList(user)
        // The day text is parsed as yyyy-MM-dd and formatted again with a pattern ending in
        // 23:59:59.
        params["endDate"] = TimeUtil.format(
            TimeUtil.parse(
                binding.editTime.text.toString().trim(),
                "yyyy-MM-dd"
            ), "yyyy-MM-dd 23:59:59")
        // content and pictures come from the form keys problemContent and pictureList in the
        // submitted map.
        params["content"] = map["problemContent"]
        params["pictures"] = map["pictureList"]

        setProgressVisible(true)
        mViewModel.taskCreate(params)
    }

    override fun initData() {
        // The config request is made only when a mapping entity arrived; without one the form is
        // never built.
        mVisitMappingEntity?.apply {
            setProgressVisible(true)
            mViewModel.visitMappingConfig(formCode, stepCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the form's fields can receive results from activities they started.
        mConfigViewHolder?.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: QuestionChangeUserEvent) {
        // Copies the chosen underling's name, organization and position into the receiver keys
        // that createTask reads from the submitted map.
        binding.editUser.text = event.data.underlingFullName ?: ""
        putUserData("receverCode", event.data.underlingUserName)
        putUserData("receverName", event.data.underlingFullName)
        putUserData("receverOrgCode", event.data.underlingOrgCode)
        putUserData("receverOrgName", event.data.underlingOrgName)
        putUserData("receverPosCode", event.data.underlingPositionCode)
        putUserData("receverPosName", event.data.underlingPositionName)
    }

    /**
     * Stores the value under the key in dataMap even when it is null, so the key is present in the
     * submitted map either way.
     */
    private fun putUserData(key: String, data: String?) {
        if (dataMap.containsKey(key)) {
            dataMap[key] = data
        } else {
            dataMap[key] = data
        }
    }
}
