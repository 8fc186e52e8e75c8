/*
 * Binds the dialog_loading_goods_edit layout, a ConstraintLayout root with six required children,
 * to typed fields covering two ImageViews, the rvType RecyclerView and three TextViews. Both
 * inflate methods lead to bind, which finds each child by id in a fixed order and only then calls
 * the private constructor. The first child not found stops the search and is named in a
 * NullPointerException.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class DialogLoadingGoodsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvUnitChange;

  /**
   * Private, so instances come only from bind, with all six views present.
   */
  private DialogLoadingGoodsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivGoodsImage, @NonNull RecyclerView rvType,
      @NonNull TextView tvCommit, @NonNull TextView tvGoodsName, @NonNull TextView tvUnitChange) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGoodsImage = ivGoodsImage;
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

  @NonNull
  public static DialogLoadingGoodsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingGoodsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. Any attaching is
    // done below, where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_loading_goods_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingGoodsEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception below.
    int id;
    // With ivClose present but ivGoodsImage absent, the break leaves id at R.id.ivGoodsImage and
    // the remaining four lookups are skipped.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById looks only among the descendants of rootView, never at rootView itself.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogLoadingGoodsEditBinding((ConstraintLayout) rootView, ivClose, ivGoodsImage,
          rvType, tvCommit, tvGoodsName, tvUnitChange);
    }
    // getResourceName converts id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
