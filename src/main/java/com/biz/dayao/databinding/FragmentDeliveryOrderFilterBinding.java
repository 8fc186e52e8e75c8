/*
 * Binds the delivery-order filter panel, a LinearLayout holding three EditTexts, two inner
 * LinearLayouts and twelve TextViews, to typed public fields. Inflation reads
 * fragment_delivery_order_filter and hands the root to bind. bind resolves all seventeen children
 * in the same order as the fields before the constructor stores them. Callers then read the public
 * final fields, which keep the same references for the life of the binding.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentDeliveryOrderFilterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is private, so callers reach it only
   * through that accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCreateMan;

  @NonNull
  public final EditText etDeliveryMan;

  @NonNull
  public final EditText etSaleMan;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  @NonNull
  public final LinearLayout layoutDriver;

  @NonNull
  public final TextView tvCreateEndTime;

  @NonNull
  public final TextView tvCreateStartTime;

  @NonNull
  public final TextView tvDeliveryEndTime;

  @NonNull
  public final TextView tvDeliveryStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTimeAll;

  @NonNull
  public final TextView tvTimeToday;

  @NonNull
  public final TextView tvTimeWeek;

  private FragmentDeliveryOrderFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCreateMan, @NonNull EditText etDeliveryMan, @NonNull EditText etSaleMan,
      @NonNull LinearLayout layoutDeliveryTime, @NonNull LinearLayout layoutDriver,
      @NonNull TextView tvCreateEndTime, @NonNull TextView tvCreateStartTime,
      @NonNull TextView tvDeliveryEndTime, @NonNull TextView tvDeliveryStartTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvOrderType, @NonNull TextView tvReset,
      @NonNull TextView tvStartTime, @NonNull TextView tvSure, @NonNull TextView tvTimeAll,
      @NonNull TextView tvTimeToday, @NonNull TextView tvTimeWeek) {
    this.rootView = rootView;
    this.etCreateMan = etCreateMan;
    this.etDeliveryMan = etDeliveryMan;
    this.etSaleMan = etSaleMan;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutDriver = layoutDriver;
    this.tvCreateEndTime = tvCreateEndTime;
    this.tvCreateStartTime = tvCreateStartTime;
    this.tvDeliveryEndTime = tvDeliveryEndTime;
    this.tvDeliveryStartTime = tvDeliveryStartTime;
    this.tvEndTime = tvEndTime;
    this.tvOrderType = tvOrderType;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeToday = tvTimeToday;
    this.tvTimeWeek = tvTimeWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached panel; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDeliveryOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that suit that container without
    // adding it. The addView below attaches it only when asked, and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.fragment_delivery_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and a direct bind call share these lookups, so both report a missing view the same
    // way.
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryOrderFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the view that
    // was not found. The first gap in order wins: if both tvReset and tvSure are missing, only
    // tvReset is reported.
    missingId: {
      id = R.id.etCreateMan;
      // The result is cast to the variable's type. A view that has this ID but is not an EditText
      // throws ClassCastException instead of taking the missing-ID path.
      EditText etCreateMan = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMan == null) {
        break missingId;
      }

      id = R.id.etDeliveryMan;
      EditText etDeliveryMan = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryMan == null) {
        break missingId;
      }

      id = R.id.etSaleMan;
      EditText etSaleMan = ViewBindings.findChildViewById(rootView, id);
      if (etSaleMan == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryTime;
      LinearLayout layoutDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.layoutDriver;
      LinearLayout layoutDriver = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriver == null) {
        break missingId;
      }

      id = R.id.tvCreateEndTime;
      TextView tvCreateEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEndTime == null) {
        break missingId;
      }

      id = R.id.tvCreateStartTime;
      TextView tvCreateStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateStartTime == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEndTime;
      TextView tvDeliveryEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEndTime == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStartTime;
      TextView tvDeliveryStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTimeAll;
      TextView tvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAll == null) {
        break missingId;
      }

      id = R.id.tvTimeToday;
      TextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tvTimeWeek;
      TextView tvTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeWeek == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A missing ID is therefore
      // reported before a root that is not a LinearLayout.
      return new FragmentDeliveryOrderFilterBinding((LinearLayout) rootView, etCreateMan,
          etDeliveryMan, etSaleMan, layoutDeliveryTime, layoutDriver, tvCreateEndTime,
          tvCreateStartTime, tvDeliveryEndTime, tvDeliveryStartTime, tvEndTime, tvOrderType,
          tvReset, tvStartTime, tvSure, tvTimeAll, tvTimeToday, tvTimeWeek);
    }
    // getResourceName turns the numeric ID back into its package:id/name form for the message. If
    // the etSaleMan lookup fails, the name ends in id/etSaleMan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
