/*
 * Binds a product row whose root is a CardView. The row holds delete and icon images, a product
 * name, a TextView named space, and two stock value-and-unit pairs with stockUserTitle. The
 * inflate overloads create the tree from the layout resource and pass the root to bind, which
 * resolves the nine children in a fixed order. On success the public fields are final and non-null
 * for the object's lifetime; the first missing child instead aborts with a NullPointerException
 * that names it.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemVisitInventoryStockProductAddLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as CardView, so callers can reach card-specific setters without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView space;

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
   * Private so that instances come only from bind, which checks every view before calling it.
   */
  private ItemVisitInventoryStockProductAddLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView icon,
      @NonNull TextView productName, @NonNull TextView space, @NonNull TextView stockUser1,
      @NonNull TextView stockUser1Unit, @NonNull TextView stockUser2,
      @NonNull TextView stockUser2Unit, @NonNull TextView stockUserTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.productName = productName;
    this.space = space;
    this.stockUser1 = stockUser1;
    this.stockUser1Unit = stockUser1Unit;
    this.stockUser2 = stockUser2;
    this.stockUser2Unit = stockUser2Unit;
    this.stockUserTitle = stockUserTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitInventoryStockProductAddLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout size attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitInventoryStockProductAddLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card itself; with true the inflater would return
    // parent, and bind would search for the children from the wrong root.
    View root = inflater.inflate(R.layout.item_visit_inventory_stock_product_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitInventoryStockProductAddLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first and leaves through break on a null result, so the one throw below
    // handles every missing view. Example: if only stockUser2 is absent, the six lookups before it
    // succeed, id is set to R.id.stockUser2, and the message names that view.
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

      return new ItemVisitInventoryStockProductAddLayoutBinding((CardView) rootView, delete, icon,
          productName, space, stockUser1, stockUser1Unit, stockUser2, stockUser2Unit,
          stockUserTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
