/*
 * Binds the child_item_edit_input_line layout and exposes the same five child fields as
 * ChildItemEditInputBinding, read from a different layout resource. Both inflate overloads create
 * the view tree and pass its root to bind. bind looks up the EditText, the two icons and the two
 * labels by id in a fixed order. It returns a binding only when every lookup succeeds and
 * otherwise throws, so code holding an instance can use each field without null checks.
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

public final class ChildItemEditInputLineBinding implements ViewBinding {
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

  /**
   * Private constructor: the only way to obtain an instance is through inflate or bind, which
   * validate every view first.
   */
  private ChildItemEditInputLineBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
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
  public static ChildItemEditInputLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemEditInputLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only provides layout parameters. The
    // conditional addView below then attaches, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.child_item_edit_input_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemEditInputLineBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When one returns null, the break carries that id out of
    // the block to the error message.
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

      // Reached only after all five lookups returned views. The cast requires a ConstraintLayout
      // root and throws a ClassCastException otherwise.
      return new ChildItemEditInputLineBinding((ConstraintLayout) rootView, edit, iconArrow,
          iconLeft, title, titleUnit);
    }
    // getResourceName converts the failing id to its package:type/name string. For a layout
    // missing titleUnit, the message therefore ends with titleUnit's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
