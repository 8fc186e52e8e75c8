/*
 * Inflates child_item_radio and exposes its ConstraintLayout root, a RadioGroup and two TextViews
 * as final fields. Inflation and binding are split: each inflate overload creates the view tree,
 * then hands it to bind. bind looks up each child in a fixed order and builds the binding only if
 * all are present. Otherwise it throws, naming the first missing child.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUnit;

  /**
   * Reached only from bind, so every field passed in has already been checked for null.
   */
  private ChildItemRadioBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull TextView title, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the parent supply layout params
    // without the inflater attaching the view.
    View root = inflater.inflate(R.layout.child_item_radio, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleUnit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; if the layout's root type differs, this cast throws.
      return new ChildItemRadioBinding((ConstraintLayout) rootView, radioGroup, title, titleUnit);
    }
    // id is the value set just before the failing lookup. For example, if radioGroup and title are
    // found but titleUnit is absent, the message names R.id.titleUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
