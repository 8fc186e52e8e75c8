/*
 * Binds the fragment_freezer_put_detail_layout layout, whose root is itself a SmartRefreshLayout,
 * to typed references for seven child views plus that root. inflate builds the view tree and hands
 * its root to bind. bind checks each required child in turn and either returns a complete binding
 * or throws. The refreshLayout field and getRoot return the same object.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentFreezerPutDetailLayoutBinding implements ViewBinding {
  /**
   * Same object as the public refreshLayout field; kept private and exposed through getRoot.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ClassicsHeader refreshHeader;

  /**
   * Set from the root rather than from a child lookup, so it can never be missing apart from the
   * root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  private FragmentFreezerPutDetailLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnSubmit, @NonNull ImageView filter,
      @NonNull RecyclerView list, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchLayout,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.filter = filter;
    this.list = list;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezerPutDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to inflate while keeping attachment off gives the root layout parameters
   * from that parent. The root is then added by hand only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentFreezerPutDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_freezer_put_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven children are looked up by ID in field order. The refresh layout is not among them
   * because it is the root itself.
   */
  @NonNull
  public static FragmentFreezerPutDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      // The root is the refresh layout, so it is cast rather than searched for. A root of another
      // type throws ClassCastException here, after the five earlier lookups have already
      // succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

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

      return new FragmentFreezerPutDetailLayoutBinding((SmartRefreshLayout) rootView, bottomLayout,
          btnSubmit, filter, list, refreshHeader, refreshLayout, searchLayout, searchView);
    }
    // Reached only by a break, when id holds the ID whose lookup returned null; getResourceName
    // turns it into the resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
