// Stand-in for jaaksi pickerview's TimePicker (library not served here); written from this project's calls: one wheel
// per TYPE_* flag in the type (year, month, day, hour, minute, in that order), kept inside the range; each wheel's
// tag is its TYPE_*. Fields below the smallest wheel are at their start in the date handed on (e.g. day 1).
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePicker extends BasePicker {

    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 1 << 1;
    public static final int TYPE_DAY = 1 << 2;
    public static final int TYPE_HOUR = 1 << 3;
    public static final int TYPE_MINUTE = 1 << 4;

    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        /** The text of a row; value is the time (ms) that the row stands for. */
        CharSequence format(TimePicker picker, int type, int position, long value);
    }

    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, long value) {
            String pattern = type == TYPE_YEAR ? "yyyy年" : type == TYPE_MONTH ? "MM月"
                    : type == TYPE_DAY ? "dd日" : type == TYPE_HOUR ? "HH时" : "mm分";
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(value));
        }
    }

    private final int mType;
    private final OnTimeSelectListener mListener;
    private Formatter mFormatter = new DefaultFormatter();
    private int[] mStart = {1900, 0, 1, 0, 0};
    private int[] mEnd = {2100, 11, 31, 23, 59};
    /** year, month (0-11), day, hour, minute of the selection */
    private final int[] mValues = new int[5];
    private final int[] mLows = new int[5];
    private final PickerView[] mWheels = new PickerView[5];

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        mType = type;
        mListener = listener;
    }

    private static int[] split(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    /** The time of v with the fields after index upTo at their start. */
    private static long millis(int[] v, int upTo) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], upTo >= 1 ? v[1] : 0, upTo >= 2 ? v[2] : 1, upTo >= 3 ? v[3] : 0, upTo >= 4 ? v[4] : 0);
        return c.getTimeInMillis();
    }

    private static boolean samePrefix(int[] a, int[] b, int length) {
        for (int i = 0; i < length; i++) {
            if (a[i] != b[i]) return false;
        }
        return true;
    }

    private int[] bounds(int index) {
        int low = index == 0 ? mStart[0] : index == 2 ? 1 : 0;
        int high;
        if (index == 0) {
            high = mEnd[0];
        } else if (index == 2) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(mValues[0], mValues[1], 1);
            high = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {
            high = index == 1 ? 11 : index == 3 ? 23 : 59;
        }
        if (index > 0 && samePrefix(mValues, mStart, index)) low = Math.max(low, mStart[index]);
        if (index > 0 && samePrefix(mValues, mEnd, index)) high = Math.min(high, mEnd[index]);
        return new int[]{low, Math.max(low, high)};
    }

    /** Keeps the fields from index on inside the range and refills their wheels. */
    private void refill(int index) {
        for (int i = index; i < 5; i++) {
            int[] b = bounds(i);
            mLows[i] = b[0];
            mValues[i] = Math.max(b[0], Math.min(b[1], mValues[i]));
            if (mWheels[i] == null) continue;
            List<CharSequence> texts = new ArrayList<>();
            int[] row = mValues.clone();
            for (int v = b[0]; v <= b[1]; v++) {
                row[i] = v;
                texts.add(mFormatter.format(this, TYPES[i], v - b[0], millis(row, i)));
            }
            mWheels[i].setItems(texts, mValues[i] - b[0]);
        }
    }

    public void setSelectedDate(long millis) {
        int[] v = split(Math.max(millis(mStart, 4), Math.min(millis(mEnd, 4), millis)));
        System.arraycopy(v, 0, mValues, 0, 5);
        refill(0);
    }

    @Override
    public void onConfirm() {
        int smallest = 0;
        for (int i = 0; i < 5; i++) {
            if ((mType & TYPES[i]) != 0) smallest = i;
        }
        if (mListener != null) mListener.onTimeSelect(this, new Date(millis(mValues, smallest)));
    }

    public static class Builder {
        private final Context mContext;
        private final int mType;
        private final OnTimeSelectListener mListener;
        private Interceptor mInterceptor;
        private Formatter mFormatter;
        private long mStart = Long.MIN_VALUE;
        private long mEnd;
        private long mSelected = System.currentTimeMillis();

        /** type: the TYPE_* flags of the wheels to show, or-ed together. */
        public Builder(Context context, int type, OnTimeSelectListener listener) {
            mContext = context;
            mType = type;
            mListener = listener;
        }

        public Builder setRangDate(long start, long end) {
            mStart = start;
            mEnd = end;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            mSelected = millis;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            mInterceptor = interceptor;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            mFormatter = formatter;
            return this;
        }

        public TimePicker create() {
            final TimePicker picker = new TimePicker(mContext, mType, mListener);
            picker.mInterceptor = mInterceptor;
            if (mFormatter != null) picker.mFormatter = mFormatter;
            if (mStart != Long.MIN_VALUE) {
                picker.mStart = split(mStart);
                picker.mEnd = split(mEnd);
            }
            for (int i = 0; i < 5; i++) {
                if ((mType & TYPES[i]) == 0) continue;
                final int index = i;
                picker.mWheels[i] = picker.addPickerView(TYPES[i], (view, position) -> {
                    picker.mValues[index] = picker.mLows[index] + position;
                    picker.refill(index + 1);
                });
            }
            picker.setSelectedDate(mSelected);
            picker.createDialog();
            return picker;
        }
    }
}
