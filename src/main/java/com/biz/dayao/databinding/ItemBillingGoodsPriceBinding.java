/*
 * Binds the two text views of the item_billing_goods_price layout, tvGoodsPrice and tvGoodsUnit,
 * under a LinearLayoutCompat root. inflate creates the layout and forwards it to bind, which looks
 * both views up once and keeps them in final fields.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemBillingGoodsPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsUnit;

  private ItemBillingGoodsPriceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsUnit) {
    this.rootView = rootView;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsUnit = tvGoodsUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingGoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingGoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_billing_goods_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingGoodsPriceBinding bind(@NonNull View rootView) {
    int id;
    // If tvGoodsPrice is missing, the break leaves id at R.id.tvGoodsPrice, and tvGoodsUnit is
    // never searched for.
    missingId: {
      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsUnit;
      TextView tvGoodsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsUnit == null) {
        break missingId;
      }

      return new ItemBillingGoodsPriceBinding((LinearLayoutCompat) rootView, tvGoodsPrice,
          tvGoodsUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
