/*
 * Binds a note-editing item: a LinearLayout root holding an EditText for the note content and a
 * TextView title. inflate produces the view tree and bind resolves the two children by id. bind
 * fails with a NullPointerException that names the first one not found.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemConsumerEditNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText tvNoteContent;

    @NonNull
    public final TextView tvNoteTitle;

    private ItemConsumerEditNoteBinding(@NonNull LinearLayout rootView,
            @NonNull EditText tvNoteContent, @NonNull TextView tvNoteTitle) {
        this.rootView = rootView;
        this.tvNoteContent = tvNoteContent;
        this.tvNoteTitle = tvNoteTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsumerEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsumerEditNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields a root with parent-based layout params
        // that bind can work on directly.
        View root = inflater.inflate(R.layout.item_consumer_edit_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsumerEditNoteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Content is looked up before title, so when both are absent the error names
        // tvNoteContent.
        missingId: {
            id = R.id.tvNoteContent;
            // The field is typed EditText, so a plain TextView under this id would fail the cast
            // on assignment.
            EditText tvNoteContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteContent == null) {
                break missingId;
            }

            id = R.id.tvNoteTitle;
            TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteTitle == null) {
                break missingId;
            }

            return new ItemConsumerEditNoteBinding((LinearLayout) rootView, tvNoteContent,
                    tvNoteTitle);
        }
        // getResourceName turns the integer id left by the failed lookup into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
