/*
 * Gives typed access to the child_time_range_select layout: a ConstraintLayout root holding two
 * BLRelativeLayout containers and four TextViews for the type label, its unit, and start and end
 * times. Each inflate overload inflates the resource and passes the tree to bind. bind checks the
 * six ids in a fixed order. Only when all six resolve does it call the private constructor.
 * Otherwise it throws, naming the first missing view. The public fields are final and always
 * non-null.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.noober.background.view.BLRelativeLayout;

public final class ChildTimeRangeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the resource id rl_end; snake_case ids become camelCase field names, so rlEnd
   * matches R.id.rl_end.
   */
  @NonNull
  public final BLRelativeLayout rlEnd;

  @NonNull
  public final BLRelativeLayout rlStart;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final TextView titleTypeUnit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private; bind calls it only after every one of the six lookups has returned a view.
   */
  private ChildTimeRangeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLRelativeLayout rlEnd, @NonNull BLRelativeLayout rlStart,
      @NonNull TextView titleType, @NonNull TextView titleTypeUnit, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.rlEnd = rlEnd;
    this.rlStart = rlStart;
    this.titleType = titleType;
    this.titleTypeUnit = titleTypeUnit;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildTimeRangeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no parent builds layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildTimeRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent still provides layout params, and
    // attaching follows below if requested.
    View root = inflater.inflate(R.layout.child_time_range_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, since parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildTimeRangeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is rl_end, rl_start, titleType, titleTypeUnit, tv_end_time,
      // tv_start_time. That order decides which id is reported when several are missing.
      id = R.id.rl_end;
      // rlEnd must be a BLRelativeLayout; a view of another type under this id would not match the
      // declared type.
      BLRelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_start;
      BLRelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.titleType;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.titleTypeUnit;
      TextView titleTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeUnit == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments must follow the constructor's
      // parameter order.
      return new ChildTimeRangeSelectBinding((ConstraintLayout) rootView, rlEnd, rlStart, titleType,
          titleTypeUnit, tvEndTime, tvStartTime);
    }
    // id holds the id of the failed lookup. If tv_start_time alone is missing, the first five
    // succeed and R.id.tv_start_time is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
