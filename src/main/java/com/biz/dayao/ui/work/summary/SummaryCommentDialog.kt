/*
 * Shows a full-screen dialog that cannot be cancelled, with a star bar and a text field, and
 * reports the score and trimmed text through a callback on confirm. A companion show() creates the
 * fragment, sets the callback directly on it, and puts any non-empty score and commont strings
 * into its arguments. onCreateDialog copies those arguments into the score and commont fields, and
 * onViewCreated then prefills the star bar and text field from them. Confirm passes only non-empty
 * text to onNextListener and then dismisses; cancel dismisses without calling it.
 */
package com.biz.dayao.ui.work.summary

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogSummaryCommentLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.biz.dayao.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

class SummaryCommentDialog : DialogFragment() {
    companion object {
        const val SCORE = "SCORE"
        const val COMMENT_COMMONT = "COMMENTCOMMONT"

        /**
         * Opens the dialog with nothing prefilled: the bundle stays empty, so score and commont
         * keep their empty defaults.
         */
        fun show(activity: BaseActivity, listener: (Int, String) -> Unit) {
            val bundle = Bundle()
            val dialog = SummaryCommentDialog()
            dialog.onNextListener = listener
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "SummaryCommentDialog")
        }

        /**
         * A null or empty score or commont is left out of the bundle, so that part is not
         * prefilled; e.g. score "3" with commont "" stores only SCORE.
         */
        fun show(activity: BaseActivity, score:String?,commentCommont:String, listener: (Int, String) -> Unit) {
            val bundle = Bundle()
            val dialog = SummaryCommentDialog()
            if (!StringUtils.isEmpty(commentCommont)){
                bundle.putString(COMMENT_COMMONT, commentCommont)
            }
            if (!StringUtils.isEmpty(score)) {
                bundle.putString(SCORE, score)
            }

            dialog.onNextListener = listener
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "SummaryCommentDialog")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            // A fully transparent window background, so only the inflated layout is visible.
            window.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        // Runs before onViewCreated reads score and commont; a missing key keeps the empty
        // default.
        arguments?.let {
            if (!StringUtils.isEmpty(it.getString(SCORE))){
                this.score = "${it.getString(SCORE)}"
            }
            if (!StringUtils.isEmpty(it.getString(COMMENT_COMMONT))){
                this.commont = "${it.getString(COMMENT_COMMONT)}"
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = requireDialog().window
        val layoutParams = window?.attributes
        // Setting match-parent in onStart, once the dialog window exists, makes the dialog cover
        // the whole screen.
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        requireDialog().window?.attributes = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_summary_comment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        // Back presses and outside taps no longer close it, so only the two buttons dismiss it.
        this.isCancelable = false
        binding = DialogSummaryCommentLayoutBinding.bind(view)

        binding.btnCancel.onClick {
            this@SummaryCommentDialog.dismissAllowingStateLoss()
        }

        if (!StringUtils.isEmpty(score)){
            // The score string is handed to the star bar as a Float, so it must parse as a number;
            // e.g. "4" becomes 4.0f.
            binding.starBar.setScore(score.toFloat())
        }

        if (!StringUtils.isEmpty(commont)){
            binding.edit.setText(commont)
        }

        binding.btnConfirm.onClick {
            // Trimming makes whitespace-only input count as empty, which shows a toast and keeps
            // the dialog open.
            val content = binding.edit.text.toString().trim()
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showLong("请输入备注")
                return@onClick
            }
            // The listener gets the star bar's integer score and the trimmed text, and runs before
            // the dismiss.
            onNextListener(binding.starBar.scoreInt, content)
            this@SummaryCommentDialog.dismissAllowingStateLoss()
        }
    }

    lateinit var binding: DialogSummaryCommentLayoutBinding
    /**
     * Does nothing by default, so confirming when no listener was set only dismisses.
     */
    var onNextListener: (Int, String) -> Unit = { _,_, ->
    }
    /**
     * Set from arguments in onCreateDialog; empty means there is nothing to prefill.
     */
    var score:String = ""
    var commont:String = ""
}
