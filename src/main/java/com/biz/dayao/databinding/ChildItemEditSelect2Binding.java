/*
 * Binds the child_item_edit_select_2 layout: a ConstraintLayout root with a value TextView, two
 * arrow icons, a right-hand TextView and title and unit labels. Both inflate overloads build the
 * view tree and pass the root to bind. bind resolves the six children by id in field order. It
 * returns an instance only when all six are found, and otherwise throws a NullPointerException
 * naming the first one missing.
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

public final class ChildItemEditSelect2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editType;

  @NonNull
  public final AppCompatImageView iconArrow1;

  @NonNull
  public final AppCompatImageView iconArrow2;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final TextView titleTypeUnit;

  /**
   * Private, so an instance can come only from bind, after every lookup has returned a view.
   */
  private ChildItemEditSelect2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editType, @NonNull AppCompatImageView iconArrow1,
      @NonNull AppCompatImageView iconArrow2, @NonNull TextView textRight,
      @NonNull TextView titleType, @NonNull TextView titleTypeUnit) {
    this.rootView = rootView;
    this.editType = editType;
    this.iconArrow1 = iconArrow1;
    this.iconArrow2 = iconArrow2;
    this.textRight = textRight;
    this.titleType = titleType;
    this.titleTypeUnit = titleTypeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemEditSelect2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemEditSelect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a parent only supplies layout parameters; the
    // conditional addView attaches instead. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.child_item_edit_select_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemEditSelect2Binding bind(@NonNull View rootView) {
    // id is declared before the labeled block so its last value is still in scope after a break
    // leaves the block.
    int id;
    missingId: {
      id = R.id.editType;
      TextView editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      id = R.id.iconArrow1;
      AppCompatImageView iconArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow1 == null) {
        break missingId;
      }

      // Both arrow icons are required, so a layout missing the second one fails here even if the
      // first was found.
      id = R.id.iconArrow2;
      AppCompatImageView iconArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow2 == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.titleType;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.titleTypeUnit;
      TextView titleTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws a ClassCastException for
      // any other type.
      return new ChildItemEditSelect2Binding((ConstraintLayout) rootView, editType, iconArrow1,
          iconArrow2, textRight, titleType, titleTypeUnit);
    }
    // Example: if textRight is missing, the first three lookups pass, id is R.id.textRight at the
    // break, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
