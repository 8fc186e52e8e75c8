/*
 * Binds the item_order_delivery_terminal layout, a ConstraintLayout root holding two ImageViews
 * and four TextViews, all required. inflate builds the tree without letting LayoutInflater attach
 * it and hands the new root to bind, which resolves the six children by id in a fixed order. bind
 * produces a complete binding or throws, naming the first id it could not find, so no partly
 * filled instance escapes.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemOrderDeliveryTerminalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNavigation;

    @NonNull
    public final ImageView ivTerminal;

    @NonNull
    public final TextView tvOrderCode;

    @NonNull
    public final TextView tvTerminalAddress;

    @NonNull
    public final TextView tvTerminalName;

    @NonNull
    public final TextView tvTime;

    private ItemOrderDeliveryTerminalBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView ivNavigation, @NonNull ImageView ivTerminal,
                                             @NonNull TextView tvOrderCode, @NonNull TextView tvTerminalAddress,
                                             @NonNull TextView tvTerminalName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivNavigation = ivNavigation;
        this.ivTerminal = ivTerminal;
        this.tvOrderCode = tvOrderCode;
        this.tvTerminalAddress = tvTerminalAddress;
        this.tvTerminalName = tvTerminalName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDeliveryTerminalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDeliveryTerminalBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_delivery_terminal, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with attachToParent true and parent null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDeliveryTerminalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // ivNavigation is checked first and tvTime last. When several views are absent, the
            // exception always names the earliest in this sequence: for example, ivTerminal if
            // ivTerminal and tvTime are both missing.
            id = R.id.ivNavigation;
            ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
            if (ivNavigation == null) {
                break missingId;
            }

            id = R.id.ivTerminal;
            ImageView ivTerminal = ViewBindings.findChildViewById(rootView, id);
            if (ivTerminal == null) {
                break missingId;
            }

            id = R.id.tvOrderCode;
            TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCode == null) {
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

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is applied to the caller's root, so the root must be
            // that class even though every child lookup succeeded; otherwise ClassCastException is
            // thrown here.
            return new ItemOrderDeliveryTerminalBinding((ConstraintLayout) rootView, ivNavigation,
                    ivTerminal, tvOrderCode, tvTerminalAddress, tvTerminalName, tvTime);
        }
        // Converts the failing int id into its full resource name so the message identifies the
        // view. The failure surfaces as NullPointerException rather than as a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
