/*
 * Binds a terminal list item: a LinearLayout root containing an image RecyclerView and five
 * TextViews for activation time, a code, a status, an address and a name. Callers either inflate
 * the layout here or pass an existing root to bind. bind walks the six child ids in a fixed order
 * and stops at the first one not found. So the returned binding always has every field set, while
 * a gap produces a NullPointerException naming that id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemConsunmerTerminalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView tvActiveTime;

    @NonNull
    public final TextView tvConsumerCode;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTerminalAddress;

    @NonNull
    public final TextView tvTerminalName;

    private ItemConsunmerTerminalBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvImage, @NonNull TextView tvActiveTime,
            @NonNull TextView tvConsumerCode, @NonNull TextView tvStatus,
            @NonNull TextView tvTerminalAddress, @NonNull TextView tvTerminalName) {
        this.rootView = rootView;
        this.rvImage = rvImage;
        this.tvActiveTime = tvActiveTime;
        this.tvConsumerCode = tvConsumerCode;
        this.tvStatus = tvStatus;
        this.tvTerminalAddress = tvTerminalAddress;
        this.tvTerminalName = tvTerminalName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsunmerTerminalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsunmerTerminalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent for layout params but not attached, so the attach step
        // below is the only place it joins parent.
        View root = inflater.inflate(R.layout.item_consunmer_terminal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsunmerTerminalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // The six lookups run in this order: rvImage, tvActiveTime, tvConsumerCode, tvStatus,
        // tvTerminalAddress, tvTerminalName; a null at any step skips the rest.
        missingId: {
            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tvActiveTime;
            TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tvConsumerCode;
            TextView tvConsumerCode = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumerCode == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTerminalAddress;
            TextView tvTerminalAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvTerminalAddress == null) {
                break missingId;
            }

            // tvTerminalName is the last lookup, so reaching the constructor means all six views
            // resolved.
            id = R.id.tvTerminalName;
            TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
            if (tvTerminalName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after the child lookups, so a wrong root type
            // is only detected once every child has been found.
            return new ItemConsunmerTerminalBinding((LinearLayout) rootView, rvImage, tvActiveTime,
                    tvConsumerCode, tvStatus, tvTerminalAddress, tvTerminalName);
        }
        // For example, if tvStatus is missing, rvImage, tvActiveTime and tvConsumerCode were found
        // and id is R.id.tvStatus. tvTerminalAddress and tvTerminalName are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
