/*
 * Turns item_goods_edit_num into a holder with typed references to its LinearLayoutCompat root and
 * six child views, two of them EditText. inflate hands the root to bind, which looks up each child
 * by id in declaration order. It builds the holder only if all six are found; otherwise it throws
 * with the first missing id. The private constructor only stores what bind found.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemGoodsEditNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final EditText tvNum;

  @NonNull
  public final EditText tvPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemGoodsEditNumBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDel, @NonNull TextView tvAmount, @NonNull EditText tvNum,
      @NonNull EditText tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.tvAmount = tvAmount;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsEditNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsEditNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout itself. The parent, if given,
    // only provides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_edit_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsEditNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNum;
      // The result is assigned to EditText, so a view with this id of another type throws
      // ClassCastException here instead of the missing-view error.
      EditText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      EditText tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // LinearLayoutCompat.
      return new ItemGoodsEditNumBinding((LinearLayoutCompat) rootView, ivAdd, ivDel, tvAmount,
          tvNum, tvPrice, tvUnit);
    }
    // Example: if ivAdd, ivDel and tvAmount are found but tvNum is absent, the message names
    // R.id.tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
