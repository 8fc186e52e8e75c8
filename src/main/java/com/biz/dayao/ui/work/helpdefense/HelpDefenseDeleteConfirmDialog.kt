/*
 * Shows a centered, untitled dialog that asks the user to confirm deleting a named person, and
 * reports the answer through a Consumer<Boolean>. Callers go through show(), which sets the name
 * and the listener on a new instance before showing it. onCreateDialog then builds a window with
 * no frame. onViewCreated binds the inflated layout and fills in the title, the message and the
 * two button labels. Each button closes the dialog first and then passes false (cancel) or true
 * (confirm) to the listener.
 */
package com.biz.dayao.ui.work.helpdefense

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
import com.biz.dayao.databinding.DialogShowImageConfirmLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * userName and onNextListener are set only by show() and are not stored in arguments, so an
 * instance re-created by the system has neither and closes at once.
 */
class HelpDefenseDeleteConfirmDialog : DialogFragment() {
    var userName: String? = null
    var onNextListener: Consumer<Boolean>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (null != window) {
            window.setGravity(Gravity.CENTER)
            // A fully transparent background means only the layout's own drawing shows, with no
            // default window frame around it.
            window.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_show_image_confirm_layout, container, false)
    }


    /**
     * Assigned only in onViewCreated after the recreation check, so reading it after that early
     * return throws UninitializedPropertyAccessException.
     */
    lateinit var binding : DialogShowImageConfirmLayoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }
        binding = DialogShowImageConfirmLayoutBinding.bind(view)
        binding.title.text = "提示"
        binding.message.text = "确认删除被协防人员【$userName】？"
        binding.btn1.text = "取消"
        binding.btn1.onClick {
            dismissAllowingStateLoss()
            // Because the dialog is dismissed before the listener is called, the listener runs
            // while the dialog is already closing, and a null listener just closes it.
            onNextListener?.accept(false)
        }
        binding.btn2.text = "确定"
        binding.btn2.onClick {
            dismissAllowingStateLoss()
            onNextListener?.accept(true)
        }
    }



    companion object {
        fun show(
            activity: BaseActivity,
            userName: String,
            listener: Consumer<Boolean>,
        ) {
            val args = Bundle()
            val dialog = HelpDefenseDeleteConfirmDialog()
            dialog.userName = userName
            dialog.onNextListener = listener
            dialog.arguments = args

            // The dialog is shown under a fixed tag, so the fragment manager can look it up by
            // that name.
            dialog.show(activity.supportFragmentManager, "HelpDefenseDeleteConfirmDialog")
        }
    }
}
