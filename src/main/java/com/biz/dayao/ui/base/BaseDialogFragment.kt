/*
 * Base dialog fragment that gets its view model from the subclass once the view exists and turns
 * the view model's apiError messages into an error dialog, first hiding the shared progress
 * dialog. Only one error dialog is held at a time: a new message dismisses the previous one before
 * DialogUtil builds the next.
 */
package com.biz.dayao.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.biz.dayao.util.DialogUtil
import com.biz.dayao.viewmodel.BaseViewModel

abstract class BaseDialogFragment<T : BaseViewModel> : DialogFragment() {
    var mViewModel: T? = null
        protected set
    private var mDialogError: Dialog? = null
    val baseProgressDialog = BaseProgressDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewModel runs here, so mViewModel stays null until the view is created, and a null
        // result means no error observer is attached.
        mViewModel = initViewModel()
        mViewModel?.apiError?.observe(this, Observer {
            // The added-and-visible check keeps dismiss from running on a progress dialog that is
            // not currently shown.
            if (baseProgressDialog.isAdded && baseProgressDialog.isVisible) {
                baseProgressDialog.dismiss()
            }
            it?.let {
                error(it)
            }
        })
    }

    abstract fun initViewModel(): T?

    open fun error(error: String?) {
        // Null or empty messages do nothing and leave any open error dialog in place.
        if (!TextUtils.isEmpty(error)) {
            mDialogError?.run {
                dismiss()
                mDialogError = null
            }
            mDialogError = DialogUtil.createDialogView(
                activity,
                error,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() },
                com.biz.dayao.R.string.btn_confirm
            ) as Dialog?
        }
    }
}
