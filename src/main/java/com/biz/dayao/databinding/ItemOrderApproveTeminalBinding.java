/*
 * Binds the item_order_approve_teminal layout: a ConstraintLayout root with a CheckBox, an
 * ImageView and six TextViews, each required. Construction runs through inflate, then bind, then
 * the private constructor. bind performs eight id lookups in declaration order and aborts on the
 * first one that comes back null. Callers reach the views through the public fields, and getRoot
 * hands back the root view.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemOrderApproveTeminalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbChoose;

    @NonNull
    public final ImageView ivTerminal;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvOrderCode;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvSaleMan;

    @NonNull
    public final TextView tvTerminalAddress;

    @NonNull
    public final TextView tvTerminalName;

    /**
     * Private and unchecked, because bind is its only caller and has already rejected null for
     * each of the nine arguments.
     */
    private ItemOrderApproveTeminalBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull CheckBox cbChoose, @NonNull ImageView ivTerminal, @NonNull TextView tvAmount,
                                           @NonNull TextView tvOrderCode, @NonNull TextView tvOrderStatus, @NonNull TextView tvSaleMan,
                                           @NonNull TextView tvTerminalAddress, @NonNull TextView tvTerminalName) {
        this.rootView = rootView;
        this.cbChoose = cbChoose;
        this.ivTerminal = ivTerminal;
        this.tvAmount = tvAmount;
        this.tvOrderCode = tvOrderCode;
        this.tvOrderStatus = tvOrderStatus;
        this.tvSaleMan = tvSaleMan;
        this.tvTerminalAddress = tvTerminalAddress;
        this.tvTerminalName = tvTerminalName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderApproveTeminalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderApproveTeminalBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated view is kept in root rather than the parent, which is why attachToRoot is
        // false. Adding to parent is done by hand on the next lines when attachToParent is set.
        View root = inflater.inflate(R.layout.item_order_approve_teminal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderApproveTeminalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // The CheckBox is searched first, so a layout missing both cbChoose and tvTerminalName
            // reports cbChoose. id must be updated before each findChildViewById call for the
            // error to name the right view.
            id = R.id.cbChoose;
            CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
            if (cbChoose == null) {
                break missingId;
            }

            id = R.id.ivTerminal;
            ImageView ivTerminal = ViewBindings.findChildViewById(rootView, id);
            if (ivTerminal == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvOrderCode;
            TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCode == null) {
                break missingId;
            }

            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvSaleMan;
            TextView tvSaleMan = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleMan == null) {
                break missingId;
            }

            id = R.id.tvTerminalAddress;
            TextView tvTerminalAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvTerminalAddress == null) {
                break missingId;
            }

            id = R.id.tvTerminalName;
            TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
            if (tvTerminalName == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null, so the new binding has no
            // null view fields.
            return new ItemOrderApproveTeminalBinding((ConstraintLayout) rootView, cbChoose, ivTerminal,
                    tvAmount, tvOrderCode, tvOrderStatus, tvSaleMan, tvTerminalAddress, tvTerminalName);
        }
        // This String does not clash with the label of the same name, because Java keeps labels
        // and variables in separate namespaces. getResourceName expands id into package:type/entry
        // form, ending in id/cbChoose for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
