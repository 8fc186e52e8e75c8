/*
 * Binds the item_predetermine_delivery_goods layout to typed references for its root
 * ConstraintLayout and seven child views: an EditText, three ImageViews, a LinearLayout and two
 * TextViews. Both inflate overloads funnel into bind, which resolves every child by id before the
 * private constructor stores them, so a returned binding never holds a null view. A caller either
 * inflates through this class or passes an already inflated root to bind, then reads the public
 * final fields or calls getRoot.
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

public final class ItemPredetermineDeliveryGoodsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout so callers need no cast.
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
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind after every view has been found; each field is set
   * once here and is never null.
   */
  private ItemPredetermineDeliveryGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNum, @NonNull ImageView ivAdd, @NonNull ImageView ivDel,
      @NonNull ImageView ivGoodsImage, @NonNull LinearLayout layoutEdit,
      @NonNull TextView tvGoodsName, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivGoodsImage = ivGoodsImage;
    this.layoutEdit = layoutEdit;
    this.tvGoodsName = tvGoodsName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredetermineDeliveryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a container to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredetermineDeliveryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent; a
    // non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_predetermine_delivery_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredetermineDeliveryGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order: with etNum present but ivAdd absent, id still holds R.id.ivAdd
      // when the block is left, so the message names ivAdd and the later ids are never searched.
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

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemPredetermineDeliveryGoodsBinding((ConstraintLayout) rootView, etNum, ivAdd,
          ivDel, ivGoodsImage, layoutEdit, tvGoodsName, tvUnit);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
