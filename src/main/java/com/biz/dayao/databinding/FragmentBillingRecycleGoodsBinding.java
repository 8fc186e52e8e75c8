/*
 * Holds typed references to the views of the fragment_billing_recycle_goods layout, whose root is
 * a ConstraintLayout. The inflate overloads create the layout, optionally attach it, and pass it
 * to bind, which locates eight children by id: a search field and its container, a
 * SmartRefreshLayout, two RecyclerViews and three TextViews. A complete set yields the holder; the
 * first missing child stops binding with a NullPointerException that names it.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBillingRecycleGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Here the refresh layout is a child found by id inside the ConstraintLayout, not the root of
   * the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvGoodsType;

  @NonNull
  public final TextView tipNum;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so every instance comes from bind with all eight views already checked for null.
   */
  private FragmentBillingRecycleGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout layoutSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvGoodsType, @NonNull TextView tipNum,
      @NonNull TextView tvAmountTotal, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.rvGoods = rvGoods;
    this.rvGoodsType = rvGoodsType;
    this.tipNum = tipNum;
    this.tvAmountTotal = tvAmountTotal;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingRecycleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingRecycleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that the returned root, not the parent, is what bind
    // inspects.
    View root = inflater.inflate(R.layout.fragment_billing_recycle_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingRecycleGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path, and id then holds the failing id.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view with this id must be a SmartRefreshLayout from the refresh library, or the
      // assignment fails with a ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rvGoodsType;
      RecyclerView rvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsType == null) {
        break missingId;
      }

      id = R.id.tipNum;
      TextView tipNum = ViewBindings.findChildViewById(rootView, id);
      if (tipNum == null) {
        break missingId;
      }

      id = R.id.tvAmountTotal;
      TextView tvAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBillingRecycleGoodsBinding((ConstraintLayout) rootView, etSearch,
          layoutSearch, refreshLayout, rvGoods, rvGoodsType, tipNum, tvAmountTotal, tvCommit);
    }
    // The resource name of the failing id is used so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
