/*
 * Binds the child_item_style_status_image layout: a ConstraintLayout root with a childTitle
 * TextView and an AppCompatImageView named childValue. Both inflate overloads inflate the layout
 * resource and delegate to bind. bind looks up the two children in order and returns a binding
 * only when both are present. Otherwise it throws, naming the missing view's resource.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemStyleStatusImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childTitle;

  /**
   * Unlike the text-based layouts, childValue here is an image view, so the id must resolve to an
   * AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView childValue;

  /**
   * Called only by bind, after both children were found.
   */
  private ChildItemStyleStatusImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView childTitle, @NonNull AppCompatImageView childValue) {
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
  public static ChildItemStyleStatusImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemStyleStatusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A parent, if present, only supplies layout params.
    View root = inflater.inflate(R.layout.child_item_style_status_image, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemStyleStatusImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.childTitle;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.childValue;
      AppCompatImageView childValue = ViewBindings.findChildViewById(rootView, id);
      if (childValue == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast throws otherwise.
      return new ChildItemStyleStatusImageBinding((ConstraintLayout) rootView, childTitle,
          childValue);
    }
    // id still names the lookup that broke out. If childValue is absent, this reports
    // R.id.childValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
