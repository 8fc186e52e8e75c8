/*
 * Shows a centered dialog with no title, a text field and two buttons, and hands the entered text
 * to a caller's Consumer. Callers open it through the companion show method, which puts the
 * listener in a field before adding the fragment. The first button only closes the dialog. The
 * second asks for dismissal first and then passes the raw, unparsed text to the listener.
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
import com.biz.dayao.databinding.DialogCountBatchLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

class BatchEditDialog : DialogFragment() {
    lateinit var binding: DialogCountBatchLayoutBinding
    var onNextListener: Consumer<String>? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)//去除标题
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            // Alpha 0 makes the window background fully transparent, so only the inflated layout's
            // own views are drawn.
            window.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_count_batch_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }
        binding = DialogCountBatchLayoutBinding.bind(view)
        binding.btn1.onClick {
            dismissAllowingStateLoss()
        }
        binding.btn2.onClick {
            dismissAllowingStateLoss()
            // Any exception thrown by the listener is caught and dropped, so the dialog still
            // closes.
            try {
                onNextListener?.accept(binding.edit.text.toString())
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        fun show(activity: BaseActivity, listener: Consumer<String>) {
            val bundle = Bundle()
            val quit = BatchEditDialog()
            // The listener is kept only in a field, not the Bundle, so it is null after system
            // recreation and the dialog then closes at once.
            quit.onNextListener = listener
            // The arguments are an empty Bundle; nothing in this class reads from it.
            quit.arguments = bundle
            // Fixed tag under which the fragment is added to the activity's fragment manager.
            quit.show(activity.supportFragmentManager, "BatchEditDialog")
        }
    }
}
