/*
 * Shows a message that is passed in through the arguments, so the text survives if the dialog is
 * recreated. Callers use the companion show, which builds the bundle and adds the dialog under a
 * fixed tag.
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
import androidx.fragment.app.FragmentActivity
import com.biz.dayao.R
import com.biz.dayao.databinding.DialogShowMessageConfirmLayoutBinding
import com.biz.dayao.ext.onClick

/**
 * Shows a message with a single button that closes it.
 */
class MessageConfirmDialog : DialogFragment() {
    lateinit var binding: DialogShowMessageConfirmLayoutBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with no title and a transparent window, so only the inflated layout's own
        // background is seen.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_show_message_confirm_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogShowMessageConfirmLayoutBinding.bind(view)
        // A missing argument shows an empty message.
        binding.message.text = arguments?.getString(MESSAGE) ?: ""
        binding.btn1.onClick {
            // Allowing state loss lets the button close the dialog even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val MESSAGE = "message"

        fun show(activity: FragmentActivity, message: String) {
            val dialog = MessageConfirmDialog()
            dialog.arguments = Bundle().apply { putString(MESSAGE, message) }
            // Each call adds a new instance, so calling twice shows two dialogs under the same
            // tag.
            dialog.show(activity.supportFragmentManager, "MessageConfirmDialog")
        }
    }
}
