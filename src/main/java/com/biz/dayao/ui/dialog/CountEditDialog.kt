/*
 * Shows a centered dialog with no title whose text field is read as a whole number and handed to a
 * caller's Consumer. The companion show method sets the listener field and empty arguments, then
 * adds the fragment under a fixed tag. The first button only dismisses. The second dismisses and
 * then parses the text with toInt before calling the listener.
 */
package com.biz.dayao.ui.dialog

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
import com.biz.dayao.databinding.DialogCountEditLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

class CountEditDialog : DialogFragment() {
    lateinit var binding: DialogCountEditLayoutBinding
    var onNextListener: Consumer<Int>? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)//去除标题
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            // Alpha 0 makes the window background transparent, so only the layout's own views
            // show.
            window.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_count_edit_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }
        binding = DialogCountEditLayoutBinding.bind(view)
        binding.btn1.onClick {
            dismissAllowingStateLoss()
        }
        binding.btn2.onClick {
            dismissAllowingStateLoss()
            try {
                // toInt throws on empty, non-numeric or out-of-range text, e.g. "12a" or
                // "3000000000", which exceeds 2147483647; the catch swallows the error, so the
                // dialog closes with no callback.
                onNextListener?.accept(binding.edit.text.toString().toInt())
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        fun show(activity: BaseActivity, listener: Consumer<Int>) {
            val bundle = Bundle()
            val quit = CountEditDialog()
            // The listener is kept only in a field, not the Bundle, so it is null after system
            // recreation and the dialog then closes at once.
            quit.onNextListener = listener
            quit.arguments = bundle
            // The tag is a fixed string that identifies this dialog in the activity's fragment
            // manager.
            quit.show(activity.supportFragmentManager, "CountEditDialog")
        }
    }
}
