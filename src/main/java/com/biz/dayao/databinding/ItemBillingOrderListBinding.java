/*
 * Gives typed access to the views of the item_billing_order_list layout: under a ConstraintLayout
 * root, the ivTerminal image and seven text views. inflate builds the layout and hands its root to
 * bind; bind also works on a view inflated elsewhere from the same layout. All eight children are
 * looked up once and kept in final fields, so callers set texts and images through them without
 * searching the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemBillingOrderListBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it with its ConstraintLayout type rather than as a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTerminal;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDebtAmount;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvSaleMan;

  @NonNull
  public final TextView tvTerminalName;

  private ItemBillingOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTerminal, @NonNull TextView tvActiveStatus, @NonNull TextView tvAmount,
      @NonNull TextView tvDebtAmount, @NonNull TextView tvException, @NonNull TextView tvOrderCode,
      @NonNull TextView tvSaleMan, @NonNull TextView tvTerminalName) {
    this.rootView = rootView;
    this.ivTerminal = ivTerminal;
    this.tvActiveStatus = tvActiveStatus;
    this.tvAmount = tvAmount;
    this.tvDebtAmount = tvDebtAmount;
    this.tvException = tvException;
    this.tvOrderCode = tvOrderCode;
    this.tvSaleMan = tvSaleMan;
    this.tvTerminalName = tvTerminalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The flag then decides on
    // addView, which throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.item_billing_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break out of the block leaves id naming the first
    // missing view in the order below.
    missingId: {
      id = R.id.ivTerminal;
      ImageView ivTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminal == null) {
        break missingId;
      }

      id = R.id.tvActiveStatus;
      TextView tvActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDebtAmount;
      TextView tvDebtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtAmount == null) {
        break missingId;
      }

      id = R.id.tvException;
      TextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvSaleMan;
      TextView tvSaleMan = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMan == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new ItemBillingOrderListBinding((ConstraintLayout) rootView, ivTerminal, tvActiveStatus,
          tvAmount, tvDebtAmount, tvException, tvOrderCode, tvSaleMan, tvTerminalName);
    }
    // For example, if tvDebtAmount is absent, ivTerminal, tvActiveStatus and tvAmount are found
    // first, and the message carries the package:type/entry name of R.id.tvDebtAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
