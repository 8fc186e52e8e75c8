/*
 * Binds the visit terminal pop layout, whose root is a SmartRefreshLayout wrapping a RecyclerView.
 * The root is exposed twice, through getRoot() and as refreshLayout, and both are the same object;
 * rvList is found by id under it. As in the other bindings, inflate inflates the layout and then
 * delegates to bind, which either returns the binding or throws naming the missing id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayouVisitTerminalPopBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private LayouVisitTerminalPopBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayouVisitTerminalPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayouVisitTerminalPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layou_visit_terminal_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayouVisitTerminalPopBinding bind(@NonNull View rootView) {
    // The root view is the refresh layout itself.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong class fails with
    // ClassCastException before the missing-view check is reached.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new LayouVisitTerminalPopBinding((SmartRefreshLayout) rootView, refreshLayout, rvList);
    }
    // Reached only when rvList was not found; at this point id still holds R.id.rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
