/*
 * Gives typed access to the item_menu_parent layout: a text view and a RecyclerView under a
 * LinearLayout root. The inflate overloads build that layout and pass its root to bind. bind finds
 * both children by id and throws on the first one that is absent. Otherwise it stores them in
 * final fields, and callers fill the RecyclerView themselves.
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

public final class ItemMenuParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenuChild;

  @NonNull
  public final TextView tvMenuParent;

  private ItemMenuParentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMenuChild, @NonNull TextView tvMenuParent) {
    this.rootView = rootView;
    this.rvMenuChild = rvMenuChild;
    this.tvMenuParent = tvMenuParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root that is neither attached to a container nor given its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's root is returned; attachToParent then adds
    // it to parent, which must be non-null for that call.
    View root = inflater.inflate(R.layout.item_menu_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The ids are rv_menu_child and tv_menu_parent in snake_case, and they map to the camelCase
      // fields rvMenuChild and tvMenuParent.
      id = R.id.rv_menu_child;
      RecyclerView rvMenuChild = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuChild == null) {
        break missingId;
      }

      id = R.id.tv_menu_parent;
      TextView tvMenuParent = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuParent == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed, and it fails if the
      // layout's root is another type.
      return new ItemMenuParentBinding((LinearLayout) rootView, rvMenuChild, tvMenuParent);
    }
    // id holds whichever of the two ids was not found, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
