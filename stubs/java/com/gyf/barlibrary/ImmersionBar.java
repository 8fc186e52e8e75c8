// Stand-in for ImmersionBar's com.gyf.barlibrary.ImmersionBar (library not served here); written from this project's
// calls: the status bar and action bar heights, read from the platform's resources.
package com.gyf.barlibrary;

import android.app.Activity;
import android.util.TypedValue;

public class ImmersionBar {

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        if (!activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return 0;
        }
        return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
    }
}
