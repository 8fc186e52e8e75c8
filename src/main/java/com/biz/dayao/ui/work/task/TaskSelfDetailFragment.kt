/*
 * Shows one received task for its executor and lets them record the result or hand it to another
 * executor. initData asks the view model for the task by the intent's KEY_ID, and the detail
 * observer stores the entity and calls setDataView. setDataView fills the fixed fields, then uses
 * executeStatus to build either an editable form (result, location, notes, photos) or a read-only
 * summary. Submit sends taskUpdate; a TaskUpdateUserEvent plus a confirm dialog sends
 * taskUpdateUser. Either success posts AddTaskEvent and finishes the screen.
 */
package com.biz.dayao.ui.work.task

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskDetailLayoutBinding
import com.biz.dayao.entity.rep.TaskEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildEditMultipleInputViewHolder
import com.biz.dayao.widget.config.ChildInputSelectViewHolder
import com.biz.dayao.widget.config.ChildLocationViewHolder
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.biz.dayao.widget.config.PhotoShowViewHolder
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskSelfDetailFragment : BaseLiveDataFragment<TaskViewModel>() {

    lateinit var binding: FragmentTaskDetailLayoutBinding

    /**
     * Read from the activity intent in initView. It is passed to taskDetail2 and sent as "id" on
     * submit, and may be null if the extra is absent.
     */
    var receveId: String? = null

    /**
     * These form holders exist only when setDataView builds the editable form; otherwise they stay
     * null, so submit reads them through safe calls.
     */
    private var mResultViewHolder: ChildInputSelectViewHolder? = null
    private var mLocationViewHolder: ChildLocationViewHolder? = null
    private var mNoticeViewHolder: ChildEditMultipleInputViewHolder? = null
    private var mPhotoViewHolder: ChildPhotoViewHolder? = null

    private var mTaskEntity: TaskEntity? = null
    private var mTaskEntity2: TaskEntity? = null

    /**
     * Created on the first location refresh tap and released in onDestroy.
     */
    private var mQueryLocUtil: QueryLocUtil? = null

    private var mSelectedPickerUtil: SelectedPickerUtil? = null

    /**
     * Starts true and setDataView may set it false. The status check is itself guarded by isEdit,
     * so a later detail emission cannot turn editing back on.
     */
    var isEdit = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Creates mViewModel when the fragment attaches; initView, initData and every handler
        // below read it.
        initViewModel(TaskViewModel::class.java)
    }

    override fun initView() {
        setTitle("任务详情")
        observeErrorLiveData(mViewModel)
        // A missing extra leaves this null, and it still goes to taskDetail2 unchanged.
        receveId = activity?.intent?.getStringExtra("KEY_ID")
        // Binds to the view already inflated from getLayout.
        binding = FragmentTaskDetailLayoutBinding.bind(requireView())
        // Each emitted detail rebuilds the whole dynamic area through setDataView.
        mViewModel.taskDetailSelfLiveData.observe(this) {
            mTaskEntity = it

            setProgressVisible(false)
            setDataView()
        }
        // Both update results post AddTaskEvent for any subscribers and close the screen.
        mViewModel.taskUpdateLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            EventBus.getDefault().post(AddTaskEvent())
            finish()
        }
        mViewModel.taskUpdateUserLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            EventBus.getDefault().post(AddTaskEvent())
            finish()
        }
    }

    private fun setDataView() {
        // Asynchronous dictionary lookup: the entry whose dictCode equals taskTitle has its
        // dictValue shown. If none match, taskValue keeps its previous text. The loop variable
        // shadows the lambda's own it.
        mViewModel.dictData("SFA_task_title") {
            for (it in it) {
                val taskEntity = mTaskEntity?.taskTitle ?: ""
                if (TextUtils.equals(it.dictCode, taskEntity)) {
                    binding.taskValue.setText("${it.dictValue}")
                }
            }
        }
        binding.sendUser.text = mTaskEntity?.findSenderName() ?: ""
        binding.user.text = mTaskEntity?.findReceverName() ?: ""
        binding.userCopy.text = mTaskEntity?.findLastReceverName() ?: ""
        binding.objectValue.text = mTaskEntity?.taskObjectsStr ?: ""
        binding.endData.text = mTaskEntity?.endDate ?: ""
        binding.content.text = mTaskEntity?.content ?: ""

        // Cleared first so a repeated setDataView does not stack image holders.
        binding.imageList.removeAllViews()
        val holder = PhotoShowViewHolder.create(binding.imageList)
        // Null image URLs become empty strings, and a missing picture list becomes an empty list.
        holder.bindData(3, mTaskEntity?.sendTaskPicList?.map {
            it.serviceImageUrl() ?: ""
        } ?: Lists.newArrayList())

        binding.configImageList.removeAllViews()
        // Example: status "0" preselects result "1" (已完成), status "3" preselects "4" (超期完成), and
        // any other status such as "2" switches the screen to read-only.
        if (isEdit) {
            mResultViewHolder = ChildInputSelectViewHolder.create(binding.configImageList)
            // The arrow is hidden by default and shown again only for the two editable statuses.
            mResultViewHolder!!.binding.iconArrow.visibility = View.GONE
            if (mTaskEntity?.executeStatus == "0") {
                mResultViewHolder!!.bindData(true, "结果", "请选择")
                mResultViewHolder!!.binding.iconArrow.visibility = View.VISIBLE
                // data, not the displayed text, is what submit sends as executeStatus.
                mResultViewHolder!!.data = "1"
                mResultViewHolder!!.binding.editType.setText("已完成")
            } else if (mTaskEntity?.executeStatus == "3") {
                if (isEdit) {
                    mResultViewHolder!!.bindData(true, "结果", "请选择")
                    mResultViewHolder!!.binding.editType.setText("超期完成")
                    mResultViewHolder!!.data = "4"
                    mResultViewHolder!!.binding.iconArrow.visibility = View.VISIBLE
                } else {
                    isEdit = false
                }
            } else {
                isEdit = false
            }
        }

        // Re-checked because the block above may have just cleared isEdit.
        if (isEdit) {
            mLocationViewHolder = ChildLocationViewHolder.create(binding.configImageList)
            mLocationViewHolder!!.bindData(false, "定位")

            if (isEdit) {
                mLocationViewHolder!!.binding.iconRefresh.visibility = View.VISIBLE
            } else {
                mLocationViewHolder!!.binding.iconRefresh.visibility = View.INVISIBLE
            }

            // The location result is written to the holder created here
            val locationViewHolder = mLocationViewHolder!!
            locationViewHolder.binding.iconRefresh.onClick {
                if (mQueryLocUtil == null) {
                    mQueryLocUtil = QueryLocUtil(requireActivity())
                }
                setProgressVisible(true)
                // The callback hides the progress, stores the fix in latitude/longitude and shows
                // the returned address (empty if null).
                mQueryLocUtil!!.queryLoc {
                    setProgressVisible(false)
                    latitude = it.latitude
                    longitude = it.longitude
                    locationViewHolder.binding.address.text = it.address ?: ""
                }
            }

            // Shows the saved address first. The delayed auto-tap then replaces it with the
            // current location; isAdded skips the tap if the fragment has detached within the 500
            // ms.
            mLocationViewHolder?.binding?.address?.text = mTaskEntity?.address ?: ""
            mLocationViewHolder?.binding?.iconRefresh?.postDelayed({
                if (isAdded) mLocationViewHolder?.binding?.iconRefresh?.performClick()
            }, 500)

            mNoticeViewHolder = ChildEditMultipleInputViewHolder.create(binding.configImageList)
            mNoticeViewHolder!!.bindData(false, "执行说明", "请输入执行说明")

            if (isEdit) {
                mNoticeViewHolder!!.binding.edit.setEnabled(true)
            } else {
                mNoticeViewHolder!!.binding.edit.setEnabled(false)
            }
            // Pre-fills notes with any summary already saved on the task.
            mNoticeViewHolder!!.binding.edit.setText(mTaskEntity?.summary ?: "")

            // The photo holder collects the execution pictures that submit requires, and picker
            // results reach it through onActivityResult.
            mPhotoViewHolder = ChildPhotoViewHolder.create(binding.configImageList, 0)
            mPhotoViewHolder!!.bindData(true, 5, "执行图片", mViewModel)
        } else {
            // Read-only summary: status, summary, address and execution photos.
            binding.titleImage.setText("任务执行")
            binding.configImageList.removeAllViews()

            val holder = ChildStyle3ViewHolder.create(binding.configImageList)
            holder.bindData("任务状态", "")

            // Maps the status code to a label and colour. An unrecognised code leaves the empty
            // value given to bindData.
            when (mTaskEntity?.executeStatus) {
                "0" -> {
                    holder.binding.childValue.setText("待执行")
                    holder.binding.childValue?.setTextColor(getCompatColor(requireContext(),R.color.color_1556AD))
                }
                "1" -> {
                    holder.binding.childValue.setText("已完成")
                    holder.binding.childValue?.setTextColor(getCompatColor(requireContext(),R.color.color_00a858))
                }
                "2" -> {
                    holder.binding.childValue.setText("已回绝")
                    holder.binding.childValue?.setTextColor(getCompatColor(requireContext(),R.color.color_D90C35))
                }
                "3" -> {
                    holder.binding.childValue.setText("已过期")
                    holder.binding.childValue?.setTextColor(getCompatColor(requireContext(),R.color.color_999999))
                }
            }

            val holder2 = ChildStyle3ViewHolder.create(binding.configImageList)
            holder2.bindData("总结", mTaskEntity?.summary ?: "")

            val holder3 = ChildStyle3ViewHolder.create(binding.configImageList)
            holder3.bindData("定位", mTaskEntity?.address ?: "")

            val holderImage = ChildStyleImageViewHolder.create(binding.configImageList)
            holderImage.bindData("照片", 3, mTaskEntity?.executeTaskPicList?.map {
                it.serviceImageUrl() ?: ""
            } ?: Lists.newArrayList())
        }

        if (isEdit) {
            binding.btnCancel.visibility = View.VISIBLE
            // Opens TaskUpdateUserFragment to choose a new executor; the choice comes back as a
            // TaskUpdateUserEvent.
            binding.btnCancel.onClick {
                IntentBuilder.Builder()
                    .putExtra("KEY_TITLE", "执行人")
                    .startParentActivity(requireActivity(), TaskUpdateUserFragment::class.java)
            }
            // Salesman users cannot reassign, so the button is hidden again.
            if (Global.instance().roleSalesman()) {
                binding.btnCancel.visibility = View.GONE
            }
            binding.btnSubmit.visibility = View.VISIBLE
            binding.btnSubmit.onClick {
                // The address is taken from the location holder's current text, trimmed.
                val map = HashMap<String, Any?>()
                map["id"] = receveId
                map["taskId"] = mTaskEntity?.taskId
                map["address"] = mLocationViewHolder?.binding?.address?.text?.trim()?.toString()

                // Checks run in order: result first, then photos. Either failure shows a toast and
                // sends nothing, and progress appears only once the request goes out.
                if (TextUtils.isEmpty(mResultViewHolder?.data)) {
                    ToastUtils.showLong("请选择执行结果")
                    return@onClick
                }
                map["executeStatus"] = mResultViewHolder?.data
                map["summary"] = mNoticeViewHolder?.binding?.edit?.text?.toString()?.trim()
                if (mPhotoViewHolder?.data.isNullOrEmpty()) {
                    ToastUtils.showLong("请上传执行图片")
                } else {
                    map["executeTaskPicList"] = mPhotoViewHolder!!.data
                    setProgressVisible(true)
                    mViewModel.taskUpdate(map)
                }
            }
        } else {
            binding.btnCancel.visibility = View.GONE
            binding.btnSubmit.visibility = View.GONE
        }
        // Runs at the end of every setDataView, in both modes.
        mViewModel.workWatermark()
    }

    /**
     * Hold the last fix from the location refresh callback.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    override fun initData() {
        // The progress stays visible until the detail observer hides it.
        setProgressVisible(true)
        mViewModel.taskDetail2(receveId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location helper.
        mQueryLocUtil?.onDestroyView()
    }

    /**
     * Shows progress for 500 ms before opening the confirm dialog; the request is sent only if the
     * user confirms. event.data is force-unwrapped, so a null payload throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TaskUpdateUserEvent) {
        setProgressVisible(true)
        requireView().postDelayed({
            setProgressVisible(false)
            TaskChangeConfirmDialog.show(baseActivity) {
                // The dialog result is cast to Boolean, so any other type throws here.
                if (it as Boolean) {
                    val map = HashMap<String, Any?>()
                    map["receverCode"] = event.data!!.underlingUserCode
                    map["receverName"] = event.data!!.underlingFullName
                    map["receverOrgCode"] = event.data!!.underlingOrgCode
                    map["receverOrgName"] = event.data!!.underlingOrgName
                    map["receverPosCode"] = event.data!!.underlingPositionCode
                    map["receverPosName"] = event.data!!.underlingPositionName
                    map["taskId"] = mTaskEntity?.taskId
                    // Unlike submit, this uses the loaded task's own receveId rather than the
                    // intent's.
                    map["id"] = mTaskEntity?.receveId
                    setProgressVisible(true)
                    mViewModel.taskUpdateUser(map)
                }
            }
        }, 500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards picker or camera results so chosen images reach the photo holder. The trailing
        // callback does nothing.
        mPhotoViewHolder?.onActivityResult(requestCode, resultCode, data) {

        }
    }

    /**
     * Layout that initView binds to through FragmentTaskDetailLayoutBinding.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_task_detail_layout
    }
}
