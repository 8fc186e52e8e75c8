// Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport), a crash-report service that is not rebuilt
// here: nothing is installed and nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
