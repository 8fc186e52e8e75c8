// Stand-in for SimplifySpan's SpecialLabelUnit (cn.iwgang.simplifyspan.unit): text drawn as a label on a
// rounded background, with its own text colour, text size (px) and padding (px).
package cn.iwgang.simplifyspan.unit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the unit's text at its own size inside a rounded box, with an optional border inset by
 * half its width so the stroke stays inside. The width adds the left and right padding. Draw
 * places the box by gravity: any unknown value acts as bottom, where the box ends at the
 * surrounding text's descent.
 */
public class SpecialLabelUnit extends BaseSpecialUnit {
    /** Gravity values of setGravity: the label sits on the text's baseline, in the line's centre or at its top. */
    public static final int GRAVITY_BOTTOM = 1, GRAVITY_CENTER = 2, GRAVITY_TOP = 3;

    private final int textColor;
    private final float textSize;
    private final int bgColor;
    private float radius;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private int gravity = GRAVITY_BOTTOM;
    private int borderColor;
    private float borderWidth;

    public SpecialLabelUnit(String text, int textColor, float textSize, int bgColor) {
        super(text);
        this.textColor = textColor;
        this.textSize = textSize;
        this.bgColor = bgColor;
    }

    public SpecialLabelUnit(String text, int textColor, int textSize, int bgColor) {
        this(text, textColor, (float) textSize, bgColor);
    }

    public SpecialLabelUnit setLabelBgRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public SpecialLabelUnit setLabelBgRadius(int radius) {
        return setLabelBgRadius((float) radius);
    }

    public SpecialLabelUnit setPadding(int padding) {
        paddingLeft = paddingTop = paddingRight = paddingBottom = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingLeft(int padding) {
        paddingLeft = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingRight(int padding) {
        paddingRight = padding;
        return this;
    }

    public SpecialLabelUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SpecialLabelUnit showBorder(int color, float width) {
        this.borderColor = color;
        this.borderWidth = width;
        return this;
    }

    @Override
    public Object createSpan() {
        return new LabelSpan();
    }

    private class LabelSpan extends ReplacementSpan {
        private Paint labelPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = labelPaint(paint);
            if (fm != null) {
                // The line grows when the label with its padding is taller than the text around it.
                Paint.FontMetricsInt own = paint.getFontMetricsInt();
                Paint.FontMetricsInt label = p.getFontMetricsInt();
                int height = label.descent - label.ascent + paddingTop + paddingBottom;
                // For example, with text height 20 and label height 26, extra is 6, so the ascent
                // moves up 3 and the descent down 3; an odd extra such as 7 puts 3 above and 4
                // below.
                int extra = Math.max(0, height - (own.descent - own.ascent));
                fm.ascent = own.ascent - extra / 2;
                fm.descent = own.descent + extra - extra / 2;
                fm.top = Math.min(own.top, fm.ascent);
                fm.bottom = Math.max(own.bottom, fm.descent);
                fm.leading = own.leading;
            }
            return Math.round(p.measureText(text, start, end)) + paddingLeft + paddingRight;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = labelPaint(paint);
            Paint.FontMetrics label = p.getFontMetrics();
            float height = label.descent - label.ascent + paddingTop + paddingBottom;
            float rectTop;
            if (gravity == GRAVITY_CENTER) {
                Paint.FontMetrics own = paint.getFontMetrics();
                rectTop = y + (own.ascent + own.descent) / 2 - height / 2;
            } else if (gravity == GRAVITY_TOP) {
                rectTop = top;
            } else {
                rectTop = y + paint.getFontMetrics().descent - height;
            }
            float width = p.measureText(text, start, end) + paddingLeft + paddingRight;
            p.setColor(bgColor);
            p.setStyle(Paint.Style.FILL);
            RectF rect = new RectF(x, rectTop, x + width, rectTop + height);
            canvas.drawRoundRect(rect, radius, radius, p);
            if (borderWidth > 0) {
                p.setColor(borderColor);
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(borderWidth);
                rect.inset(borderWidth / 2, borderWidth / 2);
                canvas.drawRoundRect(rect, radius, radius, p);
                p.setStyle(Paint.Style.FILL);
            }
            p.setColor(textColor);
            canvas.drawText(text, start, end, x + paddingLeft, rectTop + paddingTop - label.ascent, p);
        }
    }
}
