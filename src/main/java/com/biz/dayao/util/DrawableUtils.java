package com.biz.dayao.util;

import android.graphics.drawable.Drawable;
import android.os.Build;

public class DrawableUtils {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * Before API 23 a vector drawable keeps a stale tint until its state changes, so the state is
     * toggled and restored once.
     */
    public static void fixDrawable(Drawable drawable) {
        if (drawable == null || Build.VERSION.SDK_INT >= 23) return;
        int[] state = drawable.getState();
        drawable.setState(state == null || state.length == 0 ? CHECKED_STATE_SET : new int[0]);
        drawable.setState(state);
    }
}
