// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (library not served here); written from this project's calls.
// The served refresh-header-classics 2.0.5 header does the work.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
