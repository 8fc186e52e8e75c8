/*
 * Binds the views of the fragment_debt_terminal layout, rooted at a CoordinatorLayout, to typed
 * public fields: an EditText, an ImageView, a ConstraintLayout, a RecyclerView, a
 * SmartRefreshLayout and three TextViews. Inflation goes through inflate into bind, which resolves
 * each child by id in a fixed order. The binding is constructed only when all eight are found. A
 * missing child ends bind with a NullPointerException that names its resource.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDebtTerminalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBatchPay;

  @NonNull
  public final TextView tvDebtAmount;

  @NonNull
  public final TextView tvTerminalPay;

  /**
   * Private; bind is the only caller and passes only views it has checked, so the fields are never
   * null.
   */
  private FragmentDebtTerminalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBatchPay,
      @NonNull TextView tvDebtAmount, @NonNull TextView tvTerminalPay) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.tvBatchPay = tvBatchPay;
    this.tvDebtAmount = tvDebtAmount;
    this.tvTerminalPay = tvTerminalPay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebtTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no container there are no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebtTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's root, which bind needs; if
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_debt_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebtTerminalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Checks start here and stop at the first failure, so a layout missing several views reports
      // only the earliest one in this order.
      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Looked up as iv_back though the field is ivBack; the layout must keep this exact id.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBatchPay;
      TextView tvBatchPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatchPay == null) {
        break missingId;
      }

      id = R.id.tvDebtAmount;
      TextView tvDebtAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDebtAmount == null) {
        break missingId;
      }

      id = R.id.tvTerminalPay;
      TextView tvTerminalPay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalPay == null) {
        break missingId;
      }

      // All eight children exist at this point; only the root cast to CoordinatorLayout remains,
      // and it throws ClassCastException for another root type.
      return new FragmentDebtTerminalBinding((CoordinatorLayout) rootView, etSearch, ivBack,
          layoutTitle, list, refreshLayout, tvBatchPay, tvDebtAmount, tvTerminalPay);
    }
    // id holds the failed lookup; for example, if tvBatchPay is absent after five successful
    // lookups, the message names tvBatchPay's resource and tvDebtAmount and tvTerminalPay are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
