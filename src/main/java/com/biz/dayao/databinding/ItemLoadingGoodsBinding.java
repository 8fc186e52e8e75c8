/*
 * Binds the item_loading_goods layout, holding its LinearLayoutCompat root and seven descendants,
 * including a RecyclerView, as final fields. inflate builds the view tree and passes its root to
 * bind, which looks up each id in declaration order and creates the object only once all are
 * found. A missing view raises a NullPointerException naming its resource, so callers never see a
 * partly filled binding. The RecyclerView is only exposed here; this code sets no adapter or
 * layout manager on it.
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

/**
 * Every field references a view that bind found below the root; the private constructor is called
 * nowhere else.
 */
public final class ItemLoadingGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsName;

  private ItemLoadingGoodsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivGoodsImage, @NonNull LinearLayout layoutName,
      @NonNull RecyclerView rvPrice, @NonNull TextView tvDelete, @NonNull TextView tvFlag,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivGoodsImage = ivGoodsImage;
    this.layoutName = layoutName;
    this.rvPrice = rvPrice;
    this.tvDelete = tvDelete;
    this.tvFlag = tvFlag;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is the inflated layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_loading_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if ivChoose, ivGoodsImage and layoutName are found but rvPrice is absent, id is
    // left as R.id.rvPrice, and tvDelete, tvFlag and tvGoodsName are skipped.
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

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // Reached only when all seven views are present; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ItemLoadingGoodsBinding((LinearLayoutCompat) rootView, ivChoose, ivGoodsImage,
          layoutName, rvPrice, tvDelete, tvFlag, tvGoodsName);
    }
    // The resource name, not the numeric id, goes into the message, so a missing view can be
    // traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
