/*
 * Binds the promotion fragment layout to typed view references. Either inflate overload builds the
 * view tree from R.layout.fragment_promotion and passes its root to bind. bind looks up each of
 * the eighteen required children by id and hands them all to the private constructor. Every public
 * field is final and set once there, so a binding either holds all eighteen views or is never
 * created. A missing view makes bind throw before any instance exists, and the root must be a
 * ConstraintLayout for the final cast to succeed.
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

public final class FragmentPromotionBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * The gift and normal fields mirror each other: each side has one RecyclerView plus amount,
   * limit, num and status TextViews.
   */
  @NonNull
  public final RecyclerView rvGiftGoods;

  @NonNull
  public final RecyclerView rvNormalGoods;

  @NonNull
  public final TextView tvActiveDetail;

  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvActiveTitle;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvGiftLimit;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftStatus;

  @NonNull
  public final TextView tvNormalAmount;

  @NonNull
  public final TextView tvNormalLimit;

  @NonNull
  public final TextView tvNormalNum;

  @NonNull
  public final TextView tvNormalStatus;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null; this constructor only stores the references.
   */
  private FragmentPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull ConstraintLayout layoutBottom, @NonNull RecyclerView rvGiftGoods,
      @NonNull RecyclerView rvNormalGoods, @NonNull TextView tvActiveDetail,
      @NonNull TextView tvActiveName, @NonNull TextView tvActiveTime,
      @NonNull TextView tvActiveTitle, @NonNull TextView tvCommit, @NonNull TextView tvGiftAmount,
      @NonNull TextView tvGiftLimit, @NonNull TextView tvGiftNum, @NonNull TextView tvGiftStatus,
      @NonNull TextView tvNormalAmount, @NonNull TextView tvNormalLimit,
      @NonNull TextView tvNormalNum, @NonNull TextView tvNormalStatus) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutBottom = layoutBottom;
    this.rvGiftGoods = rvGiftGoods;
    this.rvNormalGoods = rvNormalGoods;
    this.tvActiveDetail = tvActiveDetail;
    this.tvActiveName = tvActiveName;
    this.tvActiveTime = tvActiveTime;
    this.tvActiveTitle = tvActiveTitle;
    this.tvCommit = tvCommit;
    this.tvGiftAmount = tvGiftAmount;
    this.tvGiftLimit = tvGiftLimit;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftStatus = tvGiftStatus;
    this.tvNormalAmount = tvNormalAmount;
    this.tvNormalLimit = tvNormalLimit;
    this.tvNormalNum = tvNormalNum;
    this.tvNormalStatus = tvNormalStatus;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; this is the same object that bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent layout parameters and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // parent still supplies layout parameters when given, and attaching is done by hand below so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup searches the views under rootView. A null result breaks out of this labeled
    // block, which skips the return and reaches the throw. Example: if layout1 and layout2 are
    // found but layoutBottom is not, the block exits with id equal to R.id.layoutBottom, and the
    // fifteen later lookups never run.
    missingId: {
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvGiftGoods;
      RecyclerView rvGiftGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftGoods == null) {
        break missingId;
      }

      id = R.id.rvNormalGoods;
      RecyclerView rvNormalGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvNormalGoods == null) {
        break missingId;
      }

      id = R.id.tvActiveDetail;
      TextView tvActiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDetail == null) {
        break missingId;
      }

      id = R.id.tvActiveName;
      TextView tvActiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveName == null) {
        break missingId;
      }

      id = R.id.tvActiveTime;
      TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tvActiveTitle;
      TextView tvActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvGiftAmount;
      TextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tvGiftLimit;
      TextView tvGiftLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLimit == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvGiftStatus;
      TextView tvGiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftStatus == null) {
        break missingId;
      }

      id = R.id.tvNormalAmount;
      TextView tvNormalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalAmount == null) {
        break missingId;
      }

      id = R.id.tvNormalLimit;
      TextView tvNormalLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalLimit == null) {
        break missingId;
      }

      id = R.id.tvNormalNum;
      TextView tvNormalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalNum == null) {
        break missingId;
      }

      id = R.id.tvNormalStatus;
      TextView tvNormalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalStatus == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new FragmentPromotionBinding((ConstraintLayout) rootView, layout1, layout2,
          layoutBottom, rvGiftGoods, rvNormalGoods, tvActiveDetail, tvActiveName, tvActiveTime,
          tvActiveTitle, tvCommit, tvGiftAmount, tvGiftLimit, tvGiftNum, tvGiftStatus,
          tvNormalAmount, tvNormalLimit, tvNormalNum, tvNormalStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
