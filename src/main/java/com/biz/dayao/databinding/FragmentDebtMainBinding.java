/*
 * Binds the views of the fragment_debt_main layout, rooted at a CoordinatorLayout, to typed
 * fields: an EditText, an ImageView, a ConstraintLayout, a RecyclerView, a SmartRefreshLayout and
 * three TextViews. Either inflate overload inflates the layout and hands the root to bind, which
 * finds each child by id in declaration order. bind either returns a fully populated binding or
 * throws NullPointerException naming the first id it could not find.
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

public final class FragmentDebtMainBinding implements ViewBinding {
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
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvDebtAmount;

  @NonNull
  public final TextView tvMonthAmount;

  private FragmentDebtMainBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutTitle, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCreditAmount,
      @NonNull TextView tvDebtAmount, @NonNull TextView tvMonthAmount) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.tvCreditAmount = tvCreditAmount;
    this.tvDebtAmount = tvDebtAmount;
    this.tvMonthAmount = tvMonthAmount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebtMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created without container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind; attaching, when
    // requested, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_debt_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebtMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The resource id is iv_back while the field is ivBack, so searching the layout for the
      // field name will not find this view.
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

      // R.id.list is also used by the other layouts here, but the search covers only views under
      // this rootView, so another screen's list cannot be picked up.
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

      id = R.id.tvCreditAmount;
      TextView tvCreditAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvDebtAmount;
      TextView tvDebtAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDebtAmount == null) {
        break missingId;
      }

      id = R.id.tvMonthAmount;
      TextView tvMonthAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAmount == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all eight lookups succeed; a root of
      // another type throws ClassCastException.
      return new FragmentDebtMainBinding((CoordinatorLayout) rootView, etSearch, ivBack, layoutTitle,
          list, refreshLayout, tvCreditAmount, tvDebtAmount, tvMonthAmount);
    }
    // Only a break lands here, so id is the first view not found; for example, with etSearch
    // present and iv_back absent, the message names iv_back and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
