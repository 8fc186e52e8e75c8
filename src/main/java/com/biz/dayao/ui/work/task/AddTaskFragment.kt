/*
 * Builds a work-task form from a stack of field view holders in one container, used both to create
 * a task and to view and edit an existing one. If the host activity's intent carries no "KEY_ID",
 * submit runs create(), which checks the required fields in a fixed order and sends a map to the
 * view model. If an id is present, initData requests the task detail, and its observer fills in
 * and locks every field except details and photos, which update() sends back. The user and object
 * pickers run in separate screens and return their choices through @Subscribe event handlers,
 * which set the selection fields that create() reads.
 */
package com.biz.dayao.ui.work.task

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentApplyEditLayoutBinding
import com.biz.dayao.entity.rep.AddTaskUserEntity
import com.biz.dayao.entity.rep.TaskEntity
import com.biz.dayao.entity.rep.VisitCustomerDetailEntity
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.Lists
import com.biz.dayao.util.TimeUtil
import com.biz.dayao.widget.config.ChildEditMultipleInputViewHolder
import com.biz.dayao.widget.config.ChildInputSelectViewHolder
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class AddTaskFragment : BaseLiveDataFragment<TaskViewModel>() {
    lateinit var binding: FragmentApplyEditLayoutBinding

    /**
     * Task id taken from the intent; null or empty means create mode, and it decides both whether
     * initData loads a detail and which submit path runs.
     */
    private var dataId: String? = null
    /**
     * Its getData() holds the chosen dictCode, while the visible text holds the dictValue;
     * create() sends the dictCode as taskTitle.
     */
    internal var mTitleViewHolder: ChildInputSelectViewHolder? = null
    private var mUser1ViewHolder: ChildInputSelectViewHolder? = null
    private var mUser2ViewHolder: ChildInputSelectViewHolder? = null
    private var mObjectViewHolder: ChildInputSelectViewHolder? = null
    private var mTimeViewHolder: ChildInputSelectViewHolder? = null
    private var mChildEditMultipleInputViewHolder: ChildEditMultipleInputViewHolder? = null
    private var mChildPhotoViewHolder: ChildPhotoViewHolder? = null

    /**
     * Set only by the AddTaskUserEvent handler and read by create(); the executor is required at
     * submit, the carbon copy is optional.
     */
    private var selectUser1Data: AddTaskUserEntity? = null //执行人
    private var selectUser2Data: AddTaskUserEntity? = null //抄送

    /**
     * Holds either a VisitCustomerDetailEntity or a VisitTerminalDetailEntity from
     * AddTaskObjectEvent; any other type is stored but neither shown nor submitted.
     */
    private var selectObjectData: Any? = null //执行对象

    /**
     * Both pickers are created lazily on the first click and then reused.
     */
    private var mTimePickerUtil: TimePickerUtil? = null
    internal var mSelectedDictPickerUtil: SelectedDictPickerUtil? = null

    /**
     * Filled by the detail observer; update() takes the task id from here, so it is null if the
     * detail never arrived.
     */
    internal var mTaskEntity: TaskEntity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is set up in onAttach so it already exists when initView registers
        // observers on it.
        initViewModel(TaskViewModel::class.java)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_apply_edit_layout
    }

    override fun initView() {
        setTitle("工作任务")
        observeErrorLiveData(mViewModel)
        binding = FragmentApplyEditLayoutBinding.bind(requireView())

        binding.titleProduct.text = "工作任务"
        dataId = activity?.intent?.getStringExtra("KEY_ID")


        val configList = binding.configList
        // Clears the container before the field holders below are created against it.
        configList.removeAllViews()

        mTitleViewHolder = ChildInputSelectViewHolder.create(configList).also {
            it.bindData(true, "任务标题", "请选择任务标题")

            it.binding.editType.onClick { _ ->
                setProgressVisible(true)
                // The title dictionary is fetched on every click, and progress stays visible until
                // the callback runs.
                mViewModel.dictData("SFA_task_title") { dictList ->
                    setProgressVisible(false)
                    if (mSelectedDictPickerUtil == null) {
                        mSelectedDictPickerUtil = SelectedDictPickerUtil(requireContext())
                    }
                    mSelectedDictPickerUtil?.let { dictPickerUtil ->
                        dictPickerUtil.setTitle("请选择任务标题")
                        // The empty preselection means no entry is marked. On pick, the label
                        // shows dictValue and setData stores dictCode.
                        dictPickerUtil.openSelect(dictList, "") { dictListEntity ->
                            it.binding.editType.text = dictListEntity?.dictValue
                            it.setData(dictListEntity?.dictCode)
                        }
                    }
                }
            }
        }

        mUser1ViewHolder = ChildInputSelectViewHolder.create(configList).also {
            it.bindData(true, "执行人", "请选择执行人")
            it.binding.editType.onClick {
                IntentBuilder.Builder().apply {
                    // Passes the current choice's user code to the picker. The same
                    // AddTaskUserFragment serves both fields, and KEY_TITLE is what the
                    // AddTaskUserEvent handler compares to route the result back.
                    putExtra("KEY_DATA", selectUser1Data?.getUserCode())
                    putExtra("KEY_TITLE", "执行人")
                }.startParentActivity(
                    requireActivity(),
                    AddTaskUserFragment::class.java
                )
            }
        }

        mUser2ViewHolder = ChildInputSelectViewHolder.create(configList).also {
            it.bindData(false, "抄送", "请选择抄送")
            it.binding.editType.onClick {
                IntentBuilder.Builder().apply {
                    putExtra("KEY_DATA", selectUser2Data?.getUserCode())
                    putExtra("KEY_TITLE", "抄送")
                }.startParentActivity(
                    requireActivity(),
                    AddTaskUserFragment::class.java
                )
            }
        }

        mObjectViewHolder = ChildInputSelectViewHolder.create(configList).also {
            it.bindData(false, "执行对象", "请选择执行对象")
            it.binding.editType.onClick {
                // Stays an empty string when nothing is chosen yet or the chosen entity has no
                // code.
                var code = ""
                val data = selectObjectData
                if (data is VisitCustomerDetailEntity) {
                    data.customerCode?.let {
                        code = it
                    }
                } else if (data is VisitTerminalDetailEntity) {
                    data.terminalCode?.let {
                        code = it
                    }
                }
                IntentBuilder.Builder().apply {
                    putExtra("KEY_DATA", code)
                }.startParentActivity(
                    requireActivity(),
                    AddTaskObjectFragment::class.java
                )
            }
        }

        mTimeViewHolder = ChildInputSelectViewHolder.create(configList).also {
            it.bindData(true, "截止日期", "请选择截止日期")
            it.binding.editType.onClick { _ ->
                if (mTimePickerUtil == null) {
                    mTimePickerUtil = TimePickerUtil(requireContext())
                }
                mTimePickerUtil?.apply {
                    setTitle("请选择截止日期")

                    // The current label is passed as the starting value; before any pick it is
                    // empty.
                    val oldTime = it.binding.editType.text.toString()
                    openTime(oldTime) { newTime ->
                        val c = Calendar.getInstance()
                        // The picked day is moved to 23:59:59.000, so the deadline covers the
                        // whole day. For example, a picked "yyyy-MM-dd" day is shown and later
                        // submitted as that day followed by 23:59:59.
                        c.timeInMillis = TimeUtil.parse(newTime, "yyyy-MM-dd")
                        c.set(Calendar.HOUR_OF_DAY, 23)
                        c.set(Calendar.MINUTE, 59)
                        c.set(Calendar.SECOND, 59)
                        c.set(Calendar.MILLISECOND, 0)
                        it.binding.editType.text =
                            (TimeUtil.format(c.timeInMillis, "yyyy-MM-dd HH:mm:ss"))
                    }
                }
            }
        }

        mChildEditMultipleInputViewHolder = ChildEditMultipleInputViewHolder.create(configList).also {
            it.bindData(true, " 任务详情", "请输入任务详情")
        }



        mChildPhotoViewHolder =
            ChildPhotoViewHolder.create(configList, 0)
                .also {
                    it.bindData(false, 5, "添加照片", mViewModel)
                }



        // The mode is chosen by dataId at click time, not by whether a detail has loaded.
        binding.btnSubmit.onClick {
            if (TextUtils.isEmpty(dataId)) {
                create()
            }else{
                update()
            }
        }
        // On emission, hides progress, shows a toast, posts AddTaskEvent for other subscribers and
        // closes the screen.
        mViewModel.taskCreateLiveData.observe(this) { _ ->
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            EventBus.getDefault().post(AddTaskEvent())
            finish()
        }

        // Shows the raw taskTitle code right away, then asynchronously replaces it with the value
        // of the dictionary entry whose dictCode matches.
        mViewModel.taskDetailLiveData.observe(this) { entity ->
            mTaskEntity = entity
            setProgressVisible(false)
            mTitleViewHolder?.binding?.editType?.text = mTaskEntity?.taskTitle ?: ""
            mViewModel.dictData("SFA_task_title") { dictList ->
                dictList.forEach { entity ->
                    if (TextUtils.equals(entity.dictCode, mTaskEntity?.taskTitle)) {
                        mTitleViewHolder?.setData(entity.dictValue, entity.dictValue)
                        return@forEach
                    }
                }
            }
            //读取之后不允许修改任何内容
            mTitleViewHolder?.binding?.editType?.isEnabled = false
            mTitleViewHolder?.binding?.iconArrow?.visibility = View.GONE

            // Hints are cleared so that locked fields with no value show blank rather than a
            // prompt.
            mUser1ViewHolder?.binding?.editType?.hint = ""
            mUser1ViewHolder?.binding?.editType?.text = mTaskEntity?.findReceverName()
            mUser1ViewHolder?.binding?.editType?.isEnabled = false
            mUser1ViewHolder?.binding?.iconArrow?.visibility = View.GONE

            mUser2ViewHolder?.binding?.editType?.hint = ""
            mUser2ViewHolder?.binding?.editType?.text = mTaskEntity?.findLastReceverName()
            mUser2ViewHolder?.binding?.editType?.isEnabled = false
            mUser2ViewHolder?.binding?.iconArrow?.visibility = View.GONE

            mObjectViewHolder?.binding?.editType?.text = mTaskEntity?.taskObjectsStr ?: ""
            mObjectViewHolder?.binding?.editType?.isEnabled = false
            mObjectViewHolder?.binding?.iconArrow?.visibility = View.GONE

            mTimeViewHolder?.binding?.editType?.text = mTaskEntity?.endDate ?: ""
            mTimeViewHolder?.binding?.editType?.isEnabled = false
            mTimeViewHolder?.binding?.iconArrow?.visibility = View.GONE

            // Details and photos are filled but not locked; they are the only values update()
            // sends.
            mChildEditMultipleInputViewHolder?.binding?.edit?.setText(mTaskEntity?.content ?: "")

            mChildPhotoViewHolder?.setData(mTaskEntity?.sendTaskPicList)
        }

        mViewModel.workWatermark()
    }

    private fun update() {

        // The update map carries only the id, the content and the pictures; title, people, object
        // and deadline are not sent.
        val map = HashMap<String, Any?>().apply {
            this["id"] = mTaskEntity?.id
        }


        val content = mChildEditMultipleInputViewHolder?.binding?.edit?.text?.toString()?.trim()
        // The value is trimmed before the check, so whitespace-only input counts as empty and is
        // rejected.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("请输入任务详情")
            return
        }
        map["content"] = content


        map["pictures"] = mChildPhotoViewHolder?.getData()

        setProgressVisible(true)
        mViewModel.workTaskUpdate(map)
    }

    /**
     * Checks run in this order: title, executor, end date, content. The first failure shows a
     * toast and returns before any request, while the object and carbon copy are added only when
     * chosen.
     */
    private fun create() {


        val map = HashMap<String, Any?>()

        val title = mTitleViewHolder?.getData()
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showLong("请选择任务标题")
            return
        }
        map["taskTitle"] = title

        // Either entity type becomes a one-element list under the same customerCode, customerName
        // and customerType keys, with terminal fields mapped onto the customer keys.
        selectObjectData?.let { data ->
            if (data is VisitTerminalDetailEntity) {
                map["taskObjects"] = Lists.newArrayList(HashMap<String, Any?>().apply {
                    this["customerCode"] = data.terminalCode
                    this["customerName"] = data.terminalName
                    this["customerType"] = data.terminalType
                })
            } else if (data is VisitCustomerDetailEntity) {
                map["taskObjects"] = Lists.newArrayList(HashMap<String, Any?>().apply {
                    this["customerCode"] = data.customerCode
                    this["customerName"] = data.customerName
                    this["customerType"] = data.customerType
                })
            }
        }

        // The lambda yields Unit, which is non-null, so the elvis branch runs only when no
        // executor was chosen; it then shows a toast and exits create().
        selectUser1Data?.let {
            map["sfaStaffMessageReqVos"] = Lists.newArrayList(HashMap<String, Any?>().apply {
                this["receverCode"] = it.getUnderlingUserCode()
                this["receverName"] = it.getUnderlingFullName()
                this["receverOrgCode"] = it.getUnderlingOrgCode()
                this["receverOrgName"] = it.getUnderlingOrgName()
                this["receverPosCode"] = it.getUnderlingPositionCode()
                this["receverPosName"] = it.getUnderlingPositionName()
            })
        } ?: let {
            ToastUtils.showLong("请选择执行人")
            return
        }


        selectUser2Data?.let {
            //可以不写
            map["taskCarbonCopyList"] = Lists.newArrayList(HashMap<String, Any?>().apply {
                this["carbonCopyCode"] = it.getUnderlingUserCode()
                this["carbonCopyName"] = it.getUnderlingFullName()
                this["carbonCopyOrgCode"] = it.getUnderlingOrgCode()
                this["carbonCopyOrgName"] = it.getUnderlingOrgName()
                this["carbonCopyPosCode"] = it.getUnderlingPositionCode()
                this["carbonCopyPosName"] = it.getUnderlingPositionName()
            })
        }

        // Read from the label, which already holds the formatted end-of-day value set by the
        // picker.
        val endDate = mTimeViewHolder?.binding?.editType?.text?.toString()?.trim()
        if (TextUtils.isEmpty(endDate)) {
            ToastUtils.showLong("请选择截止日期")
            return
        }
        map["endDate"] = endDate


        val content = mChildEditMultipleInputViewHolder?.binding?.edit?.text?.toString()?.trim()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("请输入任务详情")
            return
        }
        map["content"] = content


        map["pictures"] = mChildPhotoViewHolder?.getData()

        // Progress is hidden again in the taskCreateLiveData observer.
        setProgressVisible(true)
        mViewModel.workTaskCreate(map)
    }

    /**
     * Stores the event data whatever its type, and updates the label only for the two known entity
     * types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: AddTaskObjectEvent) {
        val data = event.data
        selectObjectData = data
        if (data is VisitCustomerDetailEntity) { //客户
            mObjectViewHolder?.binding?.editType?.text = data.customerName ?: ""
        } else if (data is VisitTerminalDetailEntity) { //终端
            mObjectViewHolder?.binding?.editType?.text = data.terminalName ?: ""
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: AddTaskUserEvent) {
        // Routing depends on the title string sent to the picker: "执行人" fills the executor, and
        // any other title fills the carbon copy.
        if ("执行人" == event.title) {
            this.selectUser1Data = event.data
            mUser1ViewHolder?.binding?.editType?.text =
                this.selectUser1Data?.getUnderlingFullName() ?: ""
        } else {
            this.selectUser2Data = event.data
            mUser2ViewHolder?.binding?.editType?.text =
                this.selectUser2Data?.getUnderlingFullName() ?: ""
        }
    }


    /**
     * Runs the detail load only in edit mode; the result arrives through taskDetailLiveData.
     */
    override fun initData() {
        if (!TextUtils.isEmpty(dataId)) {
            setProgressVisible(true)
            mViewModel.taskDetail(dataId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the photo holder, with an empty completion callback.
        mChildPhotoViewHolder?.onActivityResult(requestCode, resultCode, data) {

        }
    }
}
