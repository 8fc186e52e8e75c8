/*
 * Binds the item_loading_car_order layout: its LinearLayout root plus eight TextViews found by id
 * become final fields. The inflate overloads create the tree and delegate to bind. bind checks the
 * eight ids in field order and builds the object only when all are present; otherwise it throws a
 * NullPointerException carrying the missing view's resource name. Nothing is looked up again after
 * construction, so the fields keep pointing at the views present at bind time.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * All eight TextView fields are non-null for any instance, since bind is the only caller of the
 * private constructor and calls it only after every lookup has succeeded.
 */
public final class ItemLoadingCarOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvInHouse;

  @NonNull
  public final TextView tvInPerson;

  @NonNull
  public final TextView tvLoadingStatus;

  @NonNull
  public final TextView tvLoadingType;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOutHouse;

  private ItemLoadingCarOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateName, @NonNull TextView tvInHouse, @NonNull TextView tvInPerson,
      @NonNull TextView tvLoadingStatus, @NonNull TextView tvLoadingType,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderTime, @NonNull TextView tvOutHouse) {
    this.rootView = rootView;
    this.tvCreateName = tvCreateName;
    this.tvInHouse = tvInHouse;
    this.tvInPerson = tvInPerson;
    this.tvLoadingStatus = tvLoadingStatus;
    this.tvLoadingType = tvLoadingType;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderTime = tvOrderTime;
    this.tvOutHouse = tvOutHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingCarOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingCarOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach is always off, so the root returned here is the layout's root and
    // not parent; parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_loading_car_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A true attachToParent with a null parent fails at addView before bind is reached.
    return bind(root);
  }

  @NonNull
  public static ItemLoadingCarOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Trace: if the first four TextViews exist but tvLoadingType does not, id equals
    // R.id.tvLoadingType at the break and the last three lookups never run.
    missingId: {
      id = R.id.tvCreateName;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tvInHouse;
      TextView tvInHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvInHouse == null) {
        break missingId;
      }

      id = R.id.tvInPerson;
      TextView tvInPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvInPerson == null) {
        break missingId;
      }

      id = R.id.tvLoadingStatus;
      TextView tvLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingStatus == null) {
        break missingId;
      }

      id = R.id.tvLoadingType;
      TextView tvLoadingType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingType == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOutHouse;
      TextView tvOutHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvOutHouse == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root, subclasses included; any other root type
      // throws ClassCastException here.
      return new ItemLoadingCarOrderBinding((LinearLayout) rootView, tvCreateName, tvInHouse,
          tvInPerson, tvLoadingStatus, tvLoadingType, tvOrderCode, tvOrderTime, tvOutHouse);
    }
    // Only the first missing id is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
