/*
 * Gives typed access to an editable photo-rule item: a LinearLayout root holding a RecyclerView
 * for images plus title and content TextViews. inflate creates the tree and bind checks the three
 * child ids in turn. bind builds the binding only if none is missing; otherwise it throws a
 * NullPointerException that names the missing id.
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

public final class ItemConsumerPhotoRuleEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemConsumerPhotoRuleEditBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvImage, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvImage = rvImage;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsumerPhotoRuleEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsumerPhotoRuleEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the item's own root, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.item_consumer_photo_rule_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsumerPhotoRuleEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each step writes id before searching, which keeps id equal to the view whose lookup
        // returned null when the block is left by break.
        missingId: {
            id = R.id.rvImage;
            // rvImage is resolved first, so a layout without it fails here before the text views
            // are checked.
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // bind only stores the RecyclerView reference and configures nothing on it.
            return new ItemConsumerPhotoRuleEditBinding((LinearLayout) rootView, rvImage, tvContent,
                    tvTitle);
        }
        // For example, if rvImage and tvContent are found but tvTitle is absent, id stays at
        // R.id.tvTitle and its name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
