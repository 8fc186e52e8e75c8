/*
 * Binds the dialog_goods_edit layout, rooted in a ConstraintLayout, to nine typed children:
 * etRemark, three ImageViews, the rvEdit and rvType RecyclerViews, and three TextViews. Either
 * inflate method builds the view tree and hands it to bind. bind is the only caller of the private
 * constructor; it fetches the children by id in a fixed order and returns an instance only once
 * every one was found. The first missing child ends the search and is named in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * Sets nothing on the views it holds; text, images, adapters and listeners belong to its users.
 */
public final class DialogGoodsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final ImageView ivSaleType;

  @NonNull
  public final RecyclerView rvEdit;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvUnitChange;

  /**
   * Private, so each instance comes from bind with all nine views already checked non-null.
   */
  private DialogGoodsEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull ImageView ivGoodsImage, @NonNull ImageView ivSaleType,
      @NonNull RecyclerView rvEdit, @NonNull RecyclerView rvType, @NonNull TextView tvCommit,
      @NonNull TextView tvGoodsName, @NonNull TextView tvUnitChange) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.ivGoodsImage = ivGoodsImage;
    this.ivSaleType = ivSaleType;
    this.rvEdit = rvEdit;
    this.rvType = rvType;
    this.tvCommit = tvCommit;
    this.tvGoodsName = tvGoodsName;
    this.tvUnitChange = tvUnitChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent for layout params and no attaching.
   */
  @NonNull
  public static DialogGoodsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, since bind
    // must cast the layout root. Attaching, if asked, happens just below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_goods_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception below.
    int id;
    // Example: if etRemark, ivClose and ivGoodsImage are found but ivSaleType is not, id holds
    // R.id.ivSaleType at the break, and rvEdit through tvUnitChange are never looked up.
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.ivSaleType;
      ImageView ivSaleType = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleType == null) {
        break missingId;
      }

      id = R.id.rvEdit;
      RecyclerView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvUnitChange;
      TextView tvUnitChange = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitChange == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogGoodsEditBinding((ConstraintLayout) rootView, etRemark, ivClose, ivGoodsImage,
          ivSaleType, rvEdit, rvType, tvCommit, tvGoodsName, tvUnitChange);
    }
    // getResourceName yields the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
