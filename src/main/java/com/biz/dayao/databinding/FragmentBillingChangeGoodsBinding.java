/*
 * Wraps a LinearLayout root and exposes seven views beneath it: a search EditText, two
 * LinearLayouts, a SmartRefreshLayout, two RecyclerViews and a TextView. The inflate overloads
 * build the tree from the layout resource and delegate to bind. bind searches for each view in a
 * fixed order and either returns a fully populated holder or throws a NullPointerException naming
 * the first ID it failed to find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBillingChangeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutChangeGoods;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvGoodsType;

  @NonNull
  public final TextView tvChangeNotice;

  private FragmentBillingChangeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout layoutChangeGoods,
      @NonNull LinearLayout layoutSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvGoodsType,
      @NonNull TextView tvChangeNotice) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutChangeGoods = layoutChangeGoods;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.rvGoods = rvGoods;
    this.rvGoodsType = rvGoodsType;
    this.tvChangeNotice = tvChangeNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingChangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingChangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_billing_change_goods, parent, false);
    // attachToParent true with a null parent makes this call throw NullPointerException. When it
    // is false, the caller must add getRoot() to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingChangeGoodsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID that was not found. For
    // example, if only rvGoodsType is absent, the five earlier lookups succeed and id ends at
    // R.id.rvGoodsType.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutChangeGoods;
      LinearLayout layoutChangeGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeGoods == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      // rvGoods and rvGoodsType are separate lookups with separate IDs. Neither has an adapter or
      // layout manager set here.
      id = R.id.rvGoodsType;
      RecyclerView rvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsType == null) {
        break missingId;
      }

      id = R.id.tvChangeNotice;
      TextView tvChangeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNotice == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only beneath
      // it. A root that is not a LinearLayout throws ClassCastException even though all seven
      // children were found.
      return new FragmentBillingChangeGoodsBinding((LinearLayout) rootView, etSearch,
          layoutChangeGoods, layoutSearch, refreshLayout, rvGoods, rvGoodsType, tvChangeNotice);
    }
    // Turns the numeric ID into its full resource name for the message, e.g. a string ending in
    // id/tvChangeNotice when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
