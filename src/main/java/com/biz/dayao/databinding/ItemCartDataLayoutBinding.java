/*
 * Binds a layout whose root LinearLayout is also its only named view, so getRoot and
 * configChildList return the same object. Both inflate overloads end in bind.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.dayao.R;

public final class ItemCartDataLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout configChildList;

    private ItemCartDataLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout configChildList) {
        this.rootView = rootView;
        this.configChildList = configChildList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_data_layout, parent, false);
        // Attaching only on request, after inflating with attachToRoot false, keeps one code path
        // for both cases; a true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartDataLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done: the root is cast straight to LinearLayout, and a root of a
        // different type throws ClassCastException.
        LinearLayout configChildList = (LinearLayout) rootView;

        return new ItemCartDataLayoutBinding((LinearLayout) rootView, configChildList);
    }
}
