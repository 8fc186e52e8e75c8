/*
 * Binds the fragment_visit_cross_selling_goods_his_layout layout, rooted at a ConstraintLayout, to
 * typed fields for its filterTime text, its list RecyclerView and its searchLayout container.
 * inflate builds the tree and forwards the root to bind. bind finds the three views by id and
 * constructs the binding only if all are present, otherwise it throws a NullPointerException
 * naming the missing resource.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitCrossSellingGoodsHisLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterTime;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchLayout;

  private FragmentVisitCrossSellingGoodsHisLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterTime, @NonNull RecyclerView list,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.filterTime = filterTime;
    this.list = list;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCrossSellingGoodsHisLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCrossSellingGoodsHisLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root that bind needs, while a given parent
    // still sets its layout params. If attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_visit_cross_selling_goods_his_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCrossSellingGoodsHisLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in the order filterTime, list, searchLayout. The first null stops the
      // search, and id then names that view in the exception.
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

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other view type throws
      // ClassCastException here, after all three lookups have passed.
      return new FragmentVisitCrossSellingGoodsHisLayoutBinding((ConstraintLayout) rootView,
          filterTime, list, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
