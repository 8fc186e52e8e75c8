/*
 * Gives typed access to the views of the fragment_help_defense_user_list_layout layout, whose root
 * is a DrawerLayout. inflate creates the tree, and bind collects btnSubmit, filter,
 * filterDailyFrame, list, refreshLayout, searchLayout and searchView from under the root, throwing
 * on the first one absent. The root itself also fills the drawerDaily field, so drawerDaily and
 * getRoot() are the same object. Anything done to one, such as opening a drawer, shows on the
 * other.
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
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHelpDefenseUserListLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Same reference as rootView; see bind.
   */
  @NonNull
  public final DrawerLayout drawerDaily;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final FrameLayout filterDailyFrame;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  private FragmentHelpDefenseUserListLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView btnSubmit, @NonNull DrawerLayout drawerDaily, @NonNull ImageView filter,
      @NonNull FrameLayout filterDailyFrame, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchLayout,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.drawerDaily = drawerDaily;
    this.filter = filter;
    this.filterDailyFrame = filterDailyFrame;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpDefenseUserListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpDefenseUserListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_help_defense_user_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpDefenseUserListLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // id keeps the last id tried. Because drawerDaily is taken straight from the root, the only
    // ids that can appear in the message are the seven looked up here.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast and reused. id still holds R.id.btnSubmit at
      // this point, which does not matter because no break follows before it is reassigned.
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

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Both the first and third arguments are the root cast to DrawerLayout. A root of another
      // type already throws ClassCastException at the earlier cast, before filter is looked up.
      return new FragmentHelpDefenseUserListLayoutBinding((DrawerLayout) rootView, btnSubmit,
          drawerDaily, filter, filterDailyFrame, list, refreshLayout, searchLayout, searchView);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
