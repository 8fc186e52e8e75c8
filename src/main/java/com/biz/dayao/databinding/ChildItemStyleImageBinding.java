/*
 * Wraps the child_item_style_image layout: a ConstraintLayout root holding a childTitle TextView
 * and a LinearLayout named configList. Inflation creates the view tree, and bind confirms both
 * children exist. bind then builds the immutable binding through the private constructor. If a
 * child is missing, bind throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemStyleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final LinearLayout configList;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private ChildItemStyleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView childTitle, @NonNull LinearLayout configList) {
    this.rootView = rootView;
    this.childTitle = childTitle;
    this.configList = configList;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemStyleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemStyleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false. Any attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.child_item_style_image, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemStyleImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.childTitle;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.configList;
      // configList is bound as a LinearLayout, so the view with this id must be a LinearLayout or
      // a subclass.
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new ChildItemStyleImageBinding((ConstraintLayout) rootView, childTitle, configList);
    }
    // id holds the failed lookup's id. If only configList is missing, R.id.configList is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
