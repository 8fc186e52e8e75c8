/*
 * Shows a centered dialog where the user picks an item through a nested WarChooseListDialog and
 * confirms it with a commit button. The caller must call setData before the dialog is shown: it
 * stores the orgCodes passed on to the list dialog and the action that receives the result. A pick
 * from the list is kept in mEvent and its title is shown in tvChoose. Commit passes mEvent to
 * action and closes the dialog, but with nothing picked it only shows a toast and stays open.
 */
package com.biz.dayao.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.biz.dayao.R
import com.biz.dayao.entity.event.ChooseWarEvent
import com.biz.dayao.ext.getNonNullString
import com.biz.dayao.ext.onClick
import com.biz.dayao.util.DensityUtil

class WarZoneDialog : DialogFragment() {

    lateinit var tvChoose: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before the dialog's content view is set, which happens
        // after this method returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        return inflater.inflate(R.layout.dialog_choose_war_zone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvCancel).onClick {
            dismiss()
        }
        tvChoose = view.findViewById(R.id.tvChoose)
        tvChoose.onClick {
            // The list dialog is shown with childFragmentManager, so it belongs to this dialog,
            // and its callback runs each time the user picks an item.
            WarChooseListDialog().setData(orgCodes) {
                mEvent = it
                tvChoose.text = it.title.getNonNullString()
            }.show(childFragmentManager, "")
        }
        view.findViewById<View>(R.id.tvCommit).onClick {
            if (mEvent == null) {
                Toast.makeText(requireContext(), "请选择战区", Toast.LENGTH_LONG).show()
                return@onClick
            }
            // The check above keeps mEvent non-null here, and action must already be set by
            // setData or this line throws.
            action(mEvent!!)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
        // Size is applied in onStart, once the window exists, with a width of 331 dp converted to
        // pixels and the height following the content.
        dialog?.window?.setLayout(DensityUtil.dp2px(331f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private var orgCodes: ArrayList<String>? = null
    private lateinit var action: (ChooseWarEvent) -> Unit
    var mEvent: ChooseWarEvent? = null

    /**
     * Returns this so the call can be chained straight into show().
     */
    fun setData(orgCodes: ArrayList<String>?, action: (ChooseWarEvent) -> Unit): WarZoneDialog {
        this.orgCodes = orgCodes
        this.action = action
        return this
    }
}
