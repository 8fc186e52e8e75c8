/*
 * Holds typed references to the root ConstraintLayout and five TextViews of an approval list item.
 * Both inflate overloads lead into bind, which looks the children up one at a time by id and
 * builds the binding only when every one is found. The first absent id ends the search and is
 * named in a NullPointerException.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemBusinessApprovalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContent3;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvType;

    private ItemBusinessApprovalBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContent1, @NonNull TextView tvContent2,
            @NonNull TextView tvContent3, @NonNull TextView tvStatus, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvStatus = tvStatus;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBusinessApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusinessApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing parent gives the root layout
        // params derived from parent, but leaves adding it to the caller.
        View root = inflater.inflate(R.layout.item_business_approval, parent, false);
        // A true attachToParent assumes a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusinessApprovalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each lookup sets id before searching and breaks out of this block on null, so the code
        // after the block always sees the id of the one view that was missing.
        missingId: {
            id = R.id.tvContent1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tvContent2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tvContent3;
            TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root cast assumes the layout's top
            // view is a ConstraintLayout.
            return new ItemBusinessApprovalBinding((ConstraintLayout) rootView, tvContent1,
                    tvContent2, tvContent3, tvStatus, tvType);
        }
        // For example, if tvContent1 and tvContent2 are found but tvContent3 is not, id is still
        // R.id.tvContent3 here. Its resource name, in package:type/entry form, goes into the
        // message, and the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
