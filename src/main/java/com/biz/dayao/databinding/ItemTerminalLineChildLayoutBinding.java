/*
 * Binds item_terminal_line_child_layout: a CardView root with an AppCompatImageView, a
 * LinearLayout, a TextView and a nested CardView. The inflate overloads inflate the layout and
 * forward it to bind. bind looks up the four children by ID in a fixed order and throws with the
 * resource name of the first one missing. On success the private constructor stores the views in
 * final fields that callers read directly.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemTerminalLineChildLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final LinearLayout configList2;

  @NonNull
  public final TextView title2;

  /**
   * A CardView inside the root card, separate from rootView.
   */
  @NonNull
  public final CardView title2Unit;

  private ItemTerminalLineChildLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView addIcon, @NonNull LinearLayout configList2,
      @NonNull TextView title2, @NonNull CardView title2Unit) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.configList2 = configList2;
    this.title2 = title2;
    this.title2Unit = title2Unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerminalLineChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerminalLineChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here, so bind is handed the layout root; adding it to the parent
    // happens below only when requested.
    View root = inflater.inflate(R.layout.item_terminal_line_child_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerminalLineChildLayoutBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      // addIcon is checked first; a tree lacking every child therefore reports addIcon, and the
      // later IDs are not checked.
      id = R.id.addIcon;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.configList2;
      LinearLayout configList2 = ViewBindings.findChildViewById(rootView, id);
      if (configList2 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title2Unit;
      CardView title2Unit = ViewBindings.findChildViewById(rootView, id);
      if (title2Unit == null) {
        break missingId;
      }

      // The root must be a CardView; another type throws ClassCastException here.
      return new ItemTerminalLineChildLayoutBinding((CardView) rootView, addIcon, configList2,
          title2, title2Unit);
    }
    // Resolves the failed ID to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
