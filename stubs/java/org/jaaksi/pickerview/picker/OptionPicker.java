// Stand-in for jaaksi pickerview's OptionPicker (library not served here); written from this project's calls: one
// wheel per level; the data fill the first wheel and each wheel shows the subs of the option chosen left of it.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionPicker extends BasePicker {

    public interface OnOptionSelectListener {
        /** Per level: the position (-1 when the level is empty) and the option (then null). */
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    private final int mHierarchy;
    private final OnOptionSelectListener mListener;
    private final List<List<? extends OptionDataSet>> mColumns = new ArrayList<>();

    private OptionPicker(Context context, int hierarchy, OnOptionSelectListener listener) {
        super(context);
        mHierarchy = hierarchy;
        mListener = listener;
    }

    public void setData(List<? extends OptionDataSet> options) {
        mColumns.set(0, options == null ? Collections.<OptionDataSet>emptyList() : options);
        for (int i = 0; i < mHierarchy; i++) load(i, null);
    }

    /** Selects, level by level, the option whose getValue() equals the value (the first one when none does). */
    public void setSelectedWithValues(String... values) {
        for (int i = 0; i < mHierarchy; i++) {
            load(i, values != null && i < values.length ? values[i] : null);
        }
    }

    private OptionDataSet selectedOption(int level) {
        List<? extends OptionDataSet> column = mColumns.get(level);
        return column.isEmpty() ? null : column.get(mPickerViews.get(level).getSelectedPosition());
    }

    private void load(int level, String value) {
        List<? extends OptionDataSet> column = mColumns.get(0);
        if (level > 0) {
            OptionDataSet parent = selectedOption(level - 1);
            column = parent == null || parent.getSubs() == null
                    ? Collections.<OptionDataSet>emptyList() : parent.getSubs();
            mColumns.set(level, column);
        }
        List<CharSequence> texts = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < column.size(); i++) {
            texts.add(column.get(i).getCharSequence());
            if (value != null && value.equals(column.get(i).getValue())) position = i;
        }
        mPickerViews.get(level).setItems(texts, position);
    }

    @Override
    public void onConfirm() {
        int[] positions = new int[mHierarchy];
        OptionDataSet[] options = new OptionDataSet[mHierarchy];
        for (int i = 0; i < mHierarchy; i++) {
            options[i] = selectedOption(i);
            positions[i] = options[i] == null ? -1 : mPickerViews.get(i).getSelectedPosition();
        }
        if (mListener != null) mListener.onOptionSelect(this, positions, options);
    }

    public static class Builder {
        private final Context mContext;
        private final int mHierarchy;
        private final OnOptionSelectListener mListener;
        private Interceptor mInterceptor;

        /** hierarchy: the number of levels (wheels). */
        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            mContext = context;
            mHierarchy = hierarchy;
            mListener = listener;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            mInterceptor = interceptor;
            return this;
        }

        public OptionPicker create() {
            final OptionPicker picker = new OptionPicker(mContext, mHierarchy, mListener);
            picker.mInterceptor = mInterceptor;
            for (int i = 0; i < mHierarchy; i++) {
                final int level = i;
                picker.mColumns.add(Collections.<OptionDataSet>emptyList());
                picker.addPickerView(i, (view, position) -> {
                    for (int next = level + 1; next < picker.mHierarchy; next++) picker.load(next, null);
                });
            }
            picker.createDialog();
            return picker;
        }
    }
}
