/*
 * Inflates or wraps the fragment_freezer_execute_filter layout and keeps typed references to its
 * LinearLayout root, one EditText and eleven TextViews. inflate always finishes in bind. bind is
 * the only code that calls the private constructor. It searches for the twelve descendants one at
 * a time, in the order of the field declarations, and throws as soon as one is not found.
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

public final class FragmentFreezerExecuteFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view passed in, so the root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCreateMan;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTimeAll;

  @NonNull
  public final TextView tvTimeLastMonth;

  @NonNull
  public final TextView tvTimeLastWeek;

  @NonNull
  public final TextView tvTimeMonth;

  @NonNull
  public final TextView tvTimeToday;

  @NonNull
  public final TextView tvTimeWeek;

  @NonNull
  public final TextView tvTimeYesterday;

  /**
   * Private, so every instance has passed all twelve lookups in bind and each field holds a real
   * view.
   */
  private FragmentFreezerExecuteFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCreateMan, @NonNull TextView tvEndTime, @NonNull TextView tvReset,
      @NonNull TextView tvStartTime, @NonNull TextView tvSure, @NonNull TextView tvTimeAll,
      @NonNull TextView tvTimeLastMonth, @NonNull TextView tvTimeLastWeek,
      @NonNull TextView tvTimeMonth, @NonNull TextView tvTimeToday, @NonNull TextView tvTimeWeek,
      @NonNull TextView tvTimeYesterday) {
    this.rootView = rootView;
    this.etCreateMan = etCreateMan;
    this.tvEndTime = tvEndTime;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeLastMonth = tvTimeLastMonth;
    this.tvTimeLastWeek = tvTimeLastWeek;
    this.tvTimeMonth = tvTimeMonth;
    this.tvTimeToday = tvTimeToday;
    this.tvTimeWeek = tvTimeWeek;
    this.tvTimeYesterday = tvTimeYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezerExecuteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root that no parent has given
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezerExecuteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params; attaching is always
    // refused here and performed below with addView when requested.
    View root = inflater.inflate(R.layout.fragment_freezer_execute_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreezerExecuteFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve steps sets id before searching, so after a break id names the first
    // failure. The search stops there. For example, if tvTimeLastWeek and tvTimeYesterday are both
    // absent, seven lookups succeed. The eighth breaks with id equal to R.id.tvTimeLastWeek, and
    // the last four are not searched.
    missingId: {
      id = R.id.etCreateMan;
      EditText etCreateMan = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMan == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      id = R.id.tvTimeLastMonth;
      TextView tvTimeLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLastMonth == null) {
        break missingId;
      }

      id = R.id.tvTimeLastWeek;
      TextView tvTimeLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLastWeek == null) {
        break missingId;
      }

      id = R.id.tvTimeMonth;
      TextView tvTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMonth == null) {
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

      id = R.id.tvTimeYesterday;
      TextView tvTimeYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYesterday == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. Adding a view means adding a field, a
      // constructor parameter and a lookup step, all in matching positions.
      return new FragmentFreezerExecuteFilterBinding((LinearLayout) rootView, etCreateMan, tvEndTime,
          tvReset, tvStartTime, tvSure, tvTimeAll, tvTimeLastMonth, tvTimeLastWeek, tvTimeMonth,
          tvTimeToday, tvTimeWeek, tvTimeYesterday);
    }
    // The int id left by the break is resolved to its full resource name, so the
    // NullPointerException text identifies which of the twelve views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
