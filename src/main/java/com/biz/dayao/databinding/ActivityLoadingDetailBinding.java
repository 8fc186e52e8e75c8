/*
 * Gives typed access to the activity_loading_detail layout: a CoordinatorLayout root, an
 * ImageView, two LinearLayouts, a ConstraintLayout, a RecyclerView and eleven TextViews. The
 * inflate overloads create the view tree and hand it to bind. bind resolves every field by
 * resource ID in a fixed order and only then calls the private constructor, so a returned instance
 * never holds a null view. A layout lacking any of these IDs makes bind throw instead of returning
 * a partial holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ActivityLoadingDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBottom1;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAllocationCode;

  @NonNull
  public final TextView tvAllocationIn;

  @NonNull
  public final TextView tvAllocationInMan;

  @NonNull
  public final TextView tvAllocationMan;

  @NonNull
  public final TextView tvAllocationOut;

  @NonNull
  public final TextView tvAllocationStatus;

  @NonNull
  public final TextView tvAllocationTime;

  @NonNull
  public final TextView tvAllocationType;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvReject;

  /**
   * Takes the seventeen views in the same order that bind finds them. The constructor does no
   * checks of its own and relies on bind having already rejected nulls.
   */
  private ActivityLoadingDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutBottom1,
      @NonNull LinearLayout layoutContent, @NonNull ConstraintLayout layoutTitle,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvAgree, @NonNull TextView tvAllocationCode,
      @NonNull TextView tvAllocationIn, @NonNull TextView tvAllocationInMan,
      @NonNull TextView tvAllocationMan, @NonNull TextView tvAllocationOut,
      @NonNull TextView tvAllocationStatus, @NonNull TextView tvAllocationTime,
      @NonNull TextView tvAllocationType, @NonNull TextView tvNotice, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutBottom1 = layoutBottom1;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.rvGoods = rvGoods;
    this.tvAgree = tvAgree;
    this.tvAllocationCode = tvAllocationCode;
    this.tvAllocationIn = tvAllocationIn;
    this.tvAllocationInMan = tvAllocationInMan;
    this.tvAllocationMan = tvAllocationMan;
    this.tvAllocationOut = tvAllocationOut;
    this.tvAllocationStatus = tvAllocationStatus;
    this.tvAllocationTime = tvAllocationTime;
    this.tvAllocationType = tvAllocationType;
    this.tvNotice = tvNotice;
    this.tvReject = tvReject;
  }

  /**
   * Returns the same view object that bind was given as the tree's top, typed as the
   * CoordinatorLayout it was cast to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only supplies layout params. Attaching is left
    // to addView below, so passing attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_loading_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path after this labeled block. At that point
    // id still holds the ID that was being searched, so the error message always matches the view
    // that was not found.
    missingId: {
      // Lookups run in field order, so if both iv_back and tvReject are missing, only iv_back is
      // reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBottom1;
      LinearLayout layoutBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom1 == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvAllocationCode;
      TextView tvAllocationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationCode == null) {
        break missingId;
      }

      id = R.id.tvAllocationIn;
      TextView tvAllocationIn = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationIn == null) {
        break missingId;
      }

      id = R.id.tvAllocationInMan;
      TextView tvAllocationInMan = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationInMan == null) {
        break missingId;
      }

      id = R.id.tvAllocationMan;
      TextView tvAllocationMan = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationMan == null) {
        break missingId;
      }

      id = R.id.tvAllocationOut;
      TextView tvAllocationOut = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationOut == null) {
        break missingId;
      }

      id = R.id.tvAllocationStatus;
      TextView tvAllocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationStatus == null) {
        break missingId;
      }

      id = R.id.tvAllocationTime;
      TextView tvAllocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationTime == null) {
        break missingId;
      }

      id = R.id.tvAllocationType;
      TextView tvAllocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationType == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout. A different root type
      // makes bind throw a ClassCastException rather than the missing-view error.
      return new ActivityLoadingDetailBinding((CoordinatorLayout) rootView, ivBack, layoutBottom1,
          layoutContent, layoutTitle, rvGoods, tvAgree, tvAllocationCode, tvAllocationIn,
          tvAllocationInMan, tvAllocationMan, tvAllocationOut, tvAllocationStatus, tvAllocationTime,
          tvAllocationType, tvNotice, tvReject);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the resource instead of a raw integer. It throws Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
