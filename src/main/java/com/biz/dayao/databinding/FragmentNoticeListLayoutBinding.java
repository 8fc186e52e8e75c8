/*
 * Wraps the fragment_notice_list_layout tree, whose root is a SmartRefreshLayout, in typed
 * references to an image button, a RecyclerView, a LinearLayout and a SearchView. inflate builds
 * the tree and defers to bind, which looks up the four children by id. The refreshLayout field is
 * filled with the root itself rather than by a lookup, so it and getRoot return the same object.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNoticeListLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView iconAdd;

  @NonNull
  public final RecyclerView list;

  /**
   * Same object as rootView; bind casts the root once for each field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  private FragmentNoticeListLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatImageView iconAdd, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout searchLayout,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.iconAdd = iconAdd;
    this.list = list;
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
  public static FragmentNoticeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here; attachment, when requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iconAdd;
      AppCompatImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findChildViewById, which only searches the root's
      // descendants; a root of another class throws ClassCastException here, after iconAdd and
      // list but before searchLayout is resolved.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This SearchView is the AppCompat class, so the view under R.id.searchView must be an
      // androidx SearchView or a subclass.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as refreshLayout, so both fields refer
      // to one view.
      return new FragmentNoticeListLayoutBinding((SmartRefreshLayout) rootView, iconAdd, list,
          refreshLayout, searchLayout, searchView);
    }
    // For example, if searchLayout is absent, id holds R.id.searchLayout when the block is left,
    // and getResourceName turns it into the readable name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
