/*
 * Binds the task user-list layout, whose root is a DrawerLayout, to typed fields. Both inflate
 * overloads lead to bind. bind takes the drawer from the root itself and then looks up the
 * remaining children by ID. It returns a complete binding, or it throws naming the first ID it
 * could not find.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentTaskAddUserListLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as the private root, exposed under its own layout ID.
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
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  private FragmentTaskAddUserListLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerDaily, @NonNull ImageView filter,
      @NonNull FrameLayout filterDailyFrame, @NonNull RecyclerView list,
      @NonNull LinearLayout searchLayout, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.drawerDaily = drawerDaily;
    this.filter = filter;
    this.filterDailyFrame = filterDailyFrame;
    this.list = list;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskAddUserListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskAddUserListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_add_user_list_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskAddUserListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // The drawer is the root itself, and the lookup helper only searches beneath the view it is
      // given, so the root is cast instead. This cast runs before any ID check, so a non-drawer
      // root fails with ClassCastException and never reaches the missing-ID path.
      DrawerLayout drawerDaily = (DrawerLayout) rootView;

      // Children are checked in this order, and the first null one ends the block with id still
      // set to it.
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

      // rootView is passed twice, once as the private root and once as drawerDaily.
      return new FragmentTaskAddUserListLayoutBinding((DrawerLayout) rootView, drawerDaily, filter,
          filterDailyFrame, list, searchLayout, searchView);
    }
    // Only a break from the labelled block reaches this line, so id names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
