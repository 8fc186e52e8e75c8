/*
 * Wraps an item_at_layout view whose root is a single TextView, so the binding holds only that
 * root and bind needs no child lookups.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.dayao.R;

public final class ItemAtLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAtLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes sure the TextView itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_at_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtLayoutBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no child lookup touches rootView here. Without it, a
    // null would pass the cast and give a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ItemAtLayoutBinding((TextView) rootView);
  }
}
