/*
 * Shows a centered confirmation dialog with no window title, a fixed title text and cancel and
 * confirm buttons, and reports the choice as a Boolean. Callers use show, which sets message and
 * listener as plain fields before handing the fragment to the activity's fragment manager.
 * onViewCreated then binds the inflated layout, fills in the texts and wires the buttons. Each
 * button first asks the dialog to dismiss and then calls the listener with false or true.
 */
package com.biz.dayao.ui.work.approval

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

class ApprovalConfirmDialog : DialogFragment() {

    var message: String? = null
    /**
     * These fields live only on this instance and not in arguments, so a recreated dialog closes
     * at once.
     */
    var onNextListener: Consumer<Boolean>? = null

    lateinit var binding: DialogShowImageConfirmLayoutBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            // An alpha of zero makes the window background fully transparent, so only the inflated
            // layout is drawn and no default dialog frame shows.
            it.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself;
        // onViewCreated binds this same view.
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
        // A null message shows as empty text.
        binding.message.text = message ?: ""
        binding.btn1.text = "取消"
        binding.btn1.onClick {
            dismissAllowingStateLoss()
            onNextListener?.accept(false)
        }
        binding.btn2.text = "确定"
        // The listener runs after the dismiss request, so it is called while the dialog is already
        // closing.
        binding.btn2.onClick {
            dismissAllowingStateLoss()
            onNextListener?.accept(true)
        }
    }

    companion object {

        fun show(activity: BaseActivity, message: String?, listener: Consumer<Boolean>) {
            val bundle = Bundle()
            val dialog = ApprovalConfirmDialog()
            dialog.message = message
            dialog.onNextListener = listener
            // The bundle stays empty; neither message nor listener is put in it.
            dialog.arguments = bundle
            // The class's simple name is used as the fragment tag.
            dialog.show(activity.supportFragmentManager, ApprovalConfirmDialog::class.java.simpleName)
        }
    }
}
