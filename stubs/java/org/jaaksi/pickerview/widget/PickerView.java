// Stand-in for jaaksi pickerview's PickerView (library not served here); written from this project's calls: a
// wheel of text rows that scrolls by drag, fling or a tap on a row, and settles with one row in the centre, which
// is the selected one. The static defaults apply to wheels created after they are set.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View {

    public interface CenterDecoration {
        void drawIndicator(PickerView pickerView, Canvas canvas, int left, int top, int right, int bottom);
    }

    /** Told when the wheel comes to rest after the user moved it. */
    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int position);
    }

    public static int sDefaultVisibleItemCount = 5;
    /** Row height, dp. */
    public static int sDefaultItemSize = 50;
    /** Whether a wheel with more rows than it shows wraps around. */
    public static boolean sDefaultIsCirculation = false;
    /** Text sizes, sp. */
    public static int sOutTextSize = 14;
    public static int sCenterTextSize = 16;
    public static int sCenterColor = Color.BLACK;
    public static int sOutColor = Color.GRAY;

    private List<CharSequence> items = new ArrayList<>();
    private int selected;
    /** How far the rows are moved down from rest, px. */
    private float offset;
    private int visibleItemCount = sDefaultVisibleItemCount;
    private final int itemHeight;
    /**
     * Fixed for the wheel's whole life from sDefaultIsCirculation when it is created; this stub
     * has no per-wheel setter, unlike the library's PickerView, which can switch wrapping on one
     * wheel through setIsCirculation.
     */
    private final boolean isCirculation = sDefaultIsCirculation;
    private CenterDecoration centerDecoration;
    private OnSelectedListener onSelectedListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private boolean dragging;
    private boolean settling;
    private int lastScrollY;
    private float lastY;
    private float downY;

    public PickerView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to View here, so no picker-specific XML attribute (visible item count,
     * item size, wrapping) is read; every wheel starts from the static defaults, unlike the
     * library's PickerView, which reads such attributes from the layout.
     */
    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) dp(sDefaultItemSize);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        centerDecoration = new DefaultCenterDecoration(context);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setCenterDecoration(CenterDecoration centerDecoration) {
        this.centerDecoration = centerDecoration;
        invalidate();
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
        requestLayout();
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public void setItems(List<? extends CharSequence> items, int selected) {
        this.items = new ArrayList<>(items);
        setSelectedPosition(selected);
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setSelectedPosition(int position) {
        scroller.forceFinished(true);
        settling = false;
        offset = 0;
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(position, items.size() - 1));
        invalidate();
    }

    /** True while a finger is on the wheel or it is still moving. */
    public boolean isScrolling() {
        return dragging || !scroller.isFinished();
    }

    private boolean circular() {
        return isCirculation && items.size() > visibleItemCount;
    }

    /** Moves the rows by dy; returns false when an end of a non-circular wheel stopped it. */
    private boolean moveBy(float dy) {
        int n = items.size();
        if (n == 0) {
            offset = 0;
            return false;
        }
        offset += dy;
        float half = itemHeight / 2f;
        while (offset > half) {
            if (!circular() && selected == 0) {
                offset = half;
                return false;
            }
            selected = (selected - 1 + n) % n;
            offset -= itemHeight;
        }
        while (offset < -half) {
            if (!circular() && selected == n - 1) {
                offset = -half;
                return false;
            }
            selected = (selected + 1) % n;
            offset += itemHeight;
        }
        return true;
    }

    private void settleBy(int dy) {
        settling = true;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, dy, 250);
        removeCallbacks(step);
        postOnAnimation(step);
    }

    private void settled() {
        settling = false;
        offset = 0;
        invalidate();
        if (onSelectedListener != null) onSelectedListener.onSelected(this, selected);
    }

    /** One animation frame of a fling or a settle. */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!scroller.computeScrollOffset()) return;
            int y = scroller.getCurrY();
            boolean moved = moveBy(y - lastScrollY);
            lastScrollY = y;
            invalidate();
            if (!moved && !settling) scroller.forceFinished(true);
            if (!scroller.isFinished()) postOnAnimation(this);
            else if (settling) settled();
            else settleBy(Math.round(-offset));
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                dragging = true;
                lastY = downY = y;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(y - lastY);
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(y - downY) < touchSlop) {
                    // A tap on a row above or below the centre brings that row to the centre.
                    performClick();
                    int rows = Math.round((y - getHeight() / 2f) / itemHeight);
                    settleBy(Math.round(-rows * itemHeight - offset));
                } else if (Math.abs(vy) > minFlingVelocity) {
                    lastScrollY = 0;
                    scroller.fling(0, 0, 0, (int) vy, 0, 0, -itemHeight * 1000, itemHeight * 1000);
                    removeCallbacks(step);
                    postOnAnimation(step);
                } else {
                    settleBy(Math.round(-offset));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(80), widthMeasureSpec);
        int height = resolveSize(itemHeight * visibleItemCount, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int n = items.size();
        int rows = visibleItemCount / 2 + 1;
        for (int k = -rows; k <= rows && n > 0; k++) {
            int index = selected + k;
            if (circular()) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + k * itemHeight + offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setTextSize(sp(center ? sCenterTextSize : sOutTextSize));
            paint.setColor(center ? sCenterColor : sOutColor);
            CharSequence text = items.get(index);
            canvas.drawText(text == null ? "" : text.toString(), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (centerDecoration != null) {
            int top = (int) (centerY - itemHeight / 2f);
            centerDecoration.drawIndicator(this, canvas, 0, top, getWidth(), top + itemHeight);
        }
    }
}
