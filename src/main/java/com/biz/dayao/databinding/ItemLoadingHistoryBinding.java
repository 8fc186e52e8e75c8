/*
 * Gives typed access to the two text views and the divider in the item_loading_history layout. The
 * inflate overloads build that layout and pass its root to bind. bind looks up each child by id in
 * a fixed order, throws on the first one that is absent, and otherwise stores the references in
 * final fields.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemLoadingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInHouse;

  @NonNull
  public final TextView tvOutHouse;

  /**
   * Typed as plain View, so any view class under the viewDivider id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewDivider;

  private ItemLoadingHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInHouse,
      @NonNull TextView tvOutHouse, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvInHouse = tvInHouse;
    this.tvOutHouse = tvOutHouse;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root to it is a separate step,
    // done only when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loading_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The ids are checked as tvInHouse, tvOutHouse, viewDivider; the first null result breaks out
    // with id pointing at that view.
    missingId: {
      id = R.id.tvInHouse;
      TextView tvInHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvInHouse == null) {
        break missingId;
      }

      id = R.id.tvOutHouse;
      TextView tvOutHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvOutHouse == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root has a different
      // type.
      return new ItemLoadingHistoryBinding((LinearLayout) rootView, tvInHouse, tvOutHouse,
          viewDivider);
    }
    // id is the id of the first view that was not found, and getResourceName makes it readable for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
