/*
 * Collects a comment for a given CommentReq and sends it through the billing view model. setData
 * has to be called before showing, because the confirm button does nothing while req is null.
 * Sending shows the progress dialog, and any answer from commentLiveData hides it; only a true
 * answer closes the dialog, so a failed send keeps the typed text for another try.
 */
package com.biz.dayao.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogExecuteCommentBinding
import com.biz.dayao.entity.rep.CommentReq
import com.biz.dayao.ext.onClick
import com.biz.dayao.viewmodel.BillingViewModel
import com.biz.dayao.ui.base.BaseDialogFragment
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Sends the entered text as the remark of the CommentReq from setData. Once the comment is
 * accepted the CommentReq is posted on the EventBus, so the open lists reload, and the dialog closes.
 */
class ExecuteCommentDialog : BaseDialogFragment<BillingViewModel>() {
    private lateinit var binding: DialogExecuteCommentBinding
    /**
     * Set only through setData and not saved to the arguments, so it is null after the system
     * recreates the fragment.
     */
    private var req: CommentReq? = null

    fun setData(req: CommentReq): ExecuteCommentDialog {
        this.req = req
        return this
    }

    /**
     * Scoped to this dialog, so its LiveData lives and ends with the dialog.
     */
    override fun initViewModel(): BillingViewModel =
        ViewModelProvider(this).get(BillingViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature is requested before any content is set, so the window reserves no
        // title bar.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_execute_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogExecuteCommentBinding.bind(view)
        // Observed on the view lifecycle, so a recreated view does not add a second observer.
        mViewModel?.commentLiveData?.observe(viewLifecycleOwner) {
            baseProgressDialog.dismiss()
            if (it == true) {
                req?.let { r -> EventBus.getDefault().post(r) }
                dismissAllowingStateLoss()
            }
        }
        binding.tvSure.onClick {
            // Trimming means a comment made only of spaces counts as empty.
            val remark = binding.etReason.text.toString().trim()
            val r = req ?: return@onClick
            if (TextUtils.isEmpty(remark)) {
                ToastUtils.showShort("请输入评论内容")
                return@onClick
            }
            r.remark = remark
            baseProgressDialog.show(childFragmentManager, "")
            mViewModel?.sendComment(r)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
