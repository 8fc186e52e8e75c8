// Stand-in for haibin CalendarView's com.haibin.calendarview.CalendarView (library not served here); written from this
// project's calls: one month of day cells under a row of weekday names. Tapping a day selects it; a horizontal swipe
// shows the previous or next month; scheme dates are marked with a filled circle, the selected day with a ring.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Draws a single month itself, with the empty cells left blank and no swipe animation, unlike the
 * library's CalendarView, a paged view group with month and week views that fills those cells with
 * days of the adjacent months.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * The year range is fixed here, while the library lets setRange and layout attributes choose
     * it.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    /**
     * Weekday names and the Sunday-first order are fixed here; the library can also start weeks on
     * Monday or Saturday.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = 0xFFD90C35;

    private int year;
    private int month;
    private Calendar selected;
    private Calendar reportedWeekStart;
    private final Set<Calendar> schemes = new HashSet<>();
    private OnCalendarSelectListener selectListener;
    private OnWeekChangeListener weekListener;
    private OnMonthChangeListener monthListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        selected = day(year, month, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar == null) return;
        // A copy, so that a caller changing its Calendar afterwards does not move the mark.
        schemes.add(day(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    /** Shows the month of that day and selects the day (not as a click). */
    public void scrollToCalendar(int year, int month, int day) {
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12) {
            outOfRange(day(year, month, day));
            return;
        }
        showMonth(year, month);
        select(Math.max(1, Math.min(day, daysInMonth(year, month))), false);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    private void moveMonth(int step) {
        int m = year * 12 + (month - 1) + step;
        int y = m / 12;
        if (y < MIN_YEAR || y > MAX_YEAR) {
            outOfRange(day(y, m % 12 + 1, 1));
            return;
        }
        showMonth(y, m % 12 + 1);
        select(Math.min(selected.getDay(), daysInMonth(year, month)), false);
    }

    private void outOfRange(Calendar calendar) {
        if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
    }

    private void showMonth(int y, int m) {
        boolean changed = y != year || m != month;
        year = y;
        month = m;
        requestLayout();
        invalidate();
        if (changed && monthListener != null) monthListener.onMonthChange(y, m);
    }

    private void select(int dayOfMonth, boolean isClick) {
        selected = day(year, month, dayOfMonth);
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day(year, month, dayOfMonth), isClick);
        // The week of the selected day, Sunday first; reported when it is another week than the last one.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        if (!week.get(0).equals(reportedWeekStart)) {
            reportedWeekStart = week.get(0);
            if (weekListener != null) weekListener.onWeekChange(week);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Empty cells before day 1 (Sunday first). */
    private int leadingCells() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int rows() {
        return (leadingCells() + daysInMonth(year, month) + 6) / 7;
    }

    /**
     * Header and cell heights are fixed here, while the library reads them from layout attributes.
     */
    private float headerHeight() {
        return 30 * density;
    }

    private float cellHeight() {
        return 44 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (7 * 44 * density), widthMeasureSpec);
        int height = resolveSize((int) (headerHeight() + rows() * cellHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = cellHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellW * (i + 0.5f), headerHeight() * 0.65f, paint);
        }
        int lead = leadingCells();
        int days = daysInMonth(year, month);
        float radius = Math.min(cellW, cellH) * 0.4f;
        paint.setTextSize(15 * density);
        for (int d = 1; d <= days; d++) {
            int cell = lead + d - 1;
            float cx = cellW * (cell % 7 + 0.5f);
            float cy = headerHeight() + cellH * (cell / 7 + 0.5f);
            Calendar c = day(year, month, d);
            boolean scheme = schemes.contains(c);
            if (scheme) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ACCENT);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            if (c.equals(selected)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1.5f * density);
                paint.setColor(ACCENT);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(scheme ? Color.WHITE : 0xFF333333);
            canvas.drawText(String.valueOf(d), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /**
     * A swipe past a quarter of the width jumps straight to the adjacent month, with none of the
     * paging animation of the library's pager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) scrollToPre();
                    else scrollToNext();
                } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    performClick();
                    tapAt(event.getX(), event.getY());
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

    private void tapAt(float x, float y) {
        if (y < headerHeight() || getWidth() == 0) return;
        int col = Math.min(6, (int) (x / (getWidth() / 7f)));
        int row = (int) ((y - headerHeight()) / cellHeight());
        int d = row * 7 + col - leadingCells() + 1;
        if (d >= 1 && d <= daysInMonth(year, month)) select(d, true);
    }
}
