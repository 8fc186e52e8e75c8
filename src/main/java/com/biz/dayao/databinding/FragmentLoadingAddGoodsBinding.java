/*
 * Gives typed access to the fragment_loading_add_goods layout: two LinearLayouts, a RecyclerView
 * and eight TextViews under a ConstraintLayout root. inflate builds the tree and passes the root
 * to bind, which finds all eleven views in field order. bind constructs the holder only when every
 * one exists; otherwise it throws with the resource name of the first one absent. The holder keeps
 * no other state, so binding the same root again yields an equivalent object.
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

public final class FragmentLoadingAddGoodsBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAllNotice;

  @NonNull
  public final TextView tvChooseFreezer;

  @NonNull
  public final TextView tvChooseGoods;

  @NonNull
  public final TextView tvChooseOrder;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvInHouse;

  @NonNull
  public final TextView tvOutHouse;

  /**
   * Only bind calls this, after each argument was checked for null.
   */
  private FragmentLoadingAddGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView rvList, @NonNull TextView tvAllNotice,
      @NonNull TextView tvChooseFreezer, @NonNull TextView tvChooseGoods,
      @NonNull TextView tvChooseOrder, @NonNull TextView tvClear, @NonNull TextView tvCommit,
      @NonNull TextView tvInHouse, @NonNull TextView tvOutHouse) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.rvList = rvList;
    this.tvAllNotice = tvAllNotice;
    this.tvChooseFreezer = tvChooseFreezer;
    this.tvChooseGoods = tvChooseGoods;
    this.tvChooseOrder = tvChooseOrder;
    this.tvClear = tvClear;
    this.tvCommit = tvCommit;
    this.tvInHouse = tvInHouse;
    this.tvOutHouse = tvOutHouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the attach flag false regardless of the argument. The manual addView below
    // needs a non-null parent, and bind runs on the root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_loading_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingAddGoodsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step stores the id before searching, so the break leaves the failing id behind. For
    // example, with tvClear missing, seven lookups succeed, id equals R.id.tvClear, and tvCommit,
    // tvInHouse and tvOutHouse are never checked.
    missingId: {
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAllNotice;
      TextView tvAllNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNotice == null) {
        break missingId;
      }

      id = R.id.tvChooseFreezer;
      TextView tvChooseFreezer = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFreezer == null) {
        break missingId;
      }

      id = R.id.tvChooseGoods;
      TextView tvChooseGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGoods == null) {
        break missingId;
      }

      id = R.id.tvChooseOrder;
      TextView tvChooseOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOrder == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvInHouse;
      TextView tvInHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvInHouse == null) {
        break missingId;
      }

      id = R.id.tvOutHouse;
      TextView tvOutHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvOutHouse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new FragmentLoadingAddGoodsBinding((ConstraintLayout) rootView, layoutBottom,
          layoutContent, rvList, tvAllNotice, tvChooseFreezer, tvChooseGoods, tvChooseOrder, tvClear,
          tvCommit, tvInHouse, tvOutHouse);
    }
    // Reached only through a break. getResourceName gives a package:id/name string, so the
    // exception names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
