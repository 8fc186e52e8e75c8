/*
 * Scanner screen that turns a scanned freezer code into a launch of FreezerDetailFragment, then
 * closes itself.
 */
package com.biz.dayao.ui.b2b.freezer.list

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.biz.dayao.Global
import com.biz.dayao.ui.base.IntentBuilder
import com.biz.dayao.ui.scan.BaseScanActivity

class FreezerDetailScanActivity : BaseScanActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("冰柜扫码")
    }

    override fun handleMPScanResult(mpScanResult: MPScanResult?) {
        super.handleMPScanResult(mpScanResult)
        // No result: shows a warning, restarts scanning and stays on this screen.
        if (mpScanResult == null) {
            Toast.makeText(this, "没有识别到码", Toast.LENGTH_LONG).show()
            restart()
            return
        }
        val content: String? = mpScanResult.text
        when {
            content != null -> {
                // If no device code can be taken from the text, the raw content is passed with
                // KEY_BOOLEAN true, so the fragment resolves it by URL instead of looking it up
                // directly.
                val deviceCode = Global.findDeviceCode(content)
                IntentBuilder.Builder()
                    .putExtra("KEY_BOOLEAN", TextUtils.isEmpty(deviceCode))
                    .putExtra("KEY_PARAM1", if (TextUtils.isEmpty(deviceCode)) content else deviceCode)
                    .startParentActivity(this@FreezerDetailScanActivity, FreezerDetailFragment::class.java)
                // Closes the scanner so going back from the detail view does not return here.
                finish()
            }
        }
    }

}
