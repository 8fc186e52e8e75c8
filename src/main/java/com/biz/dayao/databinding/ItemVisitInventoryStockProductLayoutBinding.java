/*
 * Binds a product row rooted in a ConstraintLayout that holds the same children as the card-rooted
 * add row, plus one more TextView, stockSystem. Either inflate overload creates the tree from the
 * layout resource and defers to bind. bind resolves all ten children in declaration order and
 * constructs the binding only when every one is present. A missing child aborts with a
 * NullPointerException carrying its resource name, so a layout that drops or renames an ID fails
 * at the first bind rather than later, when the field is used.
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

public final class ItemVisitInventoryStockProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView space;

  /**
   * stockSystem stands apart from the user stock pairs; it has no matching unit view in this
   * binding.
   */
  @NonNull
  public final TextView stockSystem;

  @NonNull
  public final TextView stockUser1;

  @NonNull
  public final TextView stockUser1Unit;

  @NonNull
  public final TextView stockUser2;

  @NonNull
  public final TextView stockUser2Unit;

  @NonNull
  public final TextView stockUserTitle;

  /**
   * Argument order must match the call at the end of bind, since many parameters share the
   * TextView type and a swapped pair would still compile.
   */
  private ItemVisitInventoryStockProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView icon,
      @NonNull TextView productName, @NonNull TextView space, @NonNull TextView stockSystem,
      @NonNull TextView stockUser1, @NonNull TextView stockUser1Unit, @NonNull TextView stockUser2,
      @NonNull TextView stockUser2Unit, @NonNull TextView stockUserTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.productName = productName;
    this.space = space;
    this.stockSystem = stockSystem;
    this.stockUser1 = stockUser1;
    this.stockUser1Unit = stockUser1Unit;
    this.stockUser2 = stockUser2;
    this.stockUser2Unit = stockUser2Unit;
    this.stockUserTitle = stockUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitInventoryStockProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitInventoryStockProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded, so inflate returns the row's own root; addView attaches it
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_visit_inventory_stock_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitInventoryStockProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // stockSystem is checked fifth, after space; if stockSystem and stockUser1 were both missing,
    // the error would report stockSystem.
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

      id = R.id.stockSystem;
      TextView stockSystem = ViewBindings.findChildViewById(rootView, id);
      if (stockSystem == null) {
        break missingId;
      }

      id = R.id.stockUser1;
      TextView stockUser1 = ViewBindings.findChildViewById(rootView, id);
      if (stockUser1 == null) {
        break missingId;
      }

      id = R.id.stockUser1Unit;
      TextView stockUser1Unit = ViewBindings.findChildViewById(rootView, id);
      if (stockUser1Unit == null) {
        break missingId;
      }

      id = R.id.stockUser2;
      TextView stockUser2 = ViewBindings.findChildViewById(rootView, id);
      if (stockUser2 == null) {
        break missingId;
      }

      id = R.id.stockUser2Unit;
      TextView stockUser2Unit = ViewBindings.findChildViewById(rootView, id);
      if (stockUser2Unit == null) {
        break missingId;
      }

      id = R.id.stockUserTitle;
      TextView stockUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockUserTitle == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException for a root that is not a ConstraintLayout,
      // even after all ten views are found.
      return new ItemVisitInventoryStockProductLayoutBinding((ConstraintLayout) rootView, delete,
          icon, productName, space, stockSystem, stockUser1, stockUser1Unit, stockUser2,
          stockUser2Unit, stockUserTitle);
    }
    // The numeric ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
