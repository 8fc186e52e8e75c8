/*
 * Asks the user once to confirm image storage and reports the answer to a Consumer<Boolean>. The
 * companion show reads an MMKV flag: when it is already true the listener gets true at once,
 * otherwise a dialog is built, given the listener and shown. In the dialog, btn1 reports false and
 * leaves the flag alone, while btn2 stores the flag and then reports true, so later calls skip the
 * dialog.
 */
package com.biz.dayao.ui.image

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
import com.biz.dayao.databinding.DialogShowImageStorageConfirmLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.functions.Consumer

class ShowImageStorageConfirmDialog : DialogFragment() {
    /**
     * Kept only in memory, not in arguments, so it is null after the system recreates the
     * fragment, which the check in onViewCreated depends on.
     */
    var onNextListener: Consumer<Boolean>? = null
    lateinit var binding: DialogShowImageStorageConfirmLayoutBinding

    /**
     * Builds a titleless dialog whose window is centred and fully transparent, so only the
     * inflated layout's own background is visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_show_image_storage_confirm_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }
        binding = DialogShowImageStorageConfirmLayoutBinding.bind(view)

        binding.btn1.onClick {
            // Dismissing with state loss allowed lets the click close the dialog even after state
            // has been saved; the listener runs after the dismiss.
            dismissAllowingStateLoss()
            onNextListener?.accept(false)
        }
        binding.btn2.onClick {
            // The flag is written before the listener runs, so a listener that calls show again
            // takes the direct true path.
            MMKV.defaultMMKV().putBoolean(SHOW_IMAGE_STORAGE, true)
            dismissAllowingStateLoss()
            onNextListener?.accept(true)
        }
    }


    companion object {

        // Shows the confirmation only until the user has accepted it once
        fun show(activity: BaseActivity, listener: Consumer<Boolean>) {
            // The dialog is shown only while the flag is unset or false; the empty Bundle is just
            // attached as arguments.
            if (!isFist()) {
                val bundle: Bundle = Bundle()
                val dialog: ShowImageStorageConfirmDialog = ShowImageStorageConfirmDialog()
                dialog.onNextListener = listener
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, "ShowImageStorageConfirmDialog")
            } else {
                // Runs synchronously on the caller's thread with no UI shown.
                listener.accept(true)
            }

        }

        private val SHOW_IMAGE_STORAGE: String = "showImageStorage"

        fun isFist(): Boolean {
            // Reads false when the key has never been written.
            return MMKV.defaultMMKV().getBoolean(SHOW_IMAGE_STORAGE, false)
        }
    }
}
