/*
 * Binds an editable price product row: a LinearLayout root with two image views and six text
 * views. The inflate overloads create the row, optionally attach it, and pass its root to bind.
 * bind looks up eight ids in a fixed order. It builds the binding only if every lookup returns a
 * view; otherwise it throws an exception naming the first missing id. Because every field is final
 * and set once, a binding always refers to the same row.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.item_visit_price_product_layout.
 */
public final class ItemVisitPriceProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barCode;

  /**
   * Typed as AppCompatImageView, so the element with this id must be that class or a subclass; any
   * other view type fails on assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView priceHis;

  @NonNull
  public final TextView priceUser;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView unit;

  /**
   * Private and called only by bind, after all eight lookups have returned views, so each argument
   * is non-null.
   */
  private ItemVisitPriceProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barCode, @NonNull AppCompatImageView delete,
      @NonNull AppCompatImageView icon, @NonNull TextView priceHis, @NonNull TextView priceUser,
      @NonNull TextView productName, @NonNull TextView status, @NonNull TextView unit) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.delete = delete;
    this.icon = icon;
    this.priceHis = priceHis;
    this.priceUser = priceUser;
    this.productName = productName;
    this.status = status;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitPriceProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached row without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitPriceProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this row, not the parent; the parent is used only
    // to resolve the root's layout parameters.
    View root = inflater.inflate(R.layout.item_visit_price_product_layout, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitPriceProductLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // Eight lookups run in the order barCode, delete, icon, priceHis, priceUser, productName,
    // status, unit. With delete and status both missing, the break happens at delete, so the
    // message names delete and the last six lookups never run.
    missingId: {
      id = R.id.barCode;
      TextView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.priceHis;
      TextView priceHis = ViewBindings.findChildViewById(rootView, id);
      if (priceHis == null) {
        break missingId;
      }

      id = R.id.priceUser;
      TextView priceUser = ViewBindings.findChildViewById(rootView, id);
      if (priceUser == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Every lookup has returned a view here; the cast still requires the root to be a
      // LinearLayout.
      return new ItemVisitPriceProductLayoutBinding((LinearLayout) rootView, barCode, delete, icon,
          priceHis, priceUser, productName, status, unit);
    }
    // Reached only through a break, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
