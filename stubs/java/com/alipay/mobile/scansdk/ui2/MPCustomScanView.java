// Stand-in for mPaaS scan's MPCustomScanView (com.alipay.mobile.scansdk.ui2): the screen a capture activity
// shows over the camera. The activity hands every scan result to onScanResult, which a subclass overrides.
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.android.phone.scancode.export.adapter.MPScanResult;

public class MPCustomScanView extends FrameLayout {
    public MPCustomScanView(Context context) {
        super(context);
    }

    public MPCustomScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A code was read; scanning stays paused until the activity's restart(). */
    public void onScanResult(MPScanResult result) {
    }
}
