/*
 * Gives typed access to fragment_visit_activity_exec_his_layout, whose top view is a DrawerLayout
 * that also serves as the drawerDaily field. inflate builds the tree and passes it to bind. bind
 * takes drawerDaily from the root itself and looks up the remaining six children in order,
 * throwing a NullPointerException with the first missing ID. The refreshLayout field's type comes
 * from the smartrefresh library, so that library must be present for this class to load.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentVisitActivityExecHisLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, so getRoot() and this field refer to one DrawerLayout and changes
   * through either are visible through both.
   */
  @NonNull
  public final DrawerLayout drawerDaily;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final FrameLayout filterDailyFrame;

  @NonNull
  public final TextView filterTime;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  private FragmentVisitActivityExecHisLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerDaily, @NonNull ImageView filter,
      @NonNull FrameLayout filterDailyFrame, @NonNull TextView filterTime,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.drawerDaily = drawerDaily;
    this.filter = filter;
    this.filterDailyFrame = filterDailyFrame;
    this.filterTime = filterTime;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitActivityExecHisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitActivityExecHisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the DrawerLayout root even when a parent is
    // given; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_visit_activity_exec_his_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitActivityExecHisLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // The root carries the drawerDaily ID, and findChildViewById searches only below the view it
      // is given, so this view comes from a cast of the root instead of a lookup; a root of
      // another type throws ClassCastException here, before any child lookup.
      DrawerLayout drawerDaily = (DrawerLayout) rootView;

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterDailyFrame;
      FrameLayout filterDailyFrame = ViewBindings.findChildViewById(rootView, id);
      if (filterDailyFrame == null) {
        break missingId;
      }

      id = R.id.filterTime;
      TextView filterTime = ViewBindings.findChildViewById(rootView, id);
      if (filterTime == null) {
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

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so drawerDaily and getRoot() hold the
      // same DrawerLayout.
      return new FragmentVisitActivityExecHisLayoutBinding((DrawerLayout) rootView, drawerDaily,
          filter, filterDailyFrame, filterTime, list, refreshLayout, searchLayout);
    }
    // For example, if refreshLayout is absent, the four lookups before it pass, id is
    // R.id.refreshLayout and the message ends in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
