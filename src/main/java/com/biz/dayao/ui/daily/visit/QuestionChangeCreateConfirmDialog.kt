/*
 * Asks whether to publish a task for a question and reports the answer through a callback. show()
 * creates the dialog, attaches the listener and shows it with a fixed tag. Cancel reports false
 * and confirm reports true, and each button dismisses the dialog first.
 */
package com.biz.dayao.ui.daily.visit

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

class QuestionChangeCreateConfirmDialog : DialogFragment() {
    /**
     * The listener is only set in show() and does not survive recreation, so a recreated dialog
     * closes at once.
     */
    var onNextListener: Consumer<Boolean>? = null

    lateinit var binding: DialogShowImageConfirmLayoutBinding

    /**
     * A plain, untitled, centred dialog with a fully transparent window background, so only the
     * inflated layout's own background shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogWindow = dialog.window
        dialogWindow?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_show_image_confirm_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }

        // Binding comes after the recreation check, so a dialog that is closing never sets its
        // texts.
        binding = DialogShowImageConfirmLayoutBinding.bind(view)

        binding.title.text = "提示"
        binding.message.text = "是否针对问题发布任务？"
        binding.btn1.text = "取消"
        binding.btn1.onClick {
            // dismissAllowingStateLoss does not throw if the activity's state has already been
            // saved.
            dismissAllowingStateLoss()
            onNextListener?.accept(false)
        }

        binding.btn2.text = "确定"
        binding.btn2.onClick {
            dismissAllowingStateLoss()
            onNextListener?.accept(true)
        }
    }

    companion object {
        fun show(activity: BaseActivity, listener: Consumer<Boolean>) {
            // The arguments bundle is empty; the listener is the only input and is not kept in it.
            val bundle = Bundle()
            val dialog = QuestionChangeCreateConfirmDialog()
            dialog.onNextListener = listener
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, "QuestionChangeCreateConfirmDialog")
        }
    }
}
