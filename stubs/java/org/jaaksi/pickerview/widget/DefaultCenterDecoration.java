// Stand-in for jaaksi pickerview's DefaultCenterDecoration (library not served here); written from this project's
// calls: a line above and a line below a PickerView's centre row, inset by a margin.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class DefaultCenterDecoration implements PickerView.CenterDecoration {
    /** px */
    public static float sDefaultLineWidth = 1f;
    public static int sDefaultLineColor = Color.LTGRAY;
    /** Left/right inset the lines; top/bottom move them into the centre row (negative: outside it). */
    public static Rect sDefaultMarginRect;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect margin = new Rect();

    public DefaultCenterDecoration(Context context) {
        paint.setColor(sDefaultLineColor);
        paint.setStrokeWidth(sDefaultLineWidth);
        setMargin(sDefaultMarginRect);
    }

    /** null: no margin. */
    public DefaultCenterDecoration setMargin(Rect margin) {
        if (margin == null) this.margin.setEmpty();
        else this.margin.set(margin);
        return this;
    }

    @Override
    public void drawIndicator(PickerView pickerView, Canvas canvas, int left, int top, int right, int bottom) {
        float l = left + margin.left;
        float r = right - margin.right;
        float t = top + margin.top;
        float b = bottom - margin.bottom;
        canvas.drawLine(l, t, r, t, paint);
        canvas.drawLine(l, b, r, b, paint);
    }
}
