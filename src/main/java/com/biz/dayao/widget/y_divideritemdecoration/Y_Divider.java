package com.biz.dayao.widget.y_divideritemdecoration;

/**
 * The lines drawn around one item; a null side gets no line and no offset.
 */
public class Y_Divider {

    public static class SideLine {
        public final boolean isHave;
        public final int color;
        public final float widthDp;
        public final float startPaddingDp;
        public final float endPaddingDp;

        public SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.isHave = isHave;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }

    public final SideLine leftSideLine;
    public final SideLine topSideLine;
    public final SideLine rightSideLine;
    public final SideLine bottomSideLine;

    public Y_Divider(SideLine leftSideLine, SideLine topSideLine, SideLine rightSideLine, SideLine bottomSideLine) {
        this.leftSideLine = leftSideLine;
        this.topSideLine = topSideLine;
        this.rightSideLine = rightSideLine;
        this.bottomSideLine = bottomSideLine;
    }
}
