/*
 * Binds the dialog_goods_change layout, whose root is a ConstraintLayout, to sixteen typed child
 * fields: one EditText, three ImageViews, two LinearLayoutCompat containers, one LinearLayout, two
 * RecyclerViews and seven TextViews. Both inflate paths finish in bind, the only caller of the
 * private constructor. bind fetches the children in a fixed order and stops at the first one
 * absent, so an instance exists only when all sixteen were found. Field names follow the ids,
 * except that snake_case ids such as layout_in and tv_out_goods become camelCase fields.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * Holds only view references and sets no content on them, so text, adapters and listeners are left
 * to the code using the binding.
 */
public final class DialogGoodsChangeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivChangeBack;

  @NonNull
  public final ImageView ivChangeOut;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat layoutIn;

  @NonNull
  public final LinearLayoutCompat layoutOut;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final RecyclerView rvBackEdit;

  @NonNull
  public final RecyclerView rvOutEdit;

  @NonNull
  public final TextView tvBackAmount;

  @NonNull
  public final TextView tvBackName;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvInGoods;

  @NonNull
  public final TextView tvOutAmount;

  @NonNull
  public final TextView tvOutGoods;

  @NonNull
  public final TextView tvOutName;

  /**
   * Private, so bind is the only way to get an instance, and the checks there make every field
   * non-null.
   */
  private DialogGoodsChangeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etRemark,
      @NonNull ImageView ivChangeBack, @NonNull ImageView ivChangeOut, @NonNull ImageView ivClose,
      @NonNull LinearLayoutCompat layoutIn, @NonNull LinearLayoutCompat layoutOut,
      @NonNull LinearLayout layoutRemark, @NonNull RecyclerView rvBackEdit,
      @NonNull RecyclerView rvOutEdit, @NonNull TextView tvBackAmount,
      @NonNull TextView tvBackName, @NonNull TextView tvCommit, @NonNull TextView tvInGoods,
      @NonNull TextView tvOutAmount, @NonNull TextView tvOutGoods, @NonNull TextView tvOutName) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivChangeBack = ivChangeBack;
    this.ivChangeOut = ivChangeOut;
    this.ivClose = ivClose;
    this.layoutIn = layoutIn;
    this.layoutOut = layoutOut;
    this.layoutRemark = layoutRemark;
    this.rvBackEdit = rvBackEdit;
    this.rvOutEdit = rvOutEdit;
    this.tvBackAmount = tvBackAmount;
    this.tvBackName = tvBackName;
    this.tvCommit = tvCommit;
    this.tvInGoods = tvInGoods;
    this.tvOutAmount = tvOutAmount;
    this.tvOutGoods = tvOutGoods;
    this.tvOutName = tvOutName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static DialogGoodsChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent instead of the layout root, so attaching
    // is done by hand below; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_goods_change, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsChangeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception below.
    int id;
    // Lookups run in the order below, so only the first missing id is reported. With etRemark and
    // ivChangeBack present but ivChangeOut absent, the break leaves id at R.id.ivChangeOut and the
    // message ends in id/ivChangeOut, even if later views are absent too.
    missingId: {
      id = R.id.etRemark;
      // findChildViewById searches only below rootView, so a root that itself carried one of these
      // ids would not count.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivChangeBack;
      ImageView ivChangeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeBack == null) {
        break missingId;
      }

      id = R.id.ivChangeOut;
      ImageView ivChangeOut = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeOut == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id is layout_in while the field is layoutIn; renaming the id in the layout means
      // changing this reference as well.
      id = R.id.layout_in;
      LinearLayoutCompat layoutIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutIn == null) {
        break missingId;
      }

      id = R.id.layout_out;
      LinearLayoutCompat layoutOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutOut == null) {
        break missingId;
      }

      id = R.id.layoutRemark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.rvBackEdit;
      RecyclerView rvBackEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvBackEdit == null) {
        break missingId;
      }

      id = R.id.rvOutEdit;
      RecyclerView rvOutEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvOutEdit == null) {
        break missingId;
      }

      id = R.id.tvBackAmount;
      TextView tvBackAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBackAmount == null) {
        break missingId;
      }

      id = R.id.tvBackName;
      TextView tvBackName = ViewBindings.findChildViewById(rootView, id);
      if (tvBackName == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_in_goods;
      TextView tvInGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvInGoods == null) {
        break missingId;
      }

      id = R.id.tvOutAmount;
      TextView tvOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutAmount == null) {
        break missingId;
      }

      id = R.id.tv_out_goods;
      TextView tvOutGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvOutGoods == null) {
        break missingId;
      }

      id = R.id.tvOutName;
      TextView tvOutName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogGoodsChangeBinding((ConstraintLayout) rootView, etRemark, ivChangeBack,
          ivChangeOut, ivClose, layoutIn, layoutOut, layoutRemark, rvBackEdit, rvOutEdit,
          tvBackAmount, tvBackName, tvCommit, tvInGoods, tvOutAmount, tvOutGoods, tvOutName);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
