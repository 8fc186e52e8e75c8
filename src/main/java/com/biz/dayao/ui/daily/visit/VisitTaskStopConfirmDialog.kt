/*
 * Confirmation dialog with cancel and confirm buttons over an untitled, transparent window. Each
 * button dismisses the dialog first and then reports false or true to onNextListener. show()
 * builds an instance, attaches the listener and an empty argument bundle, and shows it under a
 * fixed tag, and subclasses can override question to change the message.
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

open class VisitTaskStopConfirmDialog : DialogFragment() {
    /** The question the dialog asks; the task dialogs ask theirs. */
    open val question = "确认是否结束当前任务？"
    lateinit var binding: DialogShowImageConfirmLayoutBinding
    /**
     * Kept only in memory, so it is null after the system recreates the dialog; the check in
     * onViewCreated depends on that.
     */
    var onNextListener: Consumer<Boolean>? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.run {
                setGravity(Gravity.CENTER)
                // Alpha 0 makes the window background fully transparent, so only the inflated
                // layout is drawn.
                setBackgroundDrawable(ColorDrawable(Color.argb(0x00,0x00,0x00,0x00)))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_show_image_confirm_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }
        binding = DialogShowImageConfirmLayoutBinding.bind(view)
        binding.run {
            title.text = "提示"
            message.text = question
            btn1.text="取消"
            // Dismissal uses the state-loss variant, so a click that arrives after the activity
            // has saved its state still closes the dialog.
            btn1.onClick {
                dismissAllowingStateLoss()
                onNextListener?.accept(false)
            }
            btn2.text="确定"
            btn2.onClick {
                dismissAllowingStateLoss()
                onNextListener?.accept(true)
            }
        }
    }

    companion object{
        /**
         * The listener is set before show(), so it is in place when onViewCreated runs on first
         * creation.
         */
        fun show(activity:BaseActivity,listener:Consumer<Boolean>){
            Bundle().let { bundle ->
                VisitTaskStopConfirmDialog().run {
                    onNextListener=listener
                    arguments=bundle
                    show(activity.supportFragmentManager,"VisitTaskStopConfirmDialog")
                }
            }
        }
    }
}
