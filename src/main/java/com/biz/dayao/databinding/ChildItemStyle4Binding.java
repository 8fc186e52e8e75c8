/*
 * Binds the child_item_style_4 layout, a ConstraintLayout root with two TextViews: childTitle and
 * childValue. Calls flow from either inflate overload into bind. bind checks the two ids in order
 * and constructs the binding only when both views are present.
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

public final class ChildItemStyle4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final TextView childValue;

  /**
   * Only bind reaches this constructor, and only with non-null views.
   */
  private ChildItemStyle4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView childTitle,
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
  public static ChildItemStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: a null parent, with no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params only. Whether to attach is handled
    // afterwards by the flag.
    View root = inflater.inflate(R.layout.child_item_style_4, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemStyle4Binding bind(@NonNull View rootView) {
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

      // This cast ties the binding to a ConstraintLayout root; any other root type throws.
      return new ChildItemStyle4Binding((ConstraintLayout) rootView, childTitle, childValue);
    }
    // If childTitle is present but childValue is not, id holds R.id.childValue at this point, and
    // that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
