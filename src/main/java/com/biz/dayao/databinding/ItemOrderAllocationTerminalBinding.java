/*
 * Wraps the item_order_allocation_terminal layout, whose root is a ConstraintLayout, and exposes
 * one ImageView and four TextViews as required fields. The inflate overloads create the tree and
 * delegate to bind. bind finds and checks each child by id and only then calls the private
 * constructor, so an instance cannot exist with any field null. A layout lacking any of the five
 * ids fails in bind with an exception naming the first absent id.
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

public final class ItemOrderAllocationTerminalBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout; bind casts the root to that class, so binding a
     * root of another class throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTerminal;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvOrderCode;

    @NonNull
    public final TextView tvTerminalAddress;

    @NonNull
    public final TextView tvTerminalName;

    private ItemOrderAllocationTerminalBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView ivTerminal, @NonNull TextView tvAmount,
                                               @NonNull TextView tvOrderCode, @NonNull TextView tvTerminalAddress,
                                               @NonNull TextView tvTerminalName) {
        this.rootView = rootView;
        this.ivTerminal = ivTerminal;
        this.tvAmount = tvAmount;
        this.tvOrderCode = tvOrderCode;
        this.tvTerminalAddress = tvTerminalAddress;
        this.tvTerminalName = tvTerminalName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderAllocationTerminalBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, which yields a detached root. Without a
        // parent, LayoutInflater ignores the layout parameters declared on the root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderAllocationTerminalBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_allocation_terminal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderAllocationTerminalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break jumps over the return at the block's end to the throw below; that return is
        // the only way out of the block without an exception.
        missingId:
        {
            id = R.id.ivTerminal;
            // findChildViewById returns null when nothing under rootView carries the id. If a view
            // is found but is not an ImageView, the assignment fails with ClassCastException
            // instead of reaching the null check.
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

            return new ItemOrderAllocationTerminalBinding((ConstraintLayout) rootView, ivTerminal,
                    tvAmount, tvOrderCode, tvTerminalAddress, tvTerminalName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
