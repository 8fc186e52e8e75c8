/*
 * Base screen for scanning on the mPaaS capture activity. It supplies MyScanView as the scan UI
 * and sends back clicks to finish. Scan results go to handleMPScanResult, which subclasses
 * override. setTitle and error are offered for subclass use. A camera permission request is made
 * on create.
 */
package com.biz.dayao.ui.scan

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity
import com.alipay.mobile.scansdk.ui2.MPCustomScanView
import com.biz.dayao.R
import com.biz.dayao.ui.base.BaseProgressDialog
import com.biz.dayao.util.DialogUtil
import com.biz.dayao.widget.scan.MyScanView
import com.permissionx.guolindev.PermissionX

open class BaseScanActivity : MPaasToolsCaptureActivity() {
    /**
     * Assigned only in getCustomScanView. setTitle uses !!, so calling it before then throws
     * NullPointerException.
     */
    private var myScanView: MyScanView? = null
    /**
     * Holds at most one error dialog, because error dismisses the previous one before showing a
     * new one.
     */
    private var mDialogError: Dialog? = null
    protected val mProgressDialog = BaseProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request callback is empty, so whether the permission is granted or denied is not
        // acted on here.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA)
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> -> }
    }

    override fun getCustomScanView(): MPCustomScanView {
        myScanView = MyScanView(this)
        myScanView!!.callback = object : MyScanView.Callback {
            override fun onBackClicked(view: View) {
                finish()
            }

            override fun onScanResult(mpScanResult: MPScanResult) {
                handleMPScanResult(mpScanResult)
            }
        }
        return myScanView!!
    }

    /**
     * Does nothing by default; overrides receive each result from the scan view callback.
     */
    open fun handleMPScanResult(mpScanResult: MPScanResult?) {}

    fun setTitle(title: String?) {
        myScanView!!.setTitle(title)
    }

    protected fun error(error: String?) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(error)) {
            mDialogError?.apply {
                dismiss()
                mDialogError = null
            }
            DialogUtil.createDialogView(this, error, { dialog, which ->
                restart()
                dialog.dismiss()
            }, R.string.btn_confirm).apply {
                mDialogError = this
            }
        }
    }
}
