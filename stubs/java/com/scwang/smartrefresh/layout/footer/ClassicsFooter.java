// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (library not served here); written from this project's calls.
// The served refresh-footer-classics 2.0.5 footer does the work; REFRESH_FOOTER_NOTHING is its static text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
