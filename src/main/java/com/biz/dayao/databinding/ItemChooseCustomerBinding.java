/*
 * Maps a customer-choice list item, rooted in a LinearLayoutCompat, to four TextViews for channel,
 * contact name, contact phone and customer name. Either inflate overload creates the views and
 * passes the root to bind. bind must find all four ids before it builds the binding; one absent id
 * aborts with a NullPointerException that names it.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemChooseCustomerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvContactPhone;

    @NonNull
    public final TextView tvCustomerName;

    private ItemChooseCustomerBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView tvChannel, @NonNull TextView tvContactName,
            @NonNull TextView tvContactPhone, @NonNull TextView tvCustomerName) {
        this.rootView = rootView;
        this.tvChannel = tvChannel;
        this.tvContactName = tvContactName;
        this.tvContactPhone = tvContactPhone;
        this.tvCustomerName = tvCustomerName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching by hand afterwards means bind always
        // receives the inflated layout's own root, not parent.
        View root = inflater.inflate(R.layout.item_choose_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseCustomerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Leaving this block by break skips the constructor call, so a binding is created only
        // once every lookup has produced a view.
        missingId: {
            id = R.id.tvChannel;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }

            id = R.id.tvContactName;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tvContactPhone;
            TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvContactPhone == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            // The root cast expects the layout's top element to be a LinearLayoutCompat; the four
            // children are passed in the constructor's field order.
            return new ItemChooseCustomerBinding((LinearLayoutCompat) rootView, tvChannel,
                    tvContactName, tvContactPhone, tvCustomerName);
        }
        // If only tvContactPhone is missing, the three earlier lookups pass and id stays
        // R.id.tvContactPhone. tvCustomerName is never searched, and getResourceName turns that id
        // into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
