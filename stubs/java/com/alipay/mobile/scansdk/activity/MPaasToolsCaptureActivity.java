// Stand-in for mPaaS scan's MPaasToolsCaptureActivity (com.alipay.mobile.scansdk.activity): the camera scanner is
// a device, not rebuilt here. The activity shows getCustomScanView() as its content; a scanned text is presented
// with deliverScan(activity, text) (from a test or a run), which reaches the view's onScanResult while scanning
// is on. A result pauses scanning until restart().
package com.alipay.mobile.scansdk.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;

public class MPaasToolsCaptureActivity extends FragmentActivity {
    private MPCustomScanView scanView;
    private boolean scanning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanView = getCustomScanView();
        if (scanView != null) setContentView(scanView);
        scanning = true;
    }

    /** The view shown over the camera; none by default. */
    public MPCustomScanView getCustomScanView() {
        return null;
    }

    /** Scanning goes on after a result. */
    public void restart() {
        scanning = true;
    }

    /**
     * Presents text as scanned by the camera. Returns false, delivering nothing, while scanning is paused
     * (after a result, until restart()) or before the view exists.
     */
    public static boolean deliverScan(MPaasToolsCaptureActivity activity, String text) {
        if (!activity.scanning || activity.scanView == null) return false;
        activity.scanning = false;
        activity.scanView.onScanResult(new MPScanResult(text));
        return true;
    }
}
