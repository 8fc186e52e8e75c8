/*
 * Inflates or wraps the fragment_freezer_customer_detail layout, whose root is a DrawerLayout, and
 * keeps typed references to that root and eight descendant views. They include a SlidingTabLayout
 * and a NoSwipeViewPager. inflate always ends in bind. bind takes the drawer from the root itself,
 * then looks up the descendants one at a time and throws on the first that is not found.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.NoSwipeViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentFreezerCustomerDetailBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not searched for: bind assigns it the cast root view, so drawer and getRoot() always refer to
   * one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final NoSwipeViewPager mViewPager;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  private FragmentFreezerCustomerDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawer, @NonNull EditText etSearch,
      @NonNull FrameLayout filterLayout, @NonNull ImageView ivFilter,
      @NonNull SlidingTabLayout mTabLayout, @NonNull NoSwipeViewPager mViewPager,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.etSearch = etSearch;
    this.filterLayout = filterLayout;
    this.ivFilter = ivFilter;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezerCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezerCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false to the inflater. The parent is added to by hand
    // afterwards, so bind receives the root in the same way whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_freezer_customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreezerCustomerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root, since the root is the drawer and the lookups below search only
      // its descendants. This runs before id is first set, so a non-DrawerLayout root fails here
      // with ClassCastException, not the missing-view exception.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // Each id is stored before its search so a break leaves the failing one in id. For example,
      // if mTabLayout is absent, etSearch, filterLayout and ivFilter succeed. The fourth check
      // then breaks with id equal to R.id.mTabLayout, and the pager and three text views are never
      // searched.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoSwipeViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. drawer already holds the same
      // reference, so both fields end up equal.
      return new FragmentFreezerCustomerDetailBinding((DrawerLayout) rootView, drawer, etSearch,
          filterLayout, ivFilter, mTabLayout, mViewPager, tvDay, tvMonth, tvWeek);
    }
    // The int id of the first view not found becomes its resource name in the NullPointerException
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
