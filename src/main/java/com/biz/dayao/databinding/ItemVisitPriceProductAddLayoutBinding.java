/*
 * Binds an add-product price row with a LinearLayout root, two image views and four text views.
 * Callers either inflate the row, which then calls bind, or call bind on an existing root. bind
 * finds six children by id in a fixed order and returns a binding with all of them set, or throws
 * when the first one is missing. The fields are final and public for direct access.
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
 * View binding for R.layout.item_visit_price_product_add_layout.
 */
public final class ItemVisitPriceProductAddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the element with this id must be that class or a subclass, or
   * bind fails with a ClassCastException when assigning it.
   */
  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  /**
   * Typed as TextView, so the layout element with id space must be a TextView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView space;

  @NonNull
  public final TextView unit;

  private ItemVisitPriceProductAddLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView icon, @NonNull TextView price,
      @NonNull TextView productName, @NonNull TextView space, @NonNull TextView unit) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.price = price;
    this.productName = productName;
    this.space = space;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitPriceProductAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false: the row is returned unattached, with no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitPriceProductAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row root instead of the parent, so bind
    // searches the correct subtree.
    View root = inflater.inflate(R.layout.item_visit_price_product_add_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitPriceProductAddLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // Order is delete, icon, price, productName, space, unit. If icon is absent the loop breaks
    // there, and the four text lookups are skipped.
    missingId: {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must still be a LinearLayout for the
      // cast.
      return new ItemVisitPriceProductAddLayoutBinding((LinearLayout) rootView, delete, icon, price,
          productName, space, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
