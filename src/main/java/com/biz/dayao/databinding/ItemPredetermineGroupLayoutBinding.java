/*
 * Binds the item_predetermine_group_layout layout, rooted in a LinearLayout, to an inner
 * LinearLayout, a RecyclerView and three TextViews. Inflation through either overload passes the
 * new root to bind, which finds each child by id and builds the binding only when every one
 * exists; otherwise it throws with the name of the first missing id. The public final fields and
 * getRoot are the only way callers reach the views afterwards.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemPredetermineGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Only the RecyclerView view is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupAmount;

  @NonNull
  public final TextView tvLimit;

  /**
   * Private, so a binding only exists after bind has confirmed all five children.
   */
  private ItemPredetermineGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rvGoods, @NonNull TextView tvGroup,
      @NonNull TextView tvGroupAmount, @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.rvGoods = rvGoods;
    this.tvGroup = tvGroup;
    this.tvGroupAmount = tvGroupAmount;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredetermineGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredetermineGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; parent, if non-null, supplies
    // layout params, and the addView below needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_predetermine_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredetermineGroupLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if layoutBottom and rvGoods exist but tvGroup does not, id equals R.id.tvGroup at
      // the break, and tvGroupAmount and tvLimit are never searched.
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupAmount;
      TextView tvGroupAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAmount == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemPredetermineGroupLayoutBinding((LinearLayout) rootView, layoutBottom, rvGoods,
          tvGroup, tvGroupAmount, tvLimit);
    }
    // Only a break reaches here, so id is the first absent view's id, turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
