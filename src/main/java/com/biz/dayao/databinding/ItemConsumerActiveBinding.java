/*
 * Binds a LinearLayout item with three TextViews for a name, a done count and an undone count. The
 * views come either from inflate or from an existing root passed to bind. bind returns a binding
 * only after it finds all three children by id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemConsumerActiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDoneNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnDoNum;

    private ItemConsumerActiveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDoneNum,
            @NonNull TextView tvName, @NonNull TextView tvUnDoNum) {
        this.rootView = rootView;
        this.tvDoneNum = tvDoneNum;
        this.tvName = tvName;
        this.tvUnDoNum = tvUnDoNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsumerActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsumerActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the item's root; when attachToParent
        // is true, the root is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.item_consumer_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsumerActiveBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Lookup order is tvDoneNum, tvName, tvUnDoNum; the first that returns null ends the block
        // with id still set to it.
        missingId: {
            id = R.id.tvDoneNum;
            TextView tvDoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDoneNum == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUnDoNum;
            TextView tvUnDoNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUnDoNum == null) {
                break missingId;
            }

            return new ItemConsumerActiveBinding((LinearLayout) rootView, tvDoneNum, tvName,
                    tvUnDoNum);
        }
        // For example, a layout lacking tvName reports that id here even if tvUnDoNum is also
        // absent, because the search stops at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
