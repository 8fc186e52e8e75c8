/*
 * Binds the billing order detail layout to a typed object holding its CoordinatorLayout root and
 * 48 child views. inflate builds the tree from R.layout.activity_billing_order_detail and passes
 * it to bind. bind looks up each id in a fixed order and stops at the first one not found,
 * throwing a NullPointerException that names that id's resource. The private constructor runs only
 * when every lookup succeeds, so every public field of a returned binding is set and final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ActivityBillingOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.iv_back, the one id here written in snake_case; every other field has exactly
   * the same name as its id.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  /**
   * The fields from layoutAmount to layoutYjAmount are all looked up as LinearLayout, except
   * layoutTitle.
   */
  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottom1;

  @NonNull
  public final LinearLayout layoutBottom2;

  @NonNull
  public final LinearLayout layoutCancelMan;

  @NonNull
  public final LinearLayout layoutCancelTime;

  @NonNull
  public final LinearLayout layoutChangeAmount;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutPayDone;

  @NonNull
  public final LinearLayout layoutRecycleAmount;

  @NonNull
  public final LinearLayout layoutReturnAmount;

  @NonNull
  public final LinearLayout layoutSaleAmount;

  /**
   * Unlike its LinearLayout neighbours, this field is typed ConstraintLayout, so the layout must
   * give R.id.layoutTitle to a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutYjAmount;

  /**
   * The only RecyclerView in the binding; it is stored as found, and no adapter or layout manager
   * is set on it here.
   */
  @NonNull
  public final RecyclerView rvGoods;

  /**
   * The TextView fields follow in alphabetical order of their ids, the same order in which bind
   * checks them.
   */
  @NonNull
  public final TextView tvActualDelivery;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAllocation;

  @NonNull
  public final TextView tvBillingMan;

  @NonNull
  public final TextView tvCancel;

  /**
   * tvCancel1 has its own id, R.id.tvCancel1, and is checked after tvCancel, so a layout missing
   * both reports tvCancel.
   */
  @NonNull
  public final TextView tvCancel1;

  @NonNull
  public final TextView tvCancelMan;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvDefaultDelivery;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvRecycleAmount;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvSaleMan;

  @NonNull
  public final TextView tvTerminalAddress;

  @NonNull
  public final TextView tvTerminalName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalNotice;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Last field and last lookup in bind; if only this view is missing, all 47 earlier lookups still
   * run before the throw.
   */
  @NonNull
  public final TextView tvYjAmount;

  /**
   * Stores each view as given, with no checks of its own. It is private and called only from bind,
   * after all 48 lookups have returned non-null.
   */
  private ActivityBillingOrderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivLocation, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutBottom1,
      @NonNull LinearLayout layoutBottom2, @NonNull LinearLayout layoutCancelMan,
      @NonNull LinearLayout layoutCancelTime, @NonNull LinearLayout layoutChangeAmount,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutPay, @NonNull LinearLayout layoutPayDone,
      @NonNull LinearLayout layoutRecycleAmount, @NonNull LinearLayout layoutReturnAmount,
      @NonNull LinearLayout layoutSaleAmount, @NonNull ConstraintLayout layoutTitle,
      @NonNull LinearLayout layoutYjAmount, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvActualDelivery, @NonNull TextView tvAgree, @NonNull TextView tvAllocation,
      @NonNull TextView tvBillingMan, @NonNull TextView tvCancel, @NonNull TextView tvCancel1,
      @NonNull TextView tvCancelMan, @NonNull TextView tvCancelTime,
      @NonNull TextView tvChangeAmount, @NonNull TextView tvDefaultDelivery,
      @NonNull TextView tvEdit, @NonNull TextView tvModify, @NonNull TextView tvOrderCode,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayAmount, @NonNull TextView tvReceiveAmount,
      @NonNull TextView tvRecycleAmount, @NonNull TextView tvReject, @NonNull TextView tvRemark,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvSaleAmount,
      @NonNull TextView tvSaleMan, @NonNull TextView tvTerminalAddress,
      @NonNull TextView tvTerminalName, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalNotice, @NonNull TextView tvTransfer,
      @NonNull TextView tvYjAmount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.layoutAmount = layoutAmount;
    this.layoutBottom = layoutBottom;
    this.layoutBottom1 = layoutBottom1;
    this.layoutBottom2 = layoutBottom2;
    this.layoutCancelMan = layoutCancelMan;
    this.layoutCancelTime = layoutCancelTime;
    this.layoutChangeAmount = layoutChangeAmount;
    this.layoutContent = layoutContent;
    this.layoutEdit = layoutEdit;
    this.layoutPay = layoutPay;
    this.layoutPayDone = layoutPayDone;
    this.layoutRecycleAmount = layoutRecycleAmount;
    this.layoutReturnAmount = layoutReturnAmount;
    this.layoutSaleAmount = layoutSaleAmount;
    this.layoutTitle = layoutTitle;
    this.layoutYjAmount = layoutYjAmount;
    this.rvGoods = rvGoods;
    this.tvActualDelivery = tvActualDelivery;
    this.tvAgree = tvAgree;
    this.tvAllocation = tvAllocation;
    this.tvBillingMan = tvBillingMan;
    this.tvCancel = tvCancel;
    this.tvCancel1 = tvCancel1;
    this.tvCancelMan = tvCancelMan;
    this.tvCancelTime = tvCancelTime;
    this.tvChangeAmount = tvChangeAmount;
    this.tvDefaultDelivery = tvDefaultDelivery;
    this.tvEdit = tvEdit;
    this.tvModify = tvModify;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPayAmount = tvPayAmount;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvRecycleAmount = tvRecycleAmount;
    this.tvReject = tvReject;
    this.tvRemark = tvRemark;
    this.tvReturnAmount = tvReturnAmount;
    this.tvSaleAmount = tvSaleAmount;
    this.tvSaleMan = tvSaleMan;
    this.tvTerminalAddress = tvTerminalAddress;
    this.tvTerminalName = tvTerminalName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalNotice = tvTotalNotice;
    this.tvTransfer = tvTransfer;
    this.tvYjAmount = tvYjAmount;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, which is the root that the inflate
   * overloads built.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is left detached, and the caller must add getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityBillingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent. A given parent only supplies layout params, and attaching happens next through
    // addView.
    View root = inflater.inflate(R.layout.activity_billing_order_detail, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view whose subtree holds all 48 ids. The view itself must be a CoordinatorLayout,
   * because it is cast to one when the binding is built.
   */
  @NonNull
  public static ActivityBillingOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so the value in id when a break runs is the id of the
    // lookup that just returned null.
    missingId: {
      // Lookups run in field order. For example, if layoutPay and tvRemark were both absent, the
      // break at layoutPay fires first, so the exception names layoutPay and never tvRemark.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      // layoutBottom, layoutBottom1 and layoutBottom2 are three separate required ids; a layout
      // that keeps only one of them fails at the first one it lacks.
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutBottom1;
      LinearLayout layoutBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom1 == null) {
        break missingId;
      }

      id = R.id.layoutBottom2;
      LinearLayout layoutBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom2 == null) {
        break missingId;
      }

      id = R.id.layoutCancelMan;
      LinearLayout layoutCancelMan = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelMan == null) {
        break missingId;
      }

      id = R.id.layoutCancelTime;
      LinearLayout layoutCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelTime == null) {
        break missingId;
      }

      id = R.id.layoutChangeAmount;
      LinearLayout layoutChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAmount == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      // layoutPay and layoutPayDone are separate required ids; bind does not choose between them,
      // so both must exist in the layout.
      id = R.id.layoutPay;
      LinearLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layoutPayDone;
      LinearLayout layoutPayDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayDone == null) {
        break missingId;
      }

      id = R.id.layoutRecycleAmount;
      LinearLayout layoutRecycleAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycleAmount == null) {
        break missingId;
      }

      id = R.id.layoutReturnAmount;
      LinearLayout layoutReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnAmount == null) {
        break missingId;
      }

      id = R.id.layoutSaleAmount;
      LinearLayout layoutSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaleAmount == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // findChildViewById is generic, so assigning its result to ConstraintLayout is where the
      // type is checked. A view of another type with this id throws ClassCastException instead of
      // reaching the break.
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutYjAmount;
      LinearLayout layoutYjAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutYjAmount == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      // Same type check as for layoutTitle: a view with id rvGoods that is not a RecyclerView
      // fails with ClassCastException, not the missing-view NullPointerException.
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      // Every lookup from here on is typed TextView, so a view whose class extends TextView also
      // passes the type check for these ids.
      id = R.id.tvActualDelivery;
      TextView tvActualDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvActualDelivery == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvAllocation;
      TextView tvAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocation == null) {
        break missingId;
      }

      id = R.id.tvBillingMan;
      TextView tvBillingMan = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingMan == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancel1;
      TextView tvCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel1 == null) {
        break missingId;
      }

      id = R.id.tvCancelMan;
      TextView tvCancelMan = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelMan == null) {
        break missingId;
      }

      id = R.id.tvCancelTime;
      TextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tvChangeAmount;
      TextView tvChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAmount == null) {
        break missingId;
      }

      id = R.id.tvDefaultDelivery;
      TextView tvDefaultDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDelivery == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvReceiveAmount;
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tvRecycleAmount;
      TextView tvRecycleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleAmount == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvReturnAmount;
      TextView tvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tvSaleAmount;
      TextView tvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tvSaleMan;
      TextView tvSaleMan = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMan == null) {
        break missingId;
      }

      id = R.id.tvTerminalAddress;
      TextView tvTerminalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalAddress == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalNotice;
      TextView tvTotalNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNotice == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means all 48 views were found with the
      // expected types.
      id = R.id.tvYjAmount;
      TextView tvYjAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvYjAmount == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is the same alphabetical
      // order as the fields. Swapping two arguments of the same type would still compile but would
      // store the wrong views in those fields.
      return new ActivityBillingOrderDetailBinding((CoordinatorLayout) rootView, ivBack, ivLocation,
          layoutAmount, layoutBottom, layoutBottom1, layoutBottom2, layoutCancelMan,
          layoutCancelTime, layoutChangeAmount, layoutContent, layoutEdit, layoutPay, layoutPayDone,
          layoutRecycleAmount, layoutReturnAmount, layoutSaleAmount, layoutTitle, layoutYjAmount,
          rvGoods, tvActualDelivery, tvAgree, tvAllocation, tvBillingMan, tvCancel, tvCancel1,
          tvCancelMan, tvCancelTime, tvChangeAmount, tvDefaultDelivery, tvEdit, tvModify,
          tvOrderCode, tvOrderStatus, tvOrderTime, tvPayAmount, tvReceiveAmount, tvRecycleAmount,
          tvReject, tvRemark, tvReturnAmount, tvSaleAmount, tvSaleMan, tvTerminalAddress,
          tvTerminalName, tvTotalAmount, tvTotalNotice, tvTransfer, tvYjAmount);
    }
    // The message shows the full resource name of the failing id rather than its raw integer; for
    // example, a failed tvRemark lookup is reported by the name of R.id.tvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
