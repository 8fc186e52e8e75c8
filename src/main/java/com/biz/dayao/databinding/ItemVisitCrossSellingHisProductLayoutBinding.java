/*
 * Binds the item_visit_cross_selling_his_product_layout layout, whose ConstraintLayout root holds
 * fourteen required children: thirteen TextViews and the image view icon. inflate builds the view
 * tree and passes the root to bind. bind looks up each child by id and constructs the binding only
 * when all are present; otherwise it throws, naming the first missing id. The final fields give
 * direct, cast-free access to each child.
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

public final class ItemVisitCrossSellingHisProductLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast to use it as one.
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
   * Private and reached only from bind after all fourteen children are found, which keeps every
   * field non-null.
   */
  private ItemVisitCrossSellingHisProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barCode, @NonNull TextView code, @NonNull TextView codeTitle,
      @NonNull AppCompatImageView icon, @NonNull TextView price, @NonNull TextView priceTitle,
      @NonNull TextView priceUnit, @NonNull TextView productName, @NonNull TextView status,
      @NonNull TextView stockUser1, @NonNull TextView stockUser1Unit, @NonNull TextView stockUser2,
      @NonNull TextView stockUser2Unit, @NonNull TextView stockUserTitle) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.code = code;
    this.codeTitle = codeTitle;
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

  @NonNull
  public static ItemVisitCrossSellingHisProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater builds no layout params from the root's layout attributes;
    // pass the parent through the three-argument overload to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitCrossSellingHisProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, so the return value
    // is always the inflated ConstraintLayout and never the parent; a non-null parent still
    // determines its layout params.
    View root = inflater.inflate(R.layout.item_visit_cross_selling_his_product_layout, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, and parent must then be non-null.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing child throws after the root may
    // already be in parent.
    return bind(root);
  }

  @NonNull
  public static ItemVisitCrossSellingHisProductLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The lookup order, barCode, code, codeTitle, icon and so on through stockUserTitle, decides
      // which id is reported when several are absent: only the first.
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

      id = R.id.icon;
      // icon must be an AppCompatImageView or a subclass; any other view type with this id fails
      // with ClassCastException on assignment.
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

      // Unchecked cast, so the layout root must remain a ConstraintLayout or binding throws
      // ClassCastException.
      return new ItemVisitCrossSellingHisProductLayoutBinding((ConstraintLayout) rootView, barCode,
          code, codeTitle, icon, price, priceTitle, priceUnit, productName, status, stockUser1,
          stockUser1Unit, stockUser2, stockUser2Unit, stockUserTitle);
    }
    // getResourceName maps the int id to its package:type/entry name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
