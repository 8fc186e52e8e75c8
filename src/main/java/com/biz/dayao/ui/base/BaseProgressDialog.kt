/*
 * Wraps a fixed loading layout in a dialog fragment that the user cannot close. The only state it
 * checks is whether it is attached to a fragment manager: show runs only when it is not attached,
 * and dismiss runs only when it is.
 */
package com.biz.dayao.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.biz.dayao.R

/**
 * A spinner that blocks the screen while a request runs. One instance is shown and dismissed
 * again and again: a show while it is up and a dismiss while it is not are ignored.
 */
class BaseProgressDialog : DialogFragment() {

    init {
        // Back presses and outside taps cannot close it, so only dismiss does.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_loading_layout, container, false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        @Suppress("DEPRECATION")
        if (fragmentManager == null) super.show(manager, tag)
    }

    override fun dismiss() {
        // Dismissing while allowing state loss means a request that finishes after the host saved
        // its state does not throw.
        @Suppress("DEPRECATION")
        if (fragmentManager != null) dismissAllowingStateLoss()
    }
}
