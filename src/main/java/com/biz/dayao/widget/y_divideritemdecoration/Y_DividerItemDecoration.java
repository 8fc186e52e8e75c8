package com.biz.dayao.widget.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks getDivider for each item position, reserves the line widths around the item and paints the
 * lines in their colours over that space.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Y_DividerItemDecoration(Context context) {
        this.context = context;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Null means the item at this position has no lines.
     */
    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private int width(Y_Divider.SideLine line) {
        return line != null && line.isHave ? px(line.widthDp) : 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Y_Divider divider = getDivider(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(width(divider.leftSideLine), width(divider.topSideLine), width(divider.rightSideLine), width(divider.bottomSideLine));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider divider = getDivider(lp.getViewLayoutPosition());
            if (divider == null) {
                continue;
            }
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // Horizontal lines also run under the side lines, so corners are filled.
            int outerLeft = left - width(divider.leftSideLine);
            int outerRight = right + width(divider.rightSideLine);
            drawLine(c, divider.leftSideLine, left - width(divider.leftSideLine), top, left, bottom, false);
            drawLine(c, divider.rightSideLine, right, top, right + width(divider.rightSideLine), bottom, false);
            drawLine(c, divider.topSideLine, outerLeft, top - width(divider.topSideLine), outerRight, top, true);
            drawLine(c, divider.bottomSideLine, outerLeft, bottom, outerRight, bottom + width(divider.bottomSideLine), true);
        }
    }

    private void drawLine(Canvas c, Y_Divider.SideLine line, int left, int top, int right, int bottom, boolean horizontal) {
        if (line == null || !line.isHave || line.widthDp <= 0) {
            return;
        }
        paint.setColor(line.color);
        if (horizontal) {
            c.drawRect(left + px(line.startPaddingDp), top, right - px(line.endPaddingDp), bottom, paint);
        } else {
            c.drawRect(left, top + px(line.startPaddingDp), right, bottom - px(line.endPaddingDp), paint);
        }
    }
}
