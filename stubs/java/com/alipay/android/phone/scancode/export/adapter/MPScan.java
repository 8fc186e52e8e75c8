// Stand-in for mPaaS scan's MPScan (com.alipay.android.phone.scancode.export.adapter): the camera scanner is a
// device, not rebuilt here, so there is no engine to set up.
package com.alipay.android.phone.scancode.export.adapter;

import android.content.Context;

public class MPScan {
    public static void init(Context context) {
    }
}
