/*
 * Wraps the item_visit_competition_product_layout layout, a LinearLayout root with fourteen
 * required children: ten TextViews, two EditTexts (editDesc, editPrice) and two image views
 * (delete, iconArrowDate). inflate builds the view tree and passes the root to bind, which looks
 * up every child by id and calls the private constructor only when none is missing. Callers read
 * and write the children through the public final fields, which stay fixed for the binding's life.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemVisitCompetitionProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final TextView brandValue;

  @NonNull
  public final AppCompatImageView delete;

  /**
   * editDate is typed TextView, not EditText like editDesc and editPrice, so callers get only the
   * TextView API for it.
   */
  @NonNull
  public final TextView editDate;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final AppCompatImageView iconArrowDate;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleDateUnit;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView titlePrice;

  @NonNull
  public final TextView titlePriceUnit;

  /**
   * Private and called only from bind once all fourteen lookups succeed, so no field is ever null.
   */
  private ItemVisitCompetitionProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandTitle, @NonNull TextView brandValue,
      @NonNull AppCompatImageView delete, @NonNull TextView editDate, @NonNull EditText editDesc,
      @NonNull EditText editPrice, @NonNull AppCompatImageView iconArrowDate,
      @NonNull TextView nameTitle, @NonNull TextView nameValue, @NonNull TextView titleDate,
      @NonNull TextView titleDateUnit, @NonNull TextView titleDesc, @NonNull TextView titlePrice,
      @NonNull TextView titlePriceUnit) {
    this.rootView = rootView;
    this.brandTitle = brandTitle;
    this.brandValue = brandValue;
    this.delete = delete;
    this.editDate = editDate;
    this.editDesc = editDesc;
    this.editPrice = editPrice;
    this.iconArrowDate = iconArrowDate;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.titleDate = titleDate;
    this.titleDateUnit = titleDateUnit;
    this.titleDesc = titleDesc;
    this.titlePrice = titlePrice;
    this.titlePriceUnit = titlePriceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout rather than View, so callers can use LinearLayout methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemVisitCompetitionProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitCompetitionProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately instead of passed through, so the returned view is
    // always the inflated LinearLayout, never the parent.
    View root = inflater.inflate(R.layout.item_visit_competition_product_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitCompetitionProductLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Ids are checked in this order through titlePriceUnit; only the first missing one is
      // reported, so fixing it may reveal the next.
      id = R.id.brandTitle;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.brandValue;
      TextView brandValue = ViewBindings.findChildViewById(rootView, id);
      if (brandValue == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.editDate;
      // The lookup is typed by the assignment, so an EditText in the layout would also satisfy
      // this TextView check, while a view that is not a TextView fails with ClassCastException.
      TextView editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.editDesc;
      // editDesc and editPrice must be EditText, or a subclass, in the layout, or the assignment
      // throws ClassCastException.
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.editPrice;
      EditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.iconArrowDate;
      AppCompatImageView iconArrowDate = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowDate == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nameValue;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.titleDate;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.titleDateUnit;
      TextView titleDateUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleDateUnit == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.titlePrice;
      TextView titlePrice = ViewBindings.findChildViewById(rootView, id);
      if (titlePrice == null) {
        break missingId;
      }

      id = R.id.titlePriceUnit;
      TextView titlePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (titlePriceUnit == null) {
        break missingId;
      }

      // Unchecked cast: the layout root must stay a LinearLayout, or binding throws
      // ClassCastException here.
      return new ItemVisitCompetitionProductLayoutBinding((LinearLayout) rootView, brandTitle,
          brandValue, delete, editDate, editDesc, editPrice, iconArrowDate, nameTitle, nameValue,
          titleDate, titleDateUnit, titleDesc, titlePrice, titlePriceUnit);
    }
    // getResourceName turns the int id into its package:type/entry name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
