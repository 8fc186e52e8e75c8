/*
 * Shows a centred, untitled price-entry dialog on a transparent window and hands a numeric entry
 * back through onNextListener. show sets the listener before the fragment manager attaches the
 * dialog, onCreateDialog builds the bare window, onCreateView inflates the layout, and
 * onViewCreated binds the views and wires both buttons. The listener lives only in a field, not in
 * the arguments, so it does not survive a recreation by the system.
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
import com.biz.dayao.databinding.DialogCountPriceLayoutBinding
import com.biz.dayao.ext.onClick
import com.biz.dayao.ui.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal

/**
 * Asks for a price. btn2 closes the dialog and passes the entered text on when it is a number;
 * btn1 just closes.
 */
class PriceEditDialog : DialogFragment() {
    lateinit var binding: DialogCountPriceLayoutBinding
    var onNextListener: Consumer<String>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER)
        // The transparent background removes the default window background, so only the inflated
        // layout draws.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_count_price_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without its listener, so it closes at once.
        if (savedInstanceState != null && onNextListener == null) {
            dismissAllowingStateLoss()
            return
        }
        binding = DialogCountPriceLayoutBinding.bind(view)
        binding.btn1.onClick {
            dismissAllowingStateLoss()
        }
        binding.btn2.onClick {
            // The dialog closes before the text is checked, so an entry such as "12a" or an empty
            // field still closes it, just without calling the listener.
            dismissAllowingStateLoss()
            val text = binding.edit.text.toString().trim()
            try {
                // The parse only serves as a check: the listener gets the trimmed text, not the
                // parsed value, so "1.50" arrives as "1.50".
                BigDecimal(text)
            } catch (e: Exception) {
                return@onClick
            }
            onNextListener?.accept(text)
        }
    }

    companion object {
        fun show(activity: BaseActivity, listener: Consumer<String>) {
            val dialog = PriceEditDialog()
            dialog.onNextListener = listener
            dialog.arguments = Bundle()
            dialog.show(activity.supportFragmentManager, "PriceEditDialog")
        }
    }
}
