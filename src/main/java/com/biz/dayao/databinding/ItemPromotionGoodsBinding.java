/*
 * Binds the item_promotion_goods layout, rooted in a ConstraintLayout, to nine child views: an
 * EditText, three ImageViews, a LinearLayout and four TextViews. Both inflate overloads inflate
 * the layout and delegate to bind, which looks up every child by id in a fixed order and
 * constructs the binding only once all nine exist. The first missing view ends the search with an
 * exception naming its id, so a binding that is returned always has every public final field set.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemPromotionGoodsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; bind is the only caller, and it passes views already checked for null, so each field
   * is assigned once and never null.
   */
  private ItemPromotionGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNum,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDel, @NonNull ImageView ivGoodsImage,
      @NonNull LinearLayout layoutEdit, @NonNull TextView tvGoodsName, @NonNull TextView tvLimit,
      @NonNull TextView tvPrice, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivGoodsImage = ivGoodsImage;
    this.layoutEdit = layoutEdit;
    this.tvGoodsName = tvGoodsName;
    this.tvLimit = tvLimit;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent; the optional
    // addView below is the only attaching step and needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_promotion_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; its root must be a ConstraintLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ItemPromotionGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow field order: if the first six views exist but tvLimit does not, id equals
      // R.id.tvLimit at the break, and tvPrice and tvUnit are never searched.
      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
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

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemPromotionGoodsBinding((ConstraintLayout) rootView, etNum, ivAdd, ivDel,
          ivGoodsImage, layoutEdit, tvGoodsName, tvLimit, tvPrice, tvUnit);
    }
    // Only a break reaches this line, so id is the first missing view's id, converted to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking a required id fails when bound rather
    // than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
