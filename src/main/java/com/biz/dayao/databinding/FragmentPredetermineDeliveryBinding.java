/*
 * Holds references to the views of the fragment_predetermine_delivery layout. These are a bottom
 * LinearLayout, two RecyclerViews and seven TextViews under a ConstraintLayout root. inflate
 * creates the tree without attaching it through the inflater, optionally adds it to a parent, and
 * then calls bind. bind finds the ten children by id in a fixed order and passes them to the
 * private constructor. If any child is absent, no instance is made and a NullPointerException
 * names the first missing id.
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

/**
 * Instances come only from bind, which checks every view for null first, so the public fields can
 * be used without null checks.
 */
public final class FragmentPredetermineDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout child, separate from the root. bind requires it to exist just like the
   * TextViews.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rvGiftParent;

  @NonNull
  public final RecyclerView rvNormalParent;

  /**
   * tvAmount, tvDoneNum, tvTotalNum and tvUnDoNum are plain TextViews. Their text is set by
   * callers, not by this class.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDoneNum;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUnDoNum;

  private FragmentPredetermineDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rvGiftParent,
      @NonNull RecyclerView rvNormalParent, @NonNull TextView tvAmount,
      @NonNull TextView tvCommit, @NonNull TextView tvDoneNum, @NonNull TextView tvEndTime,
      @NonNull TextView tvHistory, @NonNull TextView tvTotalNum, @NonNull TextView tvUnDoNum) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.rvGiftParent = rvGiftParent;
    this.rvNormalParent = rvNormalParent;
    this.tvAmount = tvAmount;
    this.tvCommit = tvCommit;
    this.tvDoneNum = tvDoneNum;
    this.tvEndTime = tvEndTime;
    this.tvHistory = tvHistory;
    this.tvTotalNum = tvTotalNum;
    this.tvUnDoNum = tvUnDoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredetermineDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredetermineDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would return the parent rather than the layout root, so attachment is
    // done by hand below to keep bind working on the right view.
    View root = inflater.inflate(R.layout.fragment_predetermine_delivery, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredetermineDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ten lookups, each assigning id before searching. On a miss the block is left with that id
    // still set. For example, if layoutBottom and rvGiftParent are found but rvNormalParent is
    // not, the message names rvNormalParent.
    missingId: {
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvGiftParent;
      RecyclerView rvGiftParent = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftParent == null) {
        break missingId;
      }

      id = R.id.rvNormalParent;
      RecyclerView rvNormalParent = ViewBindings.findChildViewById(rootView, id);
      if (rvNormalParent == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvDoneNum;
      TextView tvDoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneNum == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tvUnDoNum;
      TextView tvUnDoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnDoNum == null) {
        break missingId;
      }

      // Runs only after all ten views are found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentPredetermineDeliveryBinding((ConstraintLayout) rootView, layoutBottom,
          rvGiftParent, rvNormalParent, tvAmount, tvCommit, tvDoneNum, tvEndTime, tvHistory,
          tvTotalNum, tvUnDoNum);
    }
    // Converts the failing id to its resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
