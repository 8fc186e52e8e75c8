package com.biz.dayao.ui.dialog

import android.net.Uri
import com.biz.dayao.R

/**
 * Camera or gallery; the picture's uri (null when none) goes to the action and the dialog closes.
 */
class PictureMultipleDialog : PictureChooseDialog() {
    override val layoutId: Int get() = R.layout.dialog_choose_picture_multiple
    private var action: (Uri?) -> Unit = {}

    fun setAction(action: (Uri?) -> Unit): PictureMultipleDialog {
        this.action = action
        return this
    }

    override fun onPicture(uri: Uri?) {
        dismissAllowingStateLoss()
        action(uri)
    }
}
