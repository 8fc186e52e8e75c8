/*
 * Shows one report application for approval and lets the viewer approve or reject it. The
 * time-interval dictionary loads first, then the application detail, because the time label looks
 * up the interval in the dictionary map. The detail fills the date, content, photos and the two
 * processor names. Approve and reject buttons appear only for status "1" or "2", depending on the
 * current account. Approving sets status "3", rejecting sets "4" with a reason; both send the
 * entity, post ApprovalStatusEvent and finish.
 */
package com.biz.dayao.ui.work.approval

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.entity.rep.ApplyEntity
import com.biz.dayao.entity.rep.DictEntity
import com.biz.dayao.databinding.FragmentApprovalApplyEditLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.dialog.RejectedReasonDialog
import com.biz.dayao.ui.work.apply.AddUserNoTitleViewHolder
import com.biz.dayao.util.Lists
import com.biz.dayao.widget.config.PhotoShowViewHolder
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class ApprovalApplyFragment : BaseLiveDataFragment<ApprovalViewModel>() {

    var applyCode: String? = null

    lateinit var binding: FragmentApprovalApplyEditLayoutBinding

    override fun getLayout(): Int = R.layout.fragment_approval_apply_edit_layout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViewModel(ApprovalViewModel::class.java)
    }

    override fun initView() {
        setTitle("报备申请")
        observeErrorLiveData(mViewModel)
        // The code comes from the host activity's intent and may be null; it is passed on to
        // applyDetail unchecked.
        applyCode = activity?.intent?.getStringExtra("KEY_ID")
        binding = FragmentApprovalApplyEditLayoutBinding.bind(requireView())
        setProgressVisible(true)
        // The detail request is nested in the dictionary callback so mapTime is filled before the
        // time text is built.
        mViewModel.dictData("sfa_report_time") { list ->
            setDictList(list)
            mViewModel.applyDetail(applyCode) { entity ->
                setProgressVisible(false)
                binding.applyTime.text =
                    (entity?.reportDate ?: "") + "  " + if (mapTime.containsKey(entity?.timeInterval)) mapTime[entity?.timeInterval] else ""
                binding.applyData.text = entity?.reportContent ?: ""
                binding.configImageList.apply {
                    removeAllViews()
                    val holder = PhotoShowViewHolder.create(this)
                    // A null entity or file list gives an empty photo list, so the holder is still
                    // bound.
                    val list = entity?.fileList?.map { it.serviceImageUrl() } ?: Lists.newArrayList()
                    holder.bindData(3, list)
                }
                binding.configUserList.apply {
                    val holder = AddUserNoTitleViewHolder.create(this)
                    val firstProcessName = entity?.firstProcessName ?: ""
                    val secondProcessName = entity?.secondProcessName ?: ""
                    // Null names become empty strings, so exactly two entries are always passed.
                    holder.bindUser(Lists.newArrayList(firstProcessName, secondProcessName))
                }
                // Both buttons start hidden; only status "1" or "2" can reveal them.
                binding.btnCancel.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
                if (entity?.processStatus == "1" || entity?.processStatus == "2") {
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.btnCancel.onClick {
                        ApprovalConfirmDialog.show(baseActivity, "确定要驳回该审批吗？") {
                            if (it) {
                                showRejectedReasonDialog(entity)
                            }
                        }
                    }
                    binding.btnSubmit.visibility = View.VISIBLE
                    binding.btnSubmit.onClick {
                        ApprovalConfirmDialog.show(baseActivity, "确定要通过该审批吗？") {
                            if (it) {
                                // The loaded entity is changed in place and sent back as the
                                // request.
                                entity?.processStatus = "3"
                                setProgressVisible(true)
                                mViewModel.applyProcessHandle(entity) {
                                    setProgressVisible(false)
                                    ToastUtils.showLong("提交成功！")
                                    EventBus.getDefault().post(ApprovalStatusEvent())
                                    finish()
                                }
                            }
                        }
                    }

                    // With status "1", the account that matches secondProcessAccount gets no
                    // buttons; with status "2", the one that matches firstProcessAccount gets
                    // none.
                    if (entity?.processStatus == "1" && TextUtils.equals(entity?.secondProcessAccount, Global.instance().account)) {
                        binding.btnSubmit.visibility = View.GONE
                        binding.btnCancel.visibility = View.GONE
                    }
                    if (entity?.processStatus == "2" && TextUtils.equals(entity?.firstProcessAccount, Global.instance().account)) {
                        binding.btnSubmit.visibility = View.GONE
                        binding.btnCancel.visibility = View.GONE
                    }

                    // Inside this branch the creator never sees the bottom bar; for any other
                    // status its visibility is left as laid out.
                    if (entity?.createAccount.equals(Global.instance().userInfo?.userName)) {
                        binding.bottomLayout.visibility = View.GONE
                    } else {
                        binding.bottomLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Maps dictCode to dictValue for the "sfa_report_time" dictionary.
     */
    var mapTime = HashMap<String, String>()

    fun setDictList(list: List<DictEntity>?) {
        // Cleared first so a reload does not keep stale codes; duplicate codes keep the last
        // value.
        mapTime.clear()
        list?.forEach { mapTime[it.dictCode ?: ""] = it.dictValue ?: "" }
    }

    /**
     * 显示驳回原因弹窗
     */
    private fun showRejectedReasonDialog(item: ApplyEntity) {
        val dialog = RejectedReasonDialog()
        activity?.supportFragmentManager?.let {
            dialog.show(it, "") {
                // An empty reason keeps the dialog open with a toast; it is dismissed only once a
                // reason is given.
                if (TextUtils.isEmpty(dialog.getReason())) {
                    showToast("请输入驳回原因")
                } else {
                    item.processRemark = dialog.getReason()
                    dialog.dismiss()
                    // Rejection uses status "4", then follows the same submit, event and finish
                    // path as approval.
                    item.processStatus = "4"
                    setProgressVisible(true)
                    mViewModel.applyProcessHandle(item) {
                        setProgressVisible(false)
                        ToastUtils.showLong("提交成功！")
                        EventBus.getDefault().post(ApprovalStatusEvent())
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Left empty: all loading happens in initView.
     */
    override fun initData() {

    }
}
