/*
 * Shows one report application read-only when an id arrives in the intent, or a blank form with
 * the direct superior filled in when it does not. initView appends rows to configList in a fixed
 * order: date and time slot, content, attachments, approvers, then a hidden rejection-reason row.
 * It then observes the view model's LiveData. initData chooses between loading the detail and
 * looking up the superior, and the detail observer locks the rows and sets button visibility. An
 * ApplyStatusEvent delivered on the main thread reruns initData, which reloads the page.
 */
package com.biz.dayao.ui.work.apply

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentApplyEditLayoutBinding
import com.biz.dayao.entity.rep.ApplyEntity
import com.biz.dayao.entity.rep.ParentUserEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.ChildEdit2InputViewHolder
import com.biz.dayao.widget.config.ChildEditMultipleInputViewHolder
import com.biz.dayao.widget.config.ChildPhotoViewHolder
import com.biz.dayao.widget.timepicker.SelectedDictPickerUtil
import com.biz.dayao.widget.timepicker.SelectedPickerUtil
import com.biz.dayao.widget.timepicker.TimePickerUtil
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplyDetailFragment : BaseLiveDataFragment<ApplyViewModel>() {

    /**
     * Read from the intent's "KEY_ID"; null or empty sends initData down the superior-lookup path
     * instead of loading a detail.
     */
    private var dataId: String? = null
    lateinit var binding: FragmentApplyEditLayoutBinding
    var mChildEdit2InputViewHolder: ChildEdit2InputViewHolder? = null
    private var mChildEditMultipleInputViewHolder: ChildEditMultipleInputViewHolder? = null
    private var mMessageViewHolder: ChildEditMultipleInputViewHolder? = null
    private var mChildPhotoViewHolder: ChildPhotoViewHolder? = null
    var mSelectedPickerUtil: SelectedDictPickerUtil? = null
    private var mUserSelectedPickerUtil: SelectedPickerUtil? = null
    var mApplyEntity: ApplyEntity? = null

    override fun getLayout(): Int = R.layout.fragment_apply_edit_layout
    private var mAddUserViewHolder: AddUserViewHolder? = null
    private var mParentUserEntity: ParentUserEntity? = null
    private var mTowUserEntity: ParentUserEntity? = null
    /**
     * Read from "KEY_BOOLEAN"; when false, the detail observer hides both buttons whatever the
     * status.
     */
    private var isSelf: Boolean = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach, so mViewModel exists before initView and initData use it.
        initViewModel(ApplyViewModel::class.java)
    }

    override fun initView() {
        setTitle("报备申请")
        observeErrorLiveData(mViewModel)
        binding = FragmentApplyEditLayoutBinding.bind(requireView())
        dataId = activity?.intent?.getStringExtra("KEY_ID")
        isSelf = activity?.intent?.getBooleanExtra("KEY_BOOLEAN", false) ?: false

        // Clears configList so the rows created below appear only in this order.
        binding.configList.removeAllViews()
        mChildEdit2InputViewHolder = ChildEdit2InputViewHolder.create(binding.configList).apply {
            bindData(false, "报备日期")
            binding.editType1.hint = "默认当天日期"
            binding.editType1.onClick {
                // The picker is created on first tap and reused; it is initialised at its
                // declaration near the end of the class.
                if (mTimePickerUtil == null) {
                    mTimePickerUtil = TimePickerUtil(requireContext())
                }
                // The start time is reset to now on every tap; the field's current text is passed
                // as the preset, and the chosen value is written back.
                mTimePickerUtil!!.setStartTime(System.currentTimeMillis())
                mTimePickerUtil!!
                    .openTime(binding.editType1.text.toString()) {
                        binding.editType1.setText(it)
                    }
            }
            binding.editType2.setText("")
            binding.editType2.onClick {
                setProgressVisible(true)
                // The dictionary is fetched on every tap, and the progress indicator set here is
                // cleared in the callback.
                mViewModel.dictData("sfa_report_time") {
                    setProgressVisible(false)
                    if (mSelectedPickerUtil == null) {
                        mSelectedPickerUtil = SelectedDictPickerUtil(requireContext())
                    }
                    mSelectedPickerUtil!!.setTitle("请选择")
                    mSelectedPickerUtil!!.openSelect(it, binding.editType2.text.toString()) { dictEntity ->
                        binding.editType2.setText(dictEntity?.dictValue)
                        // The row shows dictValue but keeps dictCode in data2.
                        data2 = dictEntity?.dictCode
                    }
                }
            }
        }

        mChildEditMultipleInputViewHolder = ChildEditMultipleInputViewHolder.create(binding.configList).apply {
            bindData(false, "报备事项", "请输入报备事项")
        }
        mChildPhotoViewHolder = ChildPhotoViewHolder.create(binding.configList, 0).apply {
            bindData(false, 3, "添加附件", mViewModel)
        }

        mAddUserViewHolder = AddUserViewHolder.create(binding.configList).apply {
            // KEY_BOOLEAN is true only when the tapped approver is at index 0.
            onItemClick = {
                IntentBuilder.Builder()
                    .putExtra("KEY_DATA", mTowUserEntity?.userName)
                    .putExtra("KEY_BOOLEAN", it == 0)
                    .startParentActivity(requireActivity(), ApplyUserFragment::class.java)
            }
            bindData(false, "审批人")
            // A placeholder label that findParentUserLiveData replaces with the superior's full
            // name.
            bindUser(Lists.newArrayList("直属上级"))
            binding.iconAddUser.onClick {
                IntentBuilder.Builder()
                    .putExtra("KEY_DATA", mTowUserEntity?.userName)
                    .putExtra("KEY_BOOLEAN", false)
                    .startParentActivity(requireActivity(), ApplyUserFragment::class.java)
            }
        }

        mMessageViewHolder = ChildEditMultipleInputViewHolder.create(binding.configList).apply {
            bindData(false, "驳回原因", "")
        }
        // Stays hidden unless a loaded detail has processStatus "4".
        mMessageViewHolder?.itemView?.visibility = View.GONE

        // In detail mode the submit button is relabelled and opens EditApplyFragment with the same
        // id.
        binding.btnSubmit.text = "编辑"
        binding.btnSubmit.onClick {
            IntentBuilder.Builder()
                .putExtra("KEY_ID", dataId)
                .startParentActivity(requireActivity(), EditApplyFragment::class.java)
        }

        mViewModel.findParentUserLiveData.observe(this) {
            setProgressVisible(false)
            mParentUserEntity = it
            // A null fullName becomes an empty label rather than a missing row.
            mAddUserViewHolder?.bindUser(Lists.newArrayList(mParentUserEntity?.fullName ?: ""))
        }
        mViewModel.applyResultLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("提交成功！")
            // Posting ApplyStatusEvent lets subscribers, including this class's event handler,
            // reload their data before this screen finishes.
            EventBus.getDefault().post(ApplyStatusEvent())
            finish()
        }
        mViewModel.applyDetailLiveData.observe(this) {
            setProgressVisible(false)
            mApplyEntity = it
            // Every input is disabled so the loaded application is read-only.
            mChildEdit2InputViewHolder?.binding?.editType1?.isEnabled = false
            mChildEdit2InputViewHolder?.binding?.editType2?.isEnabled = false
            mChildEditMultipleInputViewHolder?.binding?.edit?.isEnabled = false
            mChildPhotoViewHolder?.mPhotoUiUtil?.setSettingEdit(false)
            mAddUserViewHolder?.binding?.iconAddUser?.isEnabled = false
            mChildEdit2InputViewHolder?.binding?.editType1?.setText(mApplyEntity?.reportDate ?: "")
            // The dictionary is fetched again to map the stored timeInterval code to its display
            // text. Every entry is checked, so with several matches the last one wins; for
            // example, code "2" shows the dictValue of the entry whose dictCode is "2".
            mViewModel.dictData("sfa_report_time") {
                it.forEach {
                    if (TextUtils.equals(it.dictCode, mApplyEntity?.timeInterval)) {
                        mChildEdit2InputViewHolder?.binding?.editType2?.apply {
                            text = it.dictValue ?: ""
                        }
                        mChildEdit2InputViewHolder?.data2 = it.dictCode
                    }
                }
            }
            mChildEditMultipleInputViewHolder?.binding?.edit?.setText(mApplyEntity?.reportContent ?: "")
            mChildPhotoViewHolder?.setPhotoNoDel(mApplyEntity?.fileList)
            // Both approvers are shown, and a null name becomes an empty string.
            mAddUserViewHolder?.bindUser(Lists.newArrayList(mApplyEntity?.firstProcessName ?: "", mApplyEntity?.secondProcessName ?: ""))
            // All buttons and the reason row are reset to hidden first, so a reload never keeps
            // visibility left over from an earlier status.
            binding.btnCancel.visibility = View.GONE
            binding.btnSubmit.visibility = View.GONE
            mMessageViewHolder?.itemView?.visibility = View.GONE
            // Status "1" shows cancel and submit; "4" shows submit plus the read-only rejection
            // reason; any other status leaves all of them hidden.
            if (mApplyEntity?.processStatus == "1") {
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.VISIBLE
            } else if (mApplyEntity?.processStatus == "4") {
                binding.btnSubmit.visibility = View.VISIBLE
                mMessageViewHolder?.itemView?.visibility = View.VISIBLE
                mMessageViewHolder?.binding?.edit?.isEnabled = false
                mMessageViewHolder?.binding?.edit?.setText(mApplyEntity?.processRemark ?: "")
            }
            // Applied last, so it overrides the status branches.
            if (!isSelf) {
                binding.btnCancel.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
            }
        }
        // The success callback for applySendMessage, triggered by the cancel button wired in
        // initData.
        mViewModel.applySendMessageLiveData.observe(this) {
            setProgressVisible(false)
            ToastUtils.showLong("催办成功！")
        }
    }

    override fun initData() {
        // This runs before the detail arrives, so the detail observer's later visibility rules
        // decide whether this cancel button stays visible.
        if (!TextUtils.isEmpty(dataId)) {
            setProgressVisible(true)
            mViewModel.applyDetail(dataId!!)
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnCancel.onClick {
                setProgressVisible(true)
                mViewModel.applySendMessage(dataId ?: "")
            }
        } else {
            // With no id, only the superior is looked up, and its result fills the approver row.
            mViewModel.findParentUser()
        }
    }

    private var mTimePickerUtil: TimePickerUtil? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ApplyStatusEvent) {
        // Reloads the detail, or the superior when there is no id, whenever an ApplyStatusEvent
        // arrives.
        initData()
    }

}
