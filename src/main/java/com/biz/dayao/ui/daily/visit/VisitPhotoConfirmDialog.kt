/*
 * Asks the user, while taken photos are still unsubmitted, whether to go back anyway or to submit
 * first, and reports the choice through a Consumer<Boolean>. show() creates the dialog, sets the
 * listener and shows it in the activity's fragment manager. onCreateDialog builds an untitled,
 * centred window, onCreateView inflates the layout, and onViewCreated fills in the texts and the
 * two buttons. Each button dismisses the dialog and then passes its answer to the listener.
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
import com.biz.dayao.ui.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

class VisitPhotoConfirmDialog : DialogFragment() {

    lateinit var binding: DialogShowImageConfirmLayoutBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            // A fully transparent window background leaves only the layout's own drawing visible
            // around the content.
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
        binding = DialogShowImageConfirmLayoutBinding.bind(view)

        binding.title.text = "提示"
        binding.message.text = "当前终端执行拍照还有未提交的照片，是否需要返回？"

        binding.btn1.text = "仍要返回"
        // Dismisses first, then sends false, meaning the user goes back without submitting.
        binding.btn1.setOnClickListener {
            dismissAllowingStateLoss()
            onNextListener?.accept(false)
        }

        binding.btn2.text = "去提交"
        // Dismisses first, then sends true, meaning the user goes to submit the photos.
        binding.btn2.setOnClickListener {
            dismissAllowingStateLoss()
            onNextListener?.accept(true)
        }
    }

    /**
     * The listener is a plain field, not part of the arguments. If the dialog is recreated it is
     * null, and the dialog closes at once.
     */
    var onNextListener: Consumer<Boolean>? = null


    companion object {
        fun show(activity: BaseActivity, listener: Consumer<Boolean>) {
            val bundle = Bundle()
            val fragment = VisitPhotoConfirmDialog().apply {
                onNextListener = listener
                arguments = bundle
            }
            // Shown under a fixed tag, so each call adds a new dialog instead of reusing one
            // already shown.
            fragment.show(activity.supportFragmentManager, "VisitPhotoConfirmDialog")
        }
    }
}
