/*
 * Exposes the views of the item_goods_amount_edit layout, a goods row with an image, text fields,
 * add and remove icons, and recycle-related views, as final fields of one object. Both inflate
 * overloads turn the layout resource into a view and pass it to bind. bind looks up sixteen
 * children by id and takes the root itself as layoutIn. Any failed lookup aborts the whole bind
 * with a NullPointerException naming the missing id, so in an instance all seventeen public fields
 * are non-null and getRoot and layoutIn return the same LinearLayoutCompat.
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

public final class ItemGoodsAmountEditBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, which bind enforces with a cast; getRoot returns this type rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView ivAdd;

  /**
   * ivDel and ivDelete have separate ids and are each required, so the layout must contain both.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDelete;

  /**
   * 商品图片
   */
  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final ConstraintLayout layoutAmount;

  /**
   * Not a separate child: bind assigns the root itself here, so layoutIn == getRoot().
   */
  @NonNull
  public final LinearLayoutCompat layoutIn;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * 可回收布局
   */
  @NonNull
  public final LinearLayout layoutRecycle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFlag;

  /**
   * 商品名称
   */
  @NonNull
  public final TextView tvGoodsName;

  /**
   * 数量
   */
  @NonNull
  public final TextView tvNum;

  /**
   * 单价
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * tvRecycle1 and tvRecycle2 are looked up on their own, not through layoutRecycle. Each is
   * required even if it sits inside that layout, since each has its own id check.
   */
  @NonNull
  public final TextView tvRecycle1;

  @NonNull
  public final TextView tvRecycle2;

  /**
   * 单位
   */
  @NonNull
  public final TextView tvUnit;

  private ItemGoodsAmountEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout editLayout, @NonNull ImageView ivAdd, @NonNull ImageView ivDel,
      @NonNull ImageView ivDelete, @NonNull ImageView ivGoodsImage,
      @NonNull ConstraintLayout layoutAmount, @NonNull LinearLayoutCompat layoutIn,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutRecycle,
      @NonNull TextView tvAmount, @NonNull TextView tvFlag, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvRecycle1,
      @NonNull TextView tvRecycle2, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivDelete = ivDelete;
    this.ivGoodsImage = ivGoodsImage;
    this.layoutAmount = layoutAmount;
    this.layoutIn = layoutIn;
    this.layoutName = layoutName;
    this.layoutRecycle = layoutRecycle;
    this.tvAmount = tvAmount;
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

  @NonNull
  public static ItemGoodsAmountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is this layout's root and not the parent.
   * Attaching is then done with addView only when requested, and it needs a non-null parent.
   */
  @NonNull
  public static ItemGoodsAmountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_amount_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing view as well as on one inflated above, so a caller can bind a row it
   * already holds.
   */
  @NonNull
  public static ItemGoodsAmountEditBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so a break at any check leaves it naming the view that
    // was not found, and that is the view the exception reports.
    int id;
    missingId: {
      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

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

      id = R.id.layoutAmount;
      ConstraintLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      // The root is cast here, between the layoutAmount and layoutName lookups. A root of another
      // type therefore fails with a ClassCastException only after the first six lookups succeed; a
      // missing earlier child is reported first.
      LinearLayoutCompat layoutIn = (LinearLayoutCompat) rootView;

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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      // rootView is cast a second time for the root field; the value is the same object already
      // held in layoutIn.
      return new ItemGoodsAmountEditBinding((LinearLayoutCompat) rootView, editLayout, ivAdd, ivDel,
          ivDelete, ivGoodsImage, layoutAmount, layoutIn, layoutName, layoutRecycle, tvAmount,
          tvFlag, tvGoodsName, tvNum, tvPrice, tvRecycle1, tvRecycle2, tvUnit);
    }
    // For example, if only tvUnit is absent, the fifteen earlier lookups pass, id stays
    // R.id.tvUnit, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
