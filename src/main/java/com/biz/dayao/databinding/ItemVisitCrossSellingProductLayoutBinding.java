/*
 * Binds one product row, rooted in a ConstraintLayout, to typed references for its fifteen child
 * views so callers can set text and images without repeated lookups. Either inflate overload
 * builds the view tree from the layout resource and hands it to bind. bind looks up every child by
 * ID and throws at the first one that is absent; otherwise it passes them all to the private
 * constructor. The resulting object holds only final references, so a binding stays tied to one
 * view tree for its lifetime.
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

public final class ItemVisitCrossSellingProductLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is ConstraintLayout rather than
   * View, so callers get layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barCode;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView status;

  /**
   * The stock views are two value-and-unit pairs plus stockUserTitle; each is its own TextView, so
   * a caller sets a number and its unit separately.
   */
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

  private ItemVisitCrossSellingProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barCode, @NonNull TextView code, @NonNull TextView codeTitle,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView icon, @NonNull TextView price,
      @NonNull TextView priceTitle, @NonNull TextView priceUnit, @NonNull TextView productName,
      @NonNull TextView status, @NonNull TextView stockUser1, @NonNull TextView stockUser1Unit,
      @NonNull TextView stockUser2, @NonNull TextView stockUser2Unit,
      @NonNull TextView stockUserTitle) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.code = code;
    this.codeTitle = codeTitle;
    this.delete = delete;
    this.icon = icon;
    this.price = price;
    this.priceTitle = priceTitle;
    this.priceUnit = priceUnit;
    this.productName = productName;
    this.status = status;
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

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout size attributes are ignored until it is placed somewhere.
   */
  @NonNull
  public static ItemVisitCrossSellingProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitCrossSellingProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // the parent, and bind searches from the right view. parent is still passed so the root gets
    // LayoutParams from it. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_visit_cross_selling_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitCrossSellingProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so when a break leaves the block, id names
    // exactly the view that was missing. Lookups run in declaration order: if price and status
    // were both absent, the message would name price, because the break skips every later check.
    missingId: {
      id = R.id.barCode;
      TextView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeTitle;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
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

      // Reached only when all fifteen lookups succeeded; a root that is not a ConstraintLayout
      // still fails here with ClassCastException.
      return new ItemVisitCrossSellingProductLayoutBinding((ConstraintLayout) rootView, barCode,
          code, codeTitle, delete, icon, price, priceTitle, priceUnit, productName, status,
          stockUser1, stockUser1Unit, stockUser2, stockUser2Unit, stockUserTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
