/*
 * Binds the item_loading_freezer_delete layout, keeping its LinearLayout root and seven
 * descendants (two ImageViews and five TextViews) in final fields. inflate creates the view tree,
 * optionally adds it to a parent, and then calls bind; bind can also be called on a root built
 * elsewhere. Lookups run in declaration order, and the object is built only when all succeed.
 * Otherwise a NullPointerException carries the resource name of the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * No field is ever null on a returned instance, because the private constructor is reached only
 * from the success path of bind.
 */
public final class ItemLoadingFreezerDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYear;

  private ItemLoadingFreezerDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivGoodsImage, @NonNull TextView tvCode,
      @NonNull TextView tvModel, @NonNull TextView tvName, @NonNull TextView tvType,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivGoodsImage = ivGoodsImage;
    this.tvCode = tvCode;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingFreezerDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingFreezerDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given, but attachment is done
    // separately so that the inflated root, not parent, is bound.
    View root = inflater.inflate(R.layout.item_loading_freezer_delete, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingFreezerDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ivDelete itself is missing, the first break leaves id as R.id.ivDelete and none of the
    // other six ids are looked up.
    missingId: {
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

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new ItemLoadingFreezerDeleteBinding((LinearLayout) rootView, ivDelete, ivGoodsImage,
          tvCode, tvModel, tvName, tvType, tvYear);
    }
    // Converts the stored id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
