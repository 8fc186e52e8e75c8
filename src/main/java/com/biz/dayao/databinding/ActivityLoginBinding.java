/*
 * Gives typed access to the activity_login layout, whose CoordinatorLayout root holds a CheckBox,
 * a SlidingTabLayout, a NoSwipeViewPager, layout containers and two TextViews. inflate creates the
 * tree, and bind resolves each of the eight required children by ID. bind builds the holder only
 * when all of them are present; otherwise it throws with the first missing ID's resource name.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.NoSwipeViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llChangeEnvironment;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final NoSwipeViewPager mViewPager;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAgree;

  /**
   * The constructor is private and performs no checks, so every instance comes from bind after all
   * eight lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llChangeEnvironment,
      @NonNull SlidingTabLayout mTabLayout, @NonNull NoSwipeViewPager mViewPager,
      @NonNull RelativeLayout rlCheck, @NonNull TextView textView, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.llAgree = llAgree;
    this.llChangeEnvironment = llChangeEnvironment;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.rlCheck = rlCheck;
    this.textView = textView;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The addView below does the attaching, so
    // attachToParent true requires a non-null parent, or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break carries the failing ID out of the block. For
    // example, if ll_change_environment is missing, cb_agree and ll_agree are found first, then
    // the break leaves id equal to ll_change_environment.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_change_environment;
      LinearLayout llChangeEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (llChangeEnvironment == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      // The lookup result is assigned to a SlidingTabLayout variable, so a view with this ID but
      // an unrelated class fails with a ClassCastException here rather than with the missing-view
      // error. The same holds for NoSwipeViewPager just below.
      SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoSwipeViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; otherwise bind
      // throws a ClassCastException.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, cbAgree, llAgree,
          llChangeEnvironment, mTabLayout, mViewPager, rlCheck, textView, tvAgree);
    }
    // The numeric ID is turned into its package:type/name resource name, so the exception text
    // identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
