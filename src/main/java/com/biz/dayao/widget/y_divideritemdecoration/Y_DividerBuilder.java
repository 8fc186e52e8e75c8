package com.biz.dayao.widget.y_divideritemdecoration;

import androidx.annotation.ColorInt;

/**
 * Widths and paddings are in dp; the paddings shorten a line at its start and end.
 */
public class Y_DividerBuilder {
    private Y_Divider.SideLine leftSideLine;
    private Y_Divider.SideLine topSideLine;
    private Y_Divider.SideLine rightSideLine;
    private Y_Divider.SideLine bottomSideLine;

    public Y_DividerBuilder setLeftSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        leftSideLine = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setTopSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        topSideLine = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        rightSideLine = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        bottomSideLine = new Y_Divider.SideLine(isHave, color, widthDp, startPaddingDp, endPaddingDp);
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(leftSideLine, topSideLine, rightSideLine, bottomSideLine);
    }
}
