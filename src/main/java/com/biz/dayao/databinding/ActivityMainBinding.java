/*
 * Gives typed access to the activity_main layout: a LinearLayout root containing a RadioGroup,
 * four RadioButtons and a NoSwipeViewPager. inflate builds the tree and passes it to bind. bind
 * finds each child by ID in a fixed order and returns the holder only when all six exist;
 * otherwise it throws with the missing view's resource name.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.NoSwipeViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup mainRadioGroup;

  @NonNull
  public final RadioButton rbDaily;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbReport;

  @NonNull
  public final RadioButton rbWork;

  @NonNull
  public final NoSwipeViewPager viewpager;

  /**
   * The constructor is private, so bind is the only way to create an instance, and no field can be
   * null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup mainRadioGroup,
      @NonNull RadioButton rbDaily, @NonNull RadioButton rbMine, @NonNull RadioButton rbReport,
      @NonNull RadioButton rbWork, @NonNull NoSwipeViewPager viewpager) {
    this.rootView = rootView;
    this.mainRadioGroup = mainRadioGroup;
    this.rbDaily = rbDaily;
    this.rbMine = rbMine;
    this.rbReport = rbReport;
    this.rbWork = rbWork;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root without container layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below. Calling with attachToParent true and a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the error path knows which view was absent. For
    // example, if main_radio_group, rb_daily and rb_mine are found but rb_report is not, the break
    // leaves id as rb_report.
    missingId: {
      id = R.id.main_radio_group;
      RadioGroup mainRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainRadioGroup == null) {
        break missingId;
      }

      id = R.id.rb_daily;
      RadioButton rbDaily = ViewBindings.findChildViewById(rootView, id);
      if (rbDaily == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_report;
      RadioButton rbReport = ViewBindings.findChildViewById(rootView, id);
      if (rbReport == null) {
        break missingId;
      }

      id = R.id.rb_work;
      RadioButton rbWork = ViewBindings.findChildViewById(rootView, id);
      if (rbWork == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoSwipeViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, mainRadioGroup, rbDaily, rbMine,
          rbReport, rbWork, viewpager);
    }
    // getResourceName converts the stored ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
