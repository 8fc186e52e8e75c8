/*
 * Gives typed access to the views of the fragment_help_defense_calendar_layout layout. Either
 * inflate overload builds the tree and passes its root to bind, which finds nine views beneath the
 * root one by one and builds the binding only when every one of them exists. The two CalendarView
 * and two CalendarLayout fields use the haibin calendarview types. calendarLayout is a
 * LinearLayout, unlike calendarLayout1 and calendarLayout2, which are CalendarLayout. Callers use
 * the public fields and getRoot after binding.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentHelpDefenseCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarExp1;

  @NonNull
  public final CalendarView calendarExp2;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final CalendarLayout calendarLayout1;

  @NonNull
  public final CalendarLayout calendarLayout2;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final AppCompatImageView iconAdd;

  @NonNull
  public final AppCompatImageView iconDowMore;

  @NonNull
  public final RecyclerView list;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentHelpDefenseCalendarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarExp1, @NonNull CalendarView calendarExp2,
      @NonNull LinearLayout calendarLayout, @NonNull CalendarLayout calendarLayout1,
      @NonNull CalendarLayout calendarLayout2, @NonNull ConstraintLayout filterLayout,
      @NonNull AppCompatImageView iconAdd, @NonNull AppCompatImageView iconDowMore,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.calendarExp1 = calendarExp1;
    this.calendarExp2 = calendarExp2;
    this.calendarLayout = calendarLayout;
    this.calendarLayout1 = calendarLayout1;
    this.calendarLayout2 = calendarLayout2;
    this.filterLayout = filterLayout;
    this.iconAdd = iconAdd;
    this.iconDowMore = iconDowMore;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpDefenseCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpDefenseCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container. The false flag
    // defers attaching to the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_help_defense_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpDefenseCalendarLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so when the block is left, id names the first absent
    // view in this order. If calendarExp2 and list were both missing, only calendarExp2 is
    // reported, since the search stops there.
    missingId: {
      id = R.id.calendarExp1;
      CalendarView calendarExp1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarExp1 == null) {
        break missingId;
      }

      id = R.id.calendarExp2;
      CalendarView calendarExp2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarExp2 == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarLayout1;
      CalendarLayout calendarLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout1 == null) {
        break missingId;
      }

      id = R.id.calendarLayout2;
      CalendarLayout calendarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout2 == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.iconAdd;
      AppCompatImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.iconDowMore;
      AppCompatImageView iconDowMore = ViewBindings.findChildViewById(rootView, id);
      if (iconDowMore == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even after all nine
      // views were found.
      return new FragmentHelpDefenseCalendarLayoutBinding((ConstraintLayout) rootView,
          calendarExp1, calendarExp2, calendarLayout, calendarLayout1, calendarLayout2, filterLayout,
          iconAdd, iconDowMore, list);
    }
    // Converts the id left by the break into a package:id/name string, so the exception names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
