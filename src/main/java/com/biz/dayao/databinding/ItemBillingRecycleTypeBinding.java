/*
 * Binds a layout whose root is itself a single TextView, so the root and the named text field both
 * refer to that same view. Both inflate overloads create the view and hand its root to bind.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.dayao.R;

public final class ItemBillingRecycleTypeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTypeName;

    private ItemBillingRecycleTypeBinding(@NonNull TextView rootView, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillingRecycleTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillingRecycleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root without attaching it;
        // attaching happens below, and only when it is requested.
        View root = inflater.inflate(R.layout.item_billing_recycle_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillingRecycleTypeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly with no child lookup, so a root that is not a TextView fails
        // with ClassCastException.
        TextView tvTypeName = (TextView) rootView;

        return new ItemBillingRecycleTypeBinding((TextView) rootView, tvTypeName);
    }
}
