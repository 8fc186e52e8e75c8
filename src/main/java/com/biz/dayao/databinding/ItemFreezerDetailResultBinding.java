/*
 * Holds typed references to the views of the item_freezer_detail_result layout, a LinearLayout row
 * with a delete icon, an image and three text fields. Callers either inflate the layout with one
 * of the two inflate overloads or pass an existing root to bind. Both paths end in bind, which
 * looks up each child by id and builds the holder only when all five are present. Every field is
 * final, so a holder keeps pointing at the views of the one root it was built from.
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

public final class ItemFreezerDetailResultBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind casts the view it is given to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvFreezerNo;

  /**
   * 冰柜类型
   */
  @NonNull
  public final TextView tvFreezerType;

  /**
   * 所在仓库
   */
  @NonNull
  public final TextView tvWarehouse;

  private ItemFreezerDetailResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull TextView tvFreezerNo, @NonNull TextView tvFreezerType,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvFreezerNo = tvFreezerNo;
    this.tvFreezerType = tvFreezerType;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezerDetailResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the attach flag fixed to false, so the parent only supplies layout parameters,
   * then adds the root itself when asked. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemFreezerDetailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_freezer_detail_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezerDetailResultBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the child that was
    // missing, which the error message below reports. For example, if ivDelete and ivImage are
    // found but tvFreezerNo is not, the break leaves id at R.id.tvFreezerNo and the message names
    // that id.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvFreezerNo;
      TextView tvFreezerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezerNo == null) {
        break missingId;
      }

      id = R.id.tvFreezerType;
      TextView tvFreezerType = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezerType == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      return new ItemFreezerDetailResultBinding((LinearLayout) rootView, ivDelete, ivImage,
          tvFreezerNo, tvFreezerType, tvWarehouse);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
