/*
 * Gives typed access to the child_item_style_3 layout: a ConstraintLayout root with childTitle and
 * childValue text views. inflate produces the tree and forwards it to bind. bind checks both ids
 * before constructing the binding, and throws if either view is missing.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemStyle3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final TextView childValue;

  /**
   * Private; bind calls it only once both lookups have returned views.
   */
  private ChildItemStyle3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView childTitle,
      @NonNull TextView childValue) {
    this.rootView = rootView;
    this.childTitle = childTitle;
    this.childValue = childValue;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching, when asked for, happens through
    // addView on the next lines.
    View root = inflater.inflate(R.layout.child_item_style_3, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemStyle3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.childTitle;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.childValue;
      TextView childValue = ViewBindings.findChildViewById(rootView, id);
      if (childValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ChildItemStyle3Binding((ConstraintLayout) rootView, childTitle, childValue);
    }
    // id is the id from the last lookup attempted. If childTitle is missing, childValue is never
    // looked up and R.id.childTitle is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
