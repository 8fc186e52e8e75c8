/*
 * Binds the shared filter-and-search list layout, rooted in a DrawerLayout, to typed fields. The
 * inflate methods create the tree and call bind. bind reuses the root as the drawer, then looks up
 * five children by ID in order, and the first absent one aborts with an exception naming it.
 * Instances are built only from a complete set, so no field is ever null.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBaseFilterSearchListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the root view itself. bind fills it by casting, not by searching.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Only bind constructs this, passing the root twice, as rootView and as drawer.
   */
  private FragmentBaseFilterSearchListBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawer, @NonNull EditText etSearch,
      @NonNull FrameLayout filterLayout, @NonNull ImageView ivFilter,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.etSearch = etSearch;
    this.filterLayout = filterLayout;
    this.ivFilter = ivFilter;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseFilterSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseFilterSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the root is not attached here. A true attachToParent needs
    // a non-null parent for addView below.
    View root = inflater.inflate(R.layout.fragment_base_filter_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseFilterSearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Done first, so a root that is not a DrawerLayout throws ClassCastException before any
      // child is searched.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById returns a generic type. If the view under this ID is not a
      // SmartRefreshLayout, the assignment throws ClassCastException instead of yielding null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentBaseFilterSearchListBinding((DrawerLayout) rootView, drawer, etSearch,
          filterLayout, ivFilter, refreshLayout, rvList);
    }
    // Example: with rvList missing, the four earlier lookups succeed and the message names the
    // resource for rvList.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
