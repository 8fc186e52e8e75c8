/*
 * Gives typed access to an item layout with a ConstraintLayout root holding a choice ImageView,
 * two LinearLayout containers and two TextViews. inflate builds the view tree and passes its root
 * to bind. bind resolves each child by id in a fixed order and either returns a complete binding
 * or throws on the first id it cannot find. All fields are final and set once in the private
 * constructor, so a binding never holds a partial set of views.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemChangePositionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final LinearLayout layoutOrg;

    @NonNull
    public final LinearLayout layoutPosition;

    @NonNull
    public final TextView tvOrg;

    @NonNull
    public final TextView tvPosition;

    private ItemChangePositionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivChoose, @NonNull LinearLayout layoutOrg,
            @NonNull LinearLayout layoutPosition, @NonNull TextView tvOrg,
            @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.ivChoose = ivChoose;
        this.layoutOrg = layoutOrg;
        this.layoutPosition = layoutPosition;
        this.tvOrg = tvOrg;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChangePositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangePositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at this point; attachToParent, checked right
        // after, decides whether the root joins parent.
        View root = inflater.inflate(R.layout.item_change_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChangePositionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // The lookups run in declaration order, iv_choose first and tvPosition last, so that order
        // decides which id is named when more than one view is absent.
        missingId: {
            id = R.id.iv_choose;
            // The result is typed by the receiving variable, so a view of another type under this
            // id fails with ClassCastException at the assignment.
            ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.layout_org;
            LinearLayout layoutOrg = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrg == null) {
                break missingId;
            }

            id = R.id.layout_position;
            LinearLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
            if (layoutPosition == null) {
                break missingId;
            }

            id = R.id.tvOrg;
            TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
            if (tvOrg == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            return new ItemChangePositionBinding((ConstraintLayout) rootView, ivChoose, layoutOrg,
                    layoutPosition, tvOrg, tvPosition);
        }
        // For example, with iv_choose and layout_org present but layout_position missing, id holds
        // R.id.layout_position and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
