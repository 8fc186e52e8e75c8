package com.biz.dayao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.biz.dayao.R;

/**
 * A row of totalNum stars filled up to score. A star that is only partly reached shows
 * iconDrawBackground clipped to that part; a reached star shows iconFullDrawBackground. When
 * isClickable is set, a tap or drag sets the score in steps of stepSize (half a star with isHalf).
 */
public class StarProgressBar extends View {
    private Drawable iconBackground;
    private Drawable iconDrawBackground;
    private Drawable iconFullDrawBackground;
    private int iconWidth;
    private int iconHeight;
    private int iconPadding;
    private boolean clickable;
    private float stepSize;
    private int totalNum;
    private float score;

    public StarProgressBar(Context context) {
        this(context, null);
    }

    public StarProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarProgressBar, defStyleAttr, 0);
        iconBackground = a.getDrawable(R.styleable.StarProgressBar_iconBackground);
        iconDrawBackground = a.getDrawable(R.styleable.StarProgressBar_iconDrawBackground);
        iconFullDrawBackground = a.getDrawable(R.styleable.StarProgressBar_iconFullDrawBackground);
        iconWidth = a.getDimensionPixelSize(R.styleable.StarProgressBar_iconWidth, 0);
        iconHeight = a.getDimensionPixelSize(R.styleable.StarProgressBar_iconHeight, 0);
        iconPadding = a.getDimensionPixelSize(R.styleable.StarProgressBar_iconPadding, 0);
        clickable = a.getBoolean(R.styleable.StarProgressBar_isClickable, false);
        boolean isHalf = a.getBoolean(R.styleable.StarProgressBar_isHalf, false);
        stepSize = a.getFloat(R.styleable.StarProgressBar_stepSize, isHalf ? 0.5f : 1f);
        totalNum = a.getInt(R.styleable.StarProgressBar_totalNum, 5);
        score = a.getFloat(R.styleable.StarProgressBar_score, 0f);
        a.recycle();
        if (iconBackground == null) {
            iconBackground = ContextCompat.getDrawable(context, R.drawable.ic_star_empty);
        }
        if (iconDrawBackground == null) {
            iconDrawBackground = ContextCompat.getDrawable(context, R.drawable.ic_star_full);
        }
        if (iconFullDrawBackground == null) {
            iconFullDrawBackground = iconDrawBackground;
        }
        if (iconWidth <= 0) {
            iconWidth = iconBackground != null && iconBackground.getIntrinsicWidth() > 0
                    ? iconBackground.getIntrinsicWidth() : (int) (20 * getResources().getDisplayMetrics().density);
        }
        if (iconHeight <= 0) {
            iconHeight = iconWidth;
        }
        score = clamp(score);
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
        score = clamp(score);
        requestLayout();
        invalidate();
    }

    public void setScore(float score) {
        this.score = clamp(score);
        invalidate();
    }

    public float getScore() {
        return score;
    }

    public int getScoreInt() {
        return Math.round(score);
    }

    private float clamp(float value) {
        return Math.max(0f, Math.min(value, totalNum));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + totalNum * iconWidth + Math.max(0, totalNum - 1) * iconPadding;
        int height = getPaddingTop() + getPaddingBottom() + iconHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        for (int i = 0; i < totalNum; i++) {
            int left = getPaddingLeft() + i * (iconWidth + iconPadding);
            float fill = Math.max(0f, Math.min(1f, score - i));
            if (fill >= 1f) {
                draw(canvas, iconFullDrawBackground, left, top);
            } else {
                draw(canvas, iconBackground, left, top);
                if (fill > 0f && iconDrawBackground != null) {
                    canvas.save();
                    canvas.clipRect(left, top, left + iconWidth * fill, top + iconHeight);
                    draw(canvas, iconDrawBackground, left, top);
                    canvas.restore();
                }
            }
        }
    }

    private void draw(Canvas canvas, Drawable drawable, int left, int top) {
        if (drawable != null) {
            drawable.setBounds(left, top, left + iconWidth, top + iconHeight);
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float stars = (event.getX() - getPaddingLeft()) / (iconWidth + iconPadding);
            float step = stepSize > 0 ? stepSize : 1f;
            setScore((float) Math.ceil(stars / step) * step);
        }
        return true;
    }
}
