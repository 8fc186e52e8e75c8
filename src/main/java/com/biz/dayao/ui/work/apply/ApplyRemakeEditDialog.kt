/*
 * Shows a centered dialog with no title and a text field for a rejection reason, and passes a
 * non-empty entry to the Consumer<String> given to show. btn1 only closes the dialog. btn2 shows a
 * toast if the text is empty; otherwise it closes the dialog and then gives the text to the
 * listener. Because the listener is kept only in a field, show is the only path that wires it.
 */
package com.biz.dayao.ui.work.apply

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
import com.biz.dayao.databinding.DialogApplyRemakeEditLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.rxjava3.functions.Consumer

class ApplyRemakeEditDialog : DialogFragment() {

    lateinit var binding: DialogApplyRemakeEditLayoutBinding


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            // A fully transparent window background, so only the inflated layout is drawn around
            // the centered content.
            window.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_apply_remake_edit_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogApplyRemakeEditLayoutBinding.bind(view)
        // Returns before any button is wired, so a recreated instance never reaches btn2's
        // handler.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.btn1.onClick {
            this@ApplyRemakeEditDialog.dismissAllowingStateLoss()
        }
        binding.btn2.onClick {
            val reason = binding.edit.text.toString()
            // Only zero-length text is rejected; text made only of spaces passes through as the
            // reason.
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showLong("请填写驳回原因")
                return@onClick
            }

            // Closing first means the dialog goes away even if accept throws, and any Exception
            // from the listener is swallowed below.
            this@ApplyRemakeEditDialog.dismissAllowingStateLoss()
            try {
                onNextListener?.accept(reason)
            } catch (e: Exception) {
            }
        }
    }


    companion object {

        fun show(
            activity: BaseActivity,
            listener: Consumer<String>
        ) {
            val bundle = Bundle()

            val dialog = ApplyRemakeEditDialog()
            // The listener lives only in this field, not in the Bundle. An instance recreated by
            // the system has a null listener, and is closed at once in onViewCreated.
            dialog.onNextListener = listener
            dialog.arguments = bundle
            dialog.show(
                activity.supportFragmentManager,
                "FreezerDataEditDialog"
            )
        }


    }

    /**
     * Set only by show; it stays null for an instance the system rebuilds from saved state.
     */
    var onNextListener: Consumer<String>? = null


}
