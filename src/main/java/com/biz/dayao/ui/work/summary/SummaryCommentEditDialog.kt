/*
 * Shows a full-screen dialog that cannot be cancelled, with a single text field prefilled from an
 * optional comment, and returns the trimmed text through a callback on confirm. show() sets the
 * comment and the listener directly on the fragment's fields and leaves the arguments bundle
 * empty. onCreateDialog and onStart make the window untitled, transparent and screen-sized.
 * onViewCreated then prefills the field and wires the cancel and confirm buttons.
 */
package com.biz.dayao.ui.work.summary

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogSummaryCommentEditLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils

class SummaryCommentEditDialog : DialogFragment() {
    companion object {
        fun show(activity: BaseActivity, comment: String?, listener: (String) -> Unit) {
            val bundle = Bundle()
            val dialog = SummaryCommentEditDialog()
            dialog.comment = comment
            dialog.onNextListener = listener
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "SummaryCommentEditDialog")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = requireDialog().window
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        requireDialog().window?.attributes = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_summary_comment_edit_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do nothing; only the buttons close the dialog.
        this.isCancelable = false
        // Bound before the recreation check, so binding is initialized even when the dialog closes
        // at once.
        binding = DialogSummaryCommentEditLayoutBinding.bind(view)
        // Recreated by the system: the comment and listener were not kept, so it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        // A null comment leaves the field empty.
        binding.edit.setText(comment ?: "")

        binding.btnCancel.onClick {
            this@SummaryCommentEditDialog.dismissAllowingStateLoss()
        }

        binding.btnConfirm.onClick {
            // Trimming means whitespace-only text shows a toast and keeps the dialog open; e.g. "
            // ok " is passed on as "ok".
            val content = binding.edit.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showLong("请输入评论内容")
                return@onClick
            }
            // Runs before the dismiss and receives the trimmed text.
            onNextListener(content)
            this@SummaryCommentEditDialog.dismissAllowingStateLoss()
        }
    }

    var comment: String? = null
    lateinit var binding: DialogSummaryCommentEditLayoutBinding
    /**
     * Does nothing by default, so confirming when no listener was set only dismisses.
     */
    var onNextListener: (String) -> Unit = {
    }
}
