/*
 * Binds the views of R.layout.fragment_allocation_list to final fields. inflate builds the tree
 * and passes it to bind. bind finds each child by id and creates the binding only if all of them
 * are present; otherwise it throws a NullPointerException naming the first missing id. The root
 * must be a DrawerLayout, and it serves both as the root and as the drawer field.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAllocationListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvFilter;

  private FragmentAllocationListBinding(@NonNull DrawerLayout rootView, @NonNull CheckBox cbAll,
      @NonNull DrawerLayout drawer, @NonNull FrameLayout filterLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOrders,
      @NonNull TextView tvAction, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.drawer = drawer;
    this.filterLayout = filterLayout;
    this.refreshLayout = refreshLayout;
    this.rvOrders = rvOrders;
    this.tvAction = tvAction;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_allocation_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when the flag is true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six child lookups run in the constructor's order, and the first one that comes back null
   * decides the error message.
   */
  @NonNull
  public static FragmentAllocationListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup and can never be reported missing.
      // The cast throws a ClassCastException if the top view is not a DrawerLayout, and it runs
      // only after cbAll has been found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.filterLayout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field; it is the same object as drawer.
      return new FragmentAllocationListBinding((DrawerLayout) rootView, cbAll, drawer, filterLayout,
          refreshLayout, rvOrders, tvAction, tvFilter);
    }
    // Names the missing view by its resource name, for example package:id/rvOrders, rather than by
    // its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
