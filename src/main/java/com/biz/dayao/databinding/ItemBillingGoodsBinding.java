/*
 * Gives typed access to the views of the item_billing_goods layout. Its LinearLayoutCompat root
 * holds a choose icon, a goods image, a star icon, a name row, a nested price RecyclerView and two
 * text views. inflate builds the layout and passes its root to bind, or bind can be called on a
 * view already inflated from that layout. In both cases bind looks up all seven children once and
 * stores them in final fields, so callers reuse the same references instead of searching the tree
 * again.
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

public final class ItemBillingGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * Only the reference is held here; any adapter or layout manager for the nested price list has
   * to be set by the caller.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsName;

  private ItemBillingGoodsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivGoodsImage, @NonNull ImageView ivStar, @NonNull LinearLayout layoutName,
      @NonNull RecyclerView rvPrice, @NonNull TextView tvFlag, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivGoodsImage = ivGoodsImage;
    this.ivStar = ivStar;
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
  public static ItemBillingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from it.
    // Attaching is done separately by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_billing_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id set to the first view
    // not found, in the order listed.
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      return new ItemBillingGoodsBinding((LinearLayoutCompat) rootView, ivChoose, ivGoodsImage,
          ivStar, layoutName, rvPrice, tvFlag, tvGoodsName);
    }
    // If, say, tvFlag were absent, id would still hold R.id.tvFlag, and the message would carry
    // its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
