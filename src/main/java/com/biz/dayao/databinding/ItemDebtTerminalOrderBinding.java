/*
 * Holds direct references to the eleven child views of the item_debt_terminal_order layout, whose
 * root is a LinearLayout, so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree from that layout and hand it to bind. bind can also take a tree
 * inflated elsewhere. It finds each child by id and passes them all to the private constructor.
 * Every field is final and set once, and bind either returns a binding with every field non-null
 * or throws.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemDebtTerminalOrderBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and returned by getRoot, so the ViewBinding
   * contract hands back the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ImageView ivTerminal;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTerminalName;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null when it is stored.
   */
  private ItemDebtTerminalOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ImageView ivTerminal, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3, @NonNull TextView tvContent4, @NonNull TextView tvDetail,
      @NonNull TextView tvOrderPay, @NonNull TextView tvPayAmount, @NonNull TextView tvStatus,
      @NonNull TextView tvTerminalName) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.ivTerminal = ivTerminal;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvDetail = tvDetail;
    this.tvOrderPay = tvOrderPay;
    this.tvPayAmount = tvPayAmount;
    this.tvStatus = tvStatus;
    this.tvTerminalName = tvTerminalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebtTerminalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and stays detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebtTerminalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds the root's layout params for it. Passing
    // false makes the inflater return the layout root itself, which bind needs. Attachment happens
    // only through the addView below, and if attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_debt_terminal_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebtTerminalOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id holding the first missing view's id. Checks run in the order written and stop at the
    // first failure, so later views are not looked up.
    missingId: {
      id = R.id.cbChoose;
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.ivTerminal;
      ImageView ivTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminal == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvContent4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvOrderPay;
      TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemDebtTerminalOrderBinding((LinearLayout) rootView, cbChoose, ivTerminal,
          tvContent1, tvContent2, tvContent3, tvContent4, tvDetail, tvOrderPay, tvPayAmount,
          tvStatus, tvTerminalName);
    }
    // Reached only through a break. For example, if cbChoose and ivTerminal are found but
    // tvContent1 is absent, id equals R.id.tvContent1 and its full resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
