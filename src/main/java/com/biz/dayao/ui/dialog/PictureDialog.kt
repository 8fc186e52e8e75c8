package com.biz.dayao.ui.dialog

import android.net.Uri
import com.biz.dayao.R
import com.biz.dayao.entity.rep.PictureEntity

/**
 * Camera or gallery; the picture is uploaded and the uploaded PictureEntity goes to the action
 * before the dialog closes. Nothing taken or picked closes the dialog with a null.
 */
class PictureDialog : PictureChooseDialog() {
    override val layoutId: Int get() = R.layout.dialog_choose_picture
    private var action: (PictureEntity?) -> Unit = {}

    fun setAction(action: (PictureEntity?) -> Unit): PictureDialog {
        this.action = action
        return this
    }

    override fun onPicture(uri: Uri?) {
        if (uri == null) {
            dismissAllowingStateLoss()
            action(null)
            return
        }
        // The upload runs in this dialog's view-model, so the dialog stays open until it ends.
        baseProgressDialog.show(childFragmentManager, "")
        mViewModel?.uploadUriImage(uri) { picture ->
            baseProgressDialog.dismiss()
            dismissAllowingStateLoss()
            action(picture)
        }
    }
}
