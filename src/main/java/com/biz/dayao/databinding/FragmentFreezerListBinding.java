/*
 * Binds the fragment_freezer_list layout to typed references for its LinearLayout root and six
 * child views. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each child by ID and builds the binding only when every lookup succeeds. Callers that already
 * hold an inflated view can call bind directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFreezerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDetailScan;

  @NonNull
  public final ImageView ivRegisterScan;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNotice;

  /**
   * Private, so instances come only from bind, and only after every child has been found.
   */
  private FragmentFreezerListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDetailScan, @NonNull ImageView ivRegisterScan,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDetailScan = ivDetailScan;
    this.ivRegisterScan = ivRegisterScan;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attachment, so the root
   * receives no layout parameters from a container.
   */
  @NonNull
  public static FragmentFreezerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachment off and the root is added by hand, so the returned
   * binding wraps the inflated root, not the parent. Setting attachToParent to true with a null
   * parent fails at addView.
   */
  @NonNull
  public static FragmentFreezerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_freezer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, from etSearch through tvNotice. A root that is not a
   * LinearLayout gets through all six lookups and then fails at the final cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentFreezerListBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDetailScan;
      ImageView ivDetailScan = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailScan == null) {
        break missingId;
      }

      id = R.id.ivRegisterScan;
      ImageView ivRegisterScan = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterScan == null) {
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

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new FragmentFreezerListBinding((LinearLayout) rootView, etSearch, ivDetailScan,
          ivRegisterScan, list, refreshLayout, tvNotice);
    }
    // id still holds the failed lookup's ID because each step assigns it before searching, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
