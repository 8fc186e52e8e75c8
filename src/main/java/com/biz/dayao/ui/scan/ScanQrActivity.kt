/*
 * Scan screen that hands the decoded text back to its caller. start launches it for a result from
 * a fragment. handleMPScanResult restarts scanning on a null result. Otherwise it returns
 * RESULT_OK with the text and finishes.
 */
package com.biz.dayao.ui.scan

import android.app.Activity
import android.content.Intent
import com.alipay.android.phone.scancode.export.adapter.MPScan
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.biz.dayao.ui.base.BaseFragment
import com.blankj.utilcode.util.ToastUtils

class ScanQrActivity : BaseScanActivity() {
    companion object {
        const val REQUEST_SCAN = 104
        const val RESULT_CODE = "RESULT_CODE"

        @JvmStatic
        fun start(fragment: BaseFragment) {
            // MPScan is initialised with the fragment's context before the activity is launched.
            MPScan.init(fragment.requireContext())
            val intent = Intent(fragment.requireContext(), ScanQrActivity::class.java)
            // The result comes back to the fragment's onActivityResult with request code 104.
            fragment.startActivityForResult(intent, REQUEST_SCAN)
        }
    }

    override fun handleMPScanResult(mpScanResult: MPScanResult?) {
        super.handleMPScanResult(mpScanResult)
        // A null result shows a toast and restarts the scan, so the screen stays open.
        if (mpScanResult == null) {
            ToastUtils.showLong("没有识别到码")
            restart()
            return
        }

        val intent = Intent()
        // The same text goes under both "data" and RESULT_CODE, so either key can be read.
        intent.putExtra("data", mpScanResult.text)
        intent.putExtra(RESULT_CODE, mpScanResult.text)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
