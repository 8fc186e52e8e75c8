// Stand-in for mPaaS scan's MPScanResult (com.alipay.android.phone.scancode.export.adapter): the text a code held.
package com.alipay.android.phone.scancode.export.adapter;

public class MPScanResult {
    private final String text;

    public MPScanResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
