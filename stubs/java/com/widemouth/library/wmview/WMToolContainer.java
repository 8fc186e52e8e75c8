// Stand-in for WMRichTextEditor's WMToolContainer (com.widemouth.library.wmview): a scrollable row of tool
// item buttons working on one WMEditText.
package com.widemouth.library.wmview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.widemouth.library.toolitem.WMToolItem;

import java.util.ArrayList;
import java.util.List;

public class WMToolContainer extends HorizontalScrollView {
    private final LinearLayout row;
    private final List<WMToolItem> items = new ArrayList<>();
    private WMEditText editText;

    public WMToolContainer(Context context) {
        this(context, null);
    }

    public WMToolContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WMToolContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void addToolItem(WMToolItem item) {
        items.add(item);
        item.setEditText(editText);
        row.addView(item.getView(getContext()));
    }

    void setEditText(WMEditText editText) {
        this.editText = editText;
        for (WMToolItem item : items) item.setEditText(editText);
    }
}
