/*
 * Binds the item_billing_goods_type_child layout: a LinearLayout root with a type-name text view
 * and a divider view. inflate creates the layout and passes it to bind, which finds both children
 * once and keeps them in final fields.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemBillingGoodsTypeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Typed as a plain View, so the lookup accepts whatever view carries R.id.viewDivider.
   */
  @NonNull
  public final View viewDivider;

  private ItemBillingGoodsTypeChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTypeName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvTypeName = tvTypeName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingGoodsTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingGoodsTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is attached by addView
    // after inflating.
    View root = inflater.inflate(R.layout.item_billing_goods_type_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingGoodsTypeChildBinding bind(@NonNull View rootView) {
    int id;
    // A missing tvTypeName breaks out before viewDivider is searched, leaving id at
    // R.id.tvTypeName for the message.
    missingId: {
      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ItemBillingGoodsTypeChildBinding((LinearLayout) rootView, tvTypeName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
