/*
 * Gives typed access to the views of the item_billing_goods_delete layout. Under a
 * LinearLayoutCompat root it finds a choose icon, a delete icon, the goods image, a name row, a
 * nested price RecyclerView and two text views. inflate builds that layout, optionally adds it to
 * a parent, and hands the root to bind; bind can also be called directly on a view inflated
 * elsewhere from the same layout. All seven children are looked up once and kept in final fields,
 * and a missing one stops construction with an exception that names it.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemBillingGoodsDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsName;

  private ItemBillingGoodsDeleteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivChoose, @NonNull ImageView ivDelete, @NonNull ImageView ivGoodsImage,
      @NonNull LinearLayout layoutName, @NonNull RecyclerView rvPrice, @NonNull TextView tvFlag,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivDelete = ivDelete;
    this.ivGoodsImage = ivGoodsImage;
    this.layoutName = layoutName;
    this.rvPrice = rvPrice;
    this.tvFlag = tvFlag;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingGoodsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingGoodsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so layout params are built from it while adding
    // stays under the caller's flag. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_billing_goods_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingGoodsDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out, so only one missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayoutCompat.
      return new ItemBillingGoodsDeleteBinding((LinearLayoutCompat) rootView, ivChoose, ivDelete,
          ivGoodsImage, layoutName, rvPrice, tvFlag, tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
