/*
 * Shows a centered, untitled delete confirmation dialog and passes the user's choice to a
 * caller-supplied Consumer: false for cancel, true for confirm. The companion show attaches the
 * listener and empty arguments, then adds the fragment under a fixed tag. The dialog window is
 * built first, then the layout is inflated, and it is bound and wired last. Each button dismisses
 * the dialog before calling the listener.
 */
package com.biz.dayao.ui.work.travel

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

class TravelDeleteConfirmDialog : DialogFragment() {

    /**
     * Assigned only in onViewCreated after the recreation check, so reading it earlier, or after
     * that early return, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogShowImageConfirmLayoutBinding

    /**
     * Kept only in memory, not in arguments; after the framework recreates this dialog it is null,
     * so the dialog closes at once.
     */
    var onNextListener: Consumer<Boolean>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = Dialog(requireContext())
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.window?.let {
            it.setGravity(Gravity.CENTER)
            // A fully transparent background replaces the default window background, so only the
            // inflated layout is visible.
            it.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        return builder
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

        binding.title.text = "提示"
        binding.message.text = "确认是否删除？"
        binding.btn1.text = "取消"
        // Cancel closes the dialog first, then reports false; with no listener the click only
        // dismisses.
        binding.btn1.onClick {
            dismissAllowingStateLoss()
            onNextListener?.accept(false)
        }
        binding.btn2.text = "确定"
        // Confirm follows the same order as cancel but reports true.
        binding.btn2.onClick {
            dismissAllowingStateLoss()
            onNextListener?.accept(true)
        }
    }

    companion object {
        fun show(activity: BaseActivity, listener: Consumer<Boolean>) {
            val args = Bundle()
            val fragment = TravelDeleteConfirmDialog()
            fragment.onNextListener = listener
            fragment.arguments = args
            // Each call adds a new instance; nothing checks for a dialog already shown under this
            // tag.
            fragment.show(activity.supportFragmentManager, "TaskDeleteConfirmDialog")
        }
    }
}
