/*
 * Wraps the views of the fragment_consumer_rule layout in typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by id and builds the binding only when all four are present.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * Instances come only from bind, so every field holds a view that was present in the tree bind was
 * given.
 */
public final class FragmentConsumerRuleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutAdd;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvActiveNote;

    @NonNull
    public final TextView tvExpenseNote;

    private FragmentConsumerRuleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutAdd,
                                        @NonNull RecyclerView rvList, @NonNull TextView tvActiveNote,
                                        @NonNull TextView tvExpenseNote) {
        this.rootView = rootView;
        this.layoutAdd = layoutAdd;
        this.rvList = rvList;
        this.tvActiveNote = tvActiveNote;
        this.tvExpenseNote = tvExpenseNote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsumerRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params for the root, and
        // the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsumerRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // When a parent is given, the inflater uses it to build the root's layout params, while
        // false keeps the root detached so that attachToParent alone decides the addView below.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_consumer_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsumerRuleBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id at the first view not
        // found and the code after the block reports that one.
        missingId: {
            id = R.id.layoutAdd;
            LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdd == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvActiveNote;
            TextView tvActiveNote = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveNote == null) {
                break missingId;
            }

            id = R.id.tvExpenseNote;
            TextView tvExpenseNote = ViewBindings.findChildViewById(rootView, id);
            if (tvExpenseNote == null) {
                break missingId;
            }

            // The cast throws ClassCastException rather than the missing-id exception if the root
            // of the given tree is not a ConstraintLayout.
            return new FragmentConsumerRuleBinding((ConstraintLayout) rootView, layoutAdd, rvList, tvActiveNote,
                    tvExpenseNote);
        }
        // getResourceName turns the int id into its full package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
