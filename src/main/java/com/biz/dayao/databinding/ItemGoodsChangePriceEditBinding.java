/*
 * Inflates or wraps the item_goods_change_price_edit layout and keeps typed references to its
 * ConstraintLayout root and five child views. Both inflate overloads end in bind, which resolves
 * the children by id in a fixed order. A caller therefore gets either a holder with every field
 * set or an exception naming the first id that was absent. The fields are final and are set only
 * in the private constructor.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemGoodsChangePriceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemGoodsChangePriceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDel, @NonNull EditText tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChangePriceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the null parent is never dereferenced and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChangePriceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps root pointing at the inflated
    // layout, because an attaching inflate would return the parent instead. The parent still
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_change_price_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChangePriceEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAdd;
      // findChildViewById searches only below rootView, so a root that is not a ViewGroup makes
      // this first lookup fail and the error names ivAdd.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvNum;
      EditText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemGoodsChangePriceEditBinding((ConstraintLayout) rootView, ivAdd, ivDel, tvNum,
          tvPrice, tvUnit);
    }
    // Example: if ivAdd is found and ivDel is absent, id is R.id.ivDel and the message ends with
    // that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
