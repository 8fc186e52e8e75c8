/*
 * Inflates or wraps the fragment_freezer_customer layout and holds its LinearLayout root and four
 * descendants: an EditText, an ImageView, a RecyclerView and a SmartRefreshLayout from the
 * smartrefresh library. inflate always ends in bind. bind builds the binding only when all four
 * views are found; otherwise it throws, naming the first one missing in lookup order.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFreezerCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFreezerCustomerBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivScan, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivScan = ivScan;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezerCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezerCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent passed only for layout params. The manual
    // addView when attachToParent is true keeps a single code path into bind.
    View root = inflater.inflate(R.layout.fragment_freezer_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreezerCustomerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it identifies the failed view. For
    // example, with only refreshLayout absent, the first three lookups succeed, and the fourth
    // breaks with id equal to R.id.refreshLayout.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentFreezerCustomerBinding((LinearLayout) rootView, etSearch, ivScan, list,
          refreshLayout);
    }
    // Reached only by a break. The int id is resolved to its resource name so the exception text
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
