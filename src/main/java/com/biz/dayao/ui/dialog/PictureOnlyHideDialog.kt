package com.biz.dayao.ui.dialog

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.biz.dayao.R

/**
 * Camera only, without showing a chooser: the camera opens as soon as the dialog is shown. The
 * photo's uri (null when none was taken) goes to the action and the dialog closes.
 */
class PictureOnlyHideDialog : PictureChooseDialog() {
    override val layoutId: Int get() = R.layout.dialog_choose_picture_only_hide
    private var action: (Uri?) -> Unit = {}

    fun setAction(action: (Uri?) -> Unit): PictureOnlyHideDialog {
        this.action = action
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            view.post { openCamera() }
        }
    }

    override fun onPicture(uri: Uri?) {
        dismissAllowingStateLoss()
        action(uri)
    }
}
