/*
 * Holds typed references to the views of the fragment_calendar_layout layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout, attach it to the parent only when
 * asked, and hand it to bind. bind resolves a CalendarView and CalendarLayout from the haibin
 * calendar library, a date TextView and four arrow image views, in that order. Once all seven are
 * found it builds the holder; the first child it cannot find is reported by resource name through
 * a NullPointerException.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be the library's CalendarView at this id; another widget type makes the bind assignment
   * fail with a ClassCastException.
   */
  @NonNull
  public final CalendarView calendarExp;

  /**
   * A separate view from calendarExp, also looked up by its own id, so both must exist in the
   * layout.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final TextView currDate;

  /**
   * Four arrow icons are bound separately, one per direction and unit (month or year), and each is
   * required; removing any one from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatImageView iconArrowLeftMonth;

  @NonNull
  public final AppCompatImageView iconArrowLeftYear;

  @NonNull
  public final AppCompatImageView iconArrowRightMonth;

  @NonNull
  public final AppCompatImageView iconArrowRightYear;

  /**
   * Private, so the seven views and the root always come together from a successful bind.
   */
  private FragmentCalendarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarExp, @NonNull CalendarLayout calendarLayout,
      @NonNull TextView currDate, @NonNull AppCompatImageView iconArrowLeftMonth,
      @NonNull AppCompatImageView iconArrowLeftYear,
      @NonNull AppCompatImageView iconArrowRightMonth,
      @NonNull AppCompatImageView iconArrowRightYear) {
    this.rootView = rootView;
    this.calendarExp = calendarExp;
    this.calendarLayout = calendarLayout;
    this.currDate = currDate;
    this.iconArrowLeftMonth = iconArrowLeftMonth;
    this.iconArrowLeftYear = iconArrowLeftYear;
    this.iconArrowRightMonth = iconArrowRightMonth;
    this.iconArrowRightYear = iconArrowRightYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens below so the result is
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_calendar_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out with id still set to that view's id; if iconArrowLeftYear is
    // missing, for example, the message names it even though the three views before it were found.
    missingId: {
      id = R.id.calendarExp;
      CalendarView calendarExp = ViewBindings.findChildViewById(rootView, id);
      if (calendarExp == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.currDate;
      TextView currDate = ViewBindings.findChildViewById(rootView, id);
      if (currDate == null) {
        break missingId;
      }

      id = R.id.iconArrowLeftMonth;
      AppCompatImageView iconArrowLeftMonth = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowLeftMonth == null) {
        break missingId;
      }

      id = R.id.iconArrowLeftYear;
      AppCompatImageView iconArrowLeftYear = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowLeftYear == null) {
        break missingId;
      }

      id = R.id.iconArrowRightMonth;
      AppCompatImageView iconArrowRightMonth = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowRightMonth == null) {
        break missingId;
      }

      id = R.id.iconArrowRightYear;
      AppCompatImageView iconArrowRightYear = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowRightYear == null) {
        break missingId;
      }

      // The cast fixes the root type to ConstraintLayout, matching the rootView field and getRoot.
      return new FragmentCalendarLayoutBinding((ConstraintLayout) rootView, calendarExp,
          calendarLayout, currDate, iconArrowLeftMonth, iconArrowLeftYear, iconArrowRightMonth,
          iconArrowRightYear);
    }
    // Converts the failing id into its resource name so the exception identifies which of the
    // seven views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
