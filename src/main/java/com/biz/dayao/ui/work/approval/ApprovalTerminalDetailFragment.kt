/*
 * Shows one terminal's details for approval and lets the first approver approve or reject it.
 * onAttach creates the approval view model and the terminal-detail view model. initView then reads
 * the intent extras and observes the detail LiveData before it requests the detail by client code.
 * Each emission fills the header, rebuilds the reject-reason box and chooses which controls to
 * show from processStatus. Approve sends status "3", and reject sends "4" with a reason. Both then
 * post ApprovalStatusEvent and finish.
 */
package com.biz.dayao.ui.work.approval

import android.content.Context
import android.text.TextUtils
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.biz.dayao.Global
import com.biz.dayao.R
import com.biz.dayao.databinding.FragmentApprovalTerminalDetailLayoutBinding
import com.biz.dayao.entity.rep.VisitTerminalDetailEntity
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseLiveDataFragment
import com.biz.dayao.ui.daily.terminal.TerminalDetailEditViewModel
import com.biz.dayao.ui.dialog.RejectedReasonDialog
import com.biz.dayao.util.LogUtil
import com.biz.dayao.widget.config.ChildEditMultipleInputViewHolder
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 终端审批
 */
class ApprovalTerminalDetailFragment : BaseLiveDataFragment<ApprovalBusinessViewModel>() {
    /**
     * Bound in initView to the already-inflated view, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  binding: FragmentApprovalTerminalDetailLayoutBinding

    /**
     * Created in onAttach. initView passes it with !!, so initView relies on onAttach having run
     * first.
     */
    private var mTerminalDetailEditViewModel: TerminalDetailEditViewModel? = null
    private var mVisitTerminalDetailViewHolder: ApprovalTerminalDetailViewHolder? = null
    private var mMessageViewHolder: ChildEditMultipleInputViewHolder? = null

    /**
     * Latest entity from the LiveData. Both submit paths change its processStatus in place before
     * sending it.
     */
    private var mVisitTerminalDetailEntity: VisitTerminalDetailEntity? = null

    /**
     * "1" or "2" enables the buttons for the first approver, and "4" shows the stored rejection
     * remark.
     */
    private var processStatus: String? = null
    private var remark: String? = null
    //审批流程中的第一个审批人账号
    private var firstProcessAccount: String? = null

    private var createAccount: String? = null


    private var clientCode: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // initViewModel must set mViewModel before its error LiveData is observed on the next
        // lines.
        initViewModel(ApprovalBusinessViewModel::class.java)
        mTerminalDetailEditViewModel = registerViewModel(TerminalDetailEditViewModel::class.java)
        observeErrorLiveData(mViewModel)
        observeErrorLiveData(mTerminalDetailEditViewModel)
    }

    override fun initView() {
        setTitle("终端审批")

        // A missing processStatus extra is null and matches none of the status checks below, so
        // the buttons and remark stay hidden.
        clientCode = activity?.intent?.getStringExtra("KEY_ID")
        processStatus = activity?.intent?.getStringExtra("processStatus")
        remark = activity?.intent?.getStringExtra("remark")
        firstProcessAccount = activity?.intent?.getStringExtra("firstProcessAccount")
        createAccount = activity?.intent?.getStringExtra("createAccount")

        binding = FragmentApprovalTerminalDetailLayoutBinding.bind(requireView())
        mVisitTerminalDetailViewHolder = ApprovalTerminalDetailViewHolder(
            requireView(),  mTerminalDetailEditViewModel!!
        )



        // Runs on every emission. It hides everything and re-attaches the click handlers each
        // time, so a repeat emission starts again from the hidden state.
        mTerminalDetailEditViewModel?.terminalDetailLiveData?.observe(this) {
            setProgressVisible(false)
            mVisitTerminalDetailEntity = it
            mVisitTerminalDetailViewHolder?.bindData(mVisitTerminalDetailEntity)
            binding.userName.text = mVisitTerminalDetailEntity?.terminalName?:""
            binding.managerUser.text = mVisitTerminalDetailEntity?.modifyName?:""
            // The !! throws if the LiveData emits null.
            Glide
                .with(binding.userIcon)
                .load(mVisitTerminalDetailEntity!!.shopImagePath)
                .apply(RequestOptions().circleCrop())
                .into(binding.userIcon)
            binding.address.text = mVisitTerminalDetailEntity?.terminalAddress?:""

            binding.cardProduct.isVisible = false
            // Clearing the container first keeps earlier rows from staying in configList when the
            // data is emitted again.
            binding.configList.removeAllViews()
            mMessageViewHolder = ChildEditMultipleInputViewHolder.create(binding.configList).apply {
                bindData(false, "驳回原因", "")
            }


            //审批框隐藏
            mMessageViewHolder?.itemView?.isVisible = false
            //操作按钮都隐藏
            binding.btnCancel.isVisible = false
            binding.btnSubmit.isVisible = false
            LogUtil.print("---------processStatus:$processStatus----------")
            binding.btnCancel.onClick {
                showRejectedReasonDialog(mVisitTerminalDetailEntity)
            }

            binding.btnSubmit.onClick {

                // "3" marks approval. The entity itself is changed, so its status stays "3" even
                // if the request does not complete.
                mVisitTerminalDetailEntity?.processStatus = "3"
                setProgressVisible(true)
                //终端审批
                mViewModel?.terminalProcessHandle(mVisitTerminalDetailEntity) {
                    setProgressVisible(false)
                    ToastUtils.showLong("提交成功！")
                    //发送更新消息
                    EventBus.getDefault().post(ApprovalStatusEvent())
                    finish()
                }
            }


            //第一次审批人显示按钮
            if (((processStatus == "2") || (processStatus == "1")) && TextUtils.equals(firstProcessAccount, Global.instance().account)) {
                binding.btnSubmit.isVisible = true
                binding.btnCancel.isVisible = true
            }

            //审批未通过 显示驳回原因
            if (processStatus == "4") {
                binding.cardProduct.isVisible = true
                mMessageViewHolder?.itemView?.isVisible = true
                //加载驳回原因
                mMessageViewHolder?.binding?.edit?.isEnabled = false
                mMessageViewHolder?.binding?.edit?.setText(remark?:"")
            }

        }


        // Progress is shown here and hidden again by the observer when the detail arrives.
        setProgressVisible(true)
        mTerminalDetailEditViewModel?.terminalDetail(clientCode)
    }


    /**
     * An empty reason returns early from the dialog callback, which skips both dismiss and
     * submission. A reason is stored as processRemark with status "4" and sent through the same
     * terminalProcessHandle path as approval.
     */
    internal fun showRejectedReasonDialog(item: VisitTerminalDetailEntity?) {
        val dialog = RejectedReasonDialog()
        activity?.let { activity ->
            dialog.show(activity.supportFragmentManager, "") label@{
                if (TextUtils.isEmpty(dialog.reason)) {
                    showToast("请输入驳回原因")
                    return@label
                }
                item?.processRemark = dialog.reason
                //点击驳回原因dialog提交的时候，提交审批
                dialog.dismiss()

                item?.processStatus = "4"
                setProgressVisible(true)
                //终端审批
                mViewModel?.terminalProcessHandle(item) {
                    setProgressVisible(false)
                    ToastUtils.showLong("提交成功！")
                    //发送更新消息
                    EventBus.getDefault().post(ApprovalStatusEvent())
                    finish()
                }
            }
        }
    }

    /**
     * The base class inflates this layout, and initView binds to the resulting view.
     */
    override fun getLayout(): Int =R.layout.fragment_approval_terminal_detail_layout

    /**
     * Left empty because loading starts at the end of initView.
     */
    override fun initData() {
    }

}
