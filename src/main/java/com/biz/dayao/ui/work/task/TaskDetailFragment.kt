/*
 * Shows one task's details and, for the task's sender, offers delete and edit while the task is
 * still pending. The task is either parsed from JSON in the host activity's intent or fetched by
 * id through TaskViewModel, whose detail LiveData stores the entity and calls setDataView. The
 * update, reassign and delete responses all show a toast, post AddTaskEvent and close the screen.
 * An AddTaskEvent reloads through initData, and a TaskUpdateUserEvent asks for confirmation before
 * sending a reassignment map to the view model. initData relies on dataId and binding, which
 * initView sets.
 */
package com.biz.dayao.ui.work.task

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentTaskDetailLayoutBinding
import com.biz.dayao.entity.rep.TaskEntity
import com.biz.dayao.ext.getCompatColor
import com.biz.dayao.ext.onClick
import com.biz.dayao.location.QueryLocUtil
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.ListFirst
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildInputSelectViewHolder
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.biz.dayao.widget.config.ChildStyle3ViewHolder
import com.biz.dayao.widget.config.ChildStyleImageViewHolder
import com.biz.dayao.widget.config.PhotoShowViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskDetailFragment : BaseLiveDataFragment<TaskViewModel>() {
    /**
     * The task being shown, replaced by each detail response or by the intent JSON; click handlers
     * and the reassignment map read it when they run, not when they are attached.
     */
    private var mTaskEntity: TaskEntity? = null

    /**
     * True only when the host intent's KEY_BOOLEAN extra is true; without it the delete and edit
     * buttons stay hidden.
     */
    private var isMy: Boolean = false

    /**
     * Taken from KEY_ID; when it is empty, initData parses KEY_DATA instead of fetching.
     */
    var dataId: String? = null
    lateinit var binding: FragmentTaskDetailLayoutBinding

    private var mQueryLocUtil: QueryLocUtil? = null
    private var mPhotoViewHolder: ChildPhotoViewHolder? = null
    /**
     * Assigned only in setDataView's branch for tasks without execution entries.
     */
    private var mResultViewHolder: ChildInputSelectViewHolder? = null

    override fun getLayout(): Int {
        return R.layout.fragment_task_detail_layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach, which the Android lifecycle runs before any view exists, so
        // mViewModel is ready for initView.
        initViewModel(TaskViewModel::class.java)
    }

    override fun initView() {
        setTitle("任务详情")
        observeErrorLiveData(mViewModel)
        // Falls back to false when there is no activity or no such extra.
        isMy = activity?.intent?.getBooleanExtra("KEY_BOOLEAN", false) ?: false
        dataId = activity?.intent?.getStringExtra("KEY_ID")
        binding = FragmentTaskDetailLayoutBinding.bind(requireView())
        // Each detail response replaces the stored entity and redraws the whole screen.
        mViewModel.taskDetailLiveData.observe(this) {
            mTaskEntity = it
            setProgressVisible(false)
            setDataView()
        }

        mViewModel.taskUpdateLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            // Posting before finish lets other subscribers refresh their lists; this fragment also
            // receives it and reloads through initData.
            EventBus.getDefault().post(AddTaskEvent())
            finish()
        }

        mViewModel.taskUpdateUserLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            EventBus.getDefault().post(AddTaskEvent())
            finish()
        }

        mViewModel.taskDeleteLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("删除成功！")
            EventBus.getDefault().post(AddTaskEvent())
            finish()
        }
    }

    private fun setDataView() {
        // The raw title code is shown first and replaced by the dictValue of the SFA_task_title
        // entry whose dictCode equals it; with no match the code stays.
        binding.taskValue.text = mTaskEntity?.taskTitle ?: ""
        mViewModel.dictData("SFA_task_title") {
            it.forEach {
                if (TextUtils.equals(it.dictCode, mTaskEntity?.taskTitle ?: "")) {
                    binding.taskValue.text = "${it?.dictValue}"
                }
            }
        }
        binding.sendUser.text = mTaskEntity?.findSenderName() ?: ""
        binding.user.text = mTaskEntity?.findReceverName() ?: ""
        binding.userCopy.text = mTaskEntity?.findLastReceverName() ?: ""
        binding.objectValue.text = mTaskEntity?.taskObjectsStr ?: ""
        binding.endData.text = mTaskEntity?.endDate ?: ""

        binding.content.text = mTaskEntity?.content ?: ""

        // Rows are cleared before being added, so repeated calls after a reload do not duplicate
        // them.
        binding.imageList.removeAllViews()
        val holder = PhotoShowViewHolder.create(binding.imageList)
        // Photos with no URL become empty strings, and a missing list becomes an empty one.
        holder.bindData(3, mTaskEntity?.sendTaskPicList?.map { it.serviceImageUrl() ?: "" }
                ?: Lists.newArrayList())

        binding.configImageList.removeAllViews()
        // A null receveRespVos counts as size 0 and falls to the read-only status row below.
        if ((mTaskEntity?.receveRespVos?.size ?: 0) > 0) {
            binding.titleImage.text = "任务执行"
            binding.configImageList.removeAllViews()


            val holderStatus = ChildStyle3ViewHolder.create(binding.configImageList)
            holderStatus.bindData("任务状态", "")
            // Codes "0" to "3" each set a label and colour; any other value leaves the value
            // empty, as bound just above.
            when (mTaskEntity?.findReceveRespVosStatus()) {
                "0" -> {
                    holderStatus.binding.childValue?.text = "待执行"
                    holderStatus.binding.childValue?.setTextColor(getCompatColor(requireContext(), R.color.color_1556AD))
                }
                "1" -> {
                    holderStatus.binding.childValue?.text = "已完成"
                    holderStatus.binding.childValue?.setTextColor(getCompatColor(requireContext(), R.color.color_00a858))
                }
                "2" -> {
                    holderStatus.binding.childValue?.text = "已回绝"
                    holderStatus.binding.childValue?.setTextColor(getCompatColor(requireContext(), R.color.color_D90C35))
                }
                "3" -> {
                    holderStatus.binding.childValue?.text = "已过期"
                    holderStatus.binding.childValue?.setTextColor(getCompatColor(requireContext(), R.color.color_999999))
                }
            }

            val holderResult = ChildStyle3ViewHolder.create(binding.configImageList)
            // Summary, address and photos all come from the first entry of receveRespVos only.
            holderResult.bindData("总结", ListFirst.first(mTaskEntity?.receveRespVos)?.summary ?: "")

            val holderAddress = ChildStyle3ViewHolder.create(binding.configImageList)
            holderAddress.bindData("定位", ListFirst.first(mTaskEntity?.receveRespVos)?.address ?: "")


            val holderImages = ChildStyleImageViewHolder.create(binding.configImageList)
            holderImages.bindData("照片", 3, ListFirst.first(mTaskEntity?.receveRespVos)?.executeTaskPicList?.map { it.serviceImageUrl() ?: "" }
                    ?: Lists.newArrayList())
        } else {
            binding.titleImage.text = "执行结果"
            binding.configImageList.removeAllViews()
            mResultViewHolder = ChildInputSelectViewHolder.create(binding.configImageList)
            // The arrow is hidden because the row only displays the status; the !! throws if the
            // binding or the arrow view is null.
            mResultViewHolder?.binding?.iconArrow!!.visibility = View.GONE
            mResultViewHolder?.bindData(false, "任务状态", "")
            // This status comes from findReceveNoStatus and also knows "4", which shows in the
            // same green as completed.
            when (mTaskEntity?.findReceveNoStatus()) {
                "0" -> {
                    mResultViewHolder?.binding?.editType?.text = "待执行"
                    mResultViewHolder?.binding?.editType?.setTextColor(getCompatColor(requireContext(), R.color.color_1556AD))
                }
                "1" -> {
                    mResultViewHolder?.binding?.editType?.text = "已完成"
                    mResultViewHolder?.binding?.editType?.setTextColor(getCompatColor(requireContext(), R.color.color_00a858))
                }
                "4" -> {
                    mResultViewHolder?.binding?.editType?.text = "超期完成"
                    mResultViewHolder?.binding?.editType?.setTextColor(getCompatColor(requireContext(), R.color.color_00a858))
                }
                "2" -> {
                    mResultViewHolder?.binding?.editType?.text = "已回绝"
                    mResultViewHolder?.binding?.editType?.setTextColor(getCompatColor(requireContext(), R.color.color_D90C35))
                }
                "3" -> {
                    mResultViewHolder?.binding?.editType?.text = "已超期"
                    mResultViewHolder?.binding?.editType?.setTextColor(getCompatColor(requireContext(), R.color.color_999999))
                }
            }
        }

        // Both buttons show only for the sender's own task with status "0"; in every other case
        // they are hidden.
        if (isMy) {
            if (mTaskEntity?.findReceveNoStatus() == "0") {
                binding.btnCancel.text = "删除"
                binding.btnSubmit.text = "编辑"
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.VISIBLE

                // Handlers are set again on each setDataView call and read mTaskEntity when
                // clicked.
                onClick(binding.btnCancel) {
                    TaskDeleteConfirmDialog.show(baseActivity) {
                        if (it) {
                            setProgressVisible(true)
                            // Deletion sends the id of the first receveRespNoVos entry, not the
                            // task's own id.
                            mViewModel.workTaskDelete(ListFirst.first(mTaskEntity?.receveRespNoVos)?.id)
                        }
                    }
                }

                onClick(binding.btnSubmit) {
                    // Edit opens AddTaskFragment with the task id under KEY_ID.
                    IntentBuilder.Builder()
                            .putExtra("KEY_ID", mTaskEntity?.id)
                            .startParentActivity(requireActivity(), AddTaskFragment::class.java)
                }

            } else {
                binding.btnCancel.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
            }
        } else {
            binding.btnCancel.visibility = View.GONE
            binding.btnSubmit.visibility = View.GONE
        }
    }

    override fun initData() {
        if (TextUtils.isEmpty(dataId)) {
            // Gson returns null for a missing extra, which leaves every field blank in
            // setDataView.
            mTaskEntity = Gson().fromJson(activity?.intent?.getStringExtra("KEY_DATA"), object : TypeToken<TaskEntity>() {}.type)
            // An empty id falls back to receveId; for example, id "" with receveId "R1" becomes
            // "R1", which edit and the reassignment map then use.
            if (TextUtils.isEmpty(mTaskEntity?.id)) {
                mTaskEntity?.id = mTaskEntity?.receveId
            }
            setDataView()
        } else {
            setProgressVisible(true)
            // The progress indicator stays on until taskDetailLiveData delivers.
            mViewModel.taskDetail(dataId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mQueryLocUtil?.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: AddTaskEvent) {
        // On the intent JSON path this re-parses the same extra, so only the id path fetches new
        // data.
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: TaskUpdateUserEvent) {
        setProgressVisible(true)
        // Progress shows for 500 ms before the confirmation dialog opens on the fragment's view.
        requireView().postDelayed({
            setProgressVisible(false)
            TaskChangeConfirmDialog.show(baseActivity) {
                if (it) {
                    val map = HashMap<String, String?>()
                    // Read only after confirmation; the !! throws if the event carries no data.
                    val data = event.data!!
                    map["receverCode"] = data.underlingUserCode
                    map["receverName"] = data.underlingFullName
                    map["receverOrgCode"] = data.underlingOrgCode
                    map["receverOrgName"] = data.underlingOrgName
                    map["receverPosCode"] = data.underlingPositionCode
                    map["receverPosName"] = data.underlingPositionName
                    // Task ids come from the entity as it stands when the user confirms.
                    map["taskId"] = mTaskEntity?.taskId
                    map["id"] = mTaskEntity?.id
                    setProgressVisible(true)
                    mViewModel.taskUpdateUser(map)
                }
            }
        }, 500L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on with an empty callback; nothing happens while mPhotoViewHolder is
        // null.
        mPhotoViewHolder?.onActivityResult(requestCode, resultCode, data) {
        }
    }
}
