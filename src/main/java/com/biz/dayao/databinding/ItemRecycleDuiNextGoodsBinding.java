/*
 * Holds typed references to the views of the item_recycle_dui_next_goods layout, whose root must
 * be a ConstraintLayout. Both inflate overloads end in bind, which also accepts a view inflated
 * elsewhere. bind looks up six child views by ID and wraps them with the root in a new instance.
 * If any ID is absent, bind throws a NullPointerException naming that resource, so a layout edit
 * that drops or renames one of these views fails at bind time instead of at first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemRecycleDuiNextGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind throws before reaching
   * the constructor if any lookup comes back null.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNotice;

  private ItemRecycleDuiNextGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNum, @NonNull ImageView ivAdd, @NonNull ImageView ivDel,
      @NonNull ImageView ivGoodsImage, @NonNull TextView tvGoodsName, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivGoodsImage = ivGoodsImage;
    this.tvGoodsName = tvGoodsName;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleDuiNextGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleDuiNextGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. The parent only
    // supplies layout params here, and the addView below does the attaching. Calling with
    // attachToParent true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.item_recycle_dui_next_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleDuiNextGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup break out while id still holds the missing ID, so
    // one exception path below serves every view. Lookups run top to bottom and stop at the first
    // miss.
    missingId: {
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

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemRecycleDuiNextGoodsBinding((ConstraintLayout) rootView, etNum, ivAdd, ivDel,
          ivGoodsImage, tvGoodsName, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
