/*
 * Shows a centered dialog with one text field. When the confirm view is tapped, the text is handed
 * to the callback set through setAction and the dialog closes. Tapping the close view, or
 * cancelling the dialog, closes it without calling the callback. setAction has to run before the
 * view is created, or the dialog dismisses itself at once.
 */
package com.biz.dayao.ui.b2b.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.biz.dayao.R
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.DensityUtil

class OrderCancelDialog: DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs in onCreateView, before the inflated content is attached to the window, because a
        // window feature can only be requested before content is set. The transparent background
        // lets the layout's own background show.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        dialog?.setCancelable(true)

        return inflater.inflate(R.layout.dialog_order_cancel, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading an unset lateinit property throws. If setAction was never called, as with a
        // fragment the system recreates through its no-argument constructor, the dialog closes
        // instead.
        if (!::mAction.isInitialized) {
            dismiss()
            return
        }

        val etReason: EditText = view.findViewById(R.id.etReason)

        val tvClose: View = view.findViewById(R.id.tvClose)
        tvClose.onClick {
            dismiss()
        }

        val tvSure: View = view.findViewById(R.id.tvSure)
        tvSure.onClick {
            // An empty reason is passed on as ""
            mAction(etReason.text.toString())
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()

        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.CENTER)
        // The 331 dp width is converted to pixels for the current screen, and the height wraps the
        // content. This is set in onStart, once the dialog window is showing.
        dialogWindow?.setLayout(DensityUtil.dp2px(331f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    private lateinit var mAction: (String) -> Unit

    /**
     * Returns this so the call can be chained, as in OrderCancelDialog().setAction { ...
     * }.show(...).
     */
    fun setAction(function: (String) -> Unit): OrderCancelDialog {
        mAction = function
        return this
    }

}
