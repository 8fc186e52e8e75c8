/*
 * Binds the child_item_edit_input layout: a root ConstraintLayout holding an EditText, two image
 * icons and two text labels. inflate creates the view tree and delegates to bind. bind checks each
 * required child by id and builds the binding only when all five are present, otherwise it throws
 * a NullPointerException naming the first missing id. Callers then reach the views through the
 * public final fields and the root through getRoot.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemEditInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUnit;

  private ChildItemEditInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull AppCompatImageView iconArrow, @NonNull AppCompatImageView iconLeft,
      @NonNull TextView title, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.edit = edit;
    this.iconArrow = iconArrow;
    this.iconLeft = iconLeft;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately keeps the attach decision in the caller's
    // flag. A true flag requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.child_item_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemEditInputBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw, with
    // id set to the child that was not found.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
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

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException
      // before any binding is returned.
      return new ChildItemEditInputBinding((ConstraintLayout) rootView, edit, iconArrow, iconLeft,
          title, titleUnit);
    }
    // Example: a layout lacking iconLeft breaks at that check, so the message ends with iconLeft's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
