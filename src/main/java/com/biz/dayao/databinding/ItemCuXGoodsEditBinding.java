/*
 * Holds typed references to the views of the item_cu_x_goods_edit layout, so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which inflates the layout
 * and passes the new root to bind, or from bind called on a root that is already inflated. bind
 * looks up thirteen required children by id and builds the holder only when every one is found.
 * Otherwise it throws an exception naming the first missing id. The object keeps no state beyond
 * these final references, which are set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemCuXGoodsEditBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to LinearLayoutCompat, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final ConstraintLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutRecycle;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecycle1;

  @NonNull
  public final TextView tvRecycle2;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemCuXGoodsEditBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDel, @NonNull ImageView ivGoodsImage,
      @NonNull ConstraintLayout layoutAmount, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutRecycle, @NonNull TextView tvFlag, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvRecycle1,
      @NonNull TextView tvRecycle2, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivGoodsImage = ivGoodsImage;
    this.layoutAmount = layoutAmount;
    this.layoutName = layoutName;
    this.layoutRecycle = layoutRecycle;
    this.tvFlag = tvFlag;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRecycle1 = tvRecycle1;
    this.tvRecycle2 = tvRecycle2;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is built without parent layout params and is left
   * detached.
   */
  @NonNull
  public static ItemCuXGoodsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for it.
   * Attaching is done separately by addView. Because of that, parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemCuXGoodsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cu_x_goods_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching. When a break leaves the labeled block, id
   * still holds the view that was missing. Lookups run in field order and stop at the first miss.
   * For example, if ivAdd is found but ivDel is not, the message names ivDel and the remaining
   * eleven ids are never checked.
   */
  @NonNull
  public static ItemCuXGoodsEditBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the throw below.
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

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      ConstraintLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutRecycle;
      LinearLayout layoutRecycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycle == null) {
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

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRecycle1;
      TextView tvRecycle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle1 == null) {
        break missingId;
      }

      id = R.id.tvRecycle2;
      TextView tvRecycle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle2 == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ItemCuXGoodsEditBinding((LinearLayoutCompat) rootView, ivAdd, ivDel, ivGoodsImage,
          layoutAmount, layoutName, layoutRecycle, tvFlag, tvGoodsName, tvNum, tvPrice, tvRecycle1,
          tvRecycle2, tvUnit);
    }
    // getResourceName turns the int id into its readable package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
