/*
 * Wraps the root ConstraintLayout of child_item_edit_2_input together with seven of its child
 * views as final fields. Callers either inflate the layout, optionally adding it to a parent, or
 * hand an existing root to bind. Both paths end in bind, which resolves the children in a fixed
 * order and throws on the first one it cannot find. getRoot returns the same root view that bind
 * received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemEdit2InputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editType1;

  @NonNull
  public final TextView editType2;

  /**
   * The Guideline is bound like any other child, so the layout must give it this id or bind fails,
   * even though a Guideline draws nothing on screen.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView iconArrow1;

  @NonNull
  public final AppCompatImageView iconArrow2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUnit;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Fields are
   * assigned once here and never change.
   */
  private ChildItemEdit2InputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editType1, @NonNull TextView editType2, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView iconArrow1, @NonNull AppCompatImageView iconArrow2,
      @NonNull TextView title, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.editType1 = editType1;
    this.editType2 = editType2;
    this.guideLine = guideLine;
    this.iconArrow1 = iconArrow1;
    this.iconArrow2 = iconArrow2;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemEdit2InputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemEdit2InputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent size the root without adding it; addView
    // below does the attaching only when asked. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.child_item_edit_2_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemEdit2InputBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the value last assigned in it is still available
    // after a break.
    int id;
    missingId: {
      id = R.id.editType1;
      TextView editType1 = ViewBindings.findChildViewById(rootView, id);
      if (editType1 == null) {
        break missingId;
      }

      id = R.id.editType2;
      TextView editType2 = ViewBindings.findChildViewById(rootView, id);
      if (editType2 == null) {
        break missingId;
      }

      // Lookups run in field order. If several views are missing, only the first in this order
      // (editType1, editType2, guideLine, and so on) is reported.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iconArrow1;
      AppCompatImageView iconArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow1 == null) {
        break missingId;
      }

      id = R.id.iconArrow2;
      AppCompatImageView iconArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow2 == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ChildItemEdit2InputBinding((ConstraintLayout) rootView, editType1, editType2,
          guideLine, iconArrow1, iconArrow2, title, titleUnit);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
