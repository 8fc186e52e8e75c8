// Stand-in for jaaksi pickerview's BasePicker (library not served here); written from this project's calls: a row of
// PickerView wheels in a LinearLayout, shown in the dialog that sDefaultDialogCreator makes.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePicker {

    /** Sees each wheel and its layout params before the wheel is added. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    public static Rect sDefaultPaddingRect;
    public static int sDefaultPickerBackgroundColor = Color.WHITE;
    public static IGlobalDialogCreator sDefaultDialogCreator;

    protected final Context mContext;
    protected final LinearLayout mPickerContainer;
    protected final List<PickerView> mPickerViews = new ArrayList<>();
    protected Interceptor mInterceptor;
    private IPickerDialog mDialog;

    protected BasePicker(Context context) {
        mContext = context;
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (sDefaultPaddingRect != null) {
            mPickerContainer.setPadding(sDefaultPaddingRect.left, sDefaultPaddingRect.top,
                    sDefaultPaddingRect.right, sDefaultPaddingRect.bottom);
        }
        mPickerContainer.setBackgroundColor(sDefaultPickerBackgroundColor);
    }

    protected PickerView addPickerView(Object tag, PickerView.OnSelectedListener listener) {
        PickerView pickerView = new PickerView(mContext);
        pickerView.setTag(tag);
        pickerView.setOnSelectedListener(listener);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        if (mInterceptor != null) mInterceptor.intercept(pickerView, params);
        mPickerContainer.addView(pickerView, params);
        mPickerViews.add(pickerView);
        return pickerView;
    }

    protected void createDialog() {
        if (sDefaultDialogCreator != null) {
            mDialog = sDefaultDialogCreator.create(mContext);
            mDialog.onCreate(this);
        }
    }

    public View view() {
        return mPickerContainer;
    }

    public IPickerDialog dialog() {
        return mDialog;
    }

    public void show() {
        if (mDialog != null) mDialog.showDialog();
    }

    /** false while a wheel is still being moved, so its row is not final yet. */
    public boolean canSelected() {
        for (PickerView pickerView : mPickerViews) {
            if (pickerView.isScrolling()) return false;
        }
        return true;
    }

    /** Hands the selection to the picker's listener. */
    public abstract void onConfirm();
}
