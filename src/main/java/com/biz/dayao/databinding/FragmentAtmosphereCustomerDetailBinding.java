/*
 * Binds the atmosphere customer detail layout, whose root is a DrawerLayout, to typed fields. The
 * inflate methods build the layout and pass its root to bind. bind casts the root, then finds
 * eight child views by ID in a fixed order and throws on the first one that is absent. Only a full
 * set reaches the private constructor, so every field of an instance is non-null and never
 * reassigned.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentAtmosphereCustomerDetailBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView: the layout root itself serves as the drawer, so no child lookup
   * is made for it.
   */
  @NonNull
  public final DrawerLayout drawer;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  /**
   * Stores references only. bind alone calls it, after every lookup has succeeded.
   */
  private FragmentAtmosphereCustomerDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawer, @NonNull FrameLayout filterLayout, @NonNull ImageView ivFilter,
      @NonNull SlidingTabLayout mTabLayout, @NonNull NoSwipeViewPager mViewPager,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvTitle,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.filterLayout = filterLayout;
    this.ivFilter = ivFilter;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtmosphereCustomerDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtmosphereCustomerDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so bind always receives the inflated DrawerLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_atmosphere_customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtmosphereCustomerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException,
      // not with the missing-view error below.
      DrawerLayout drawer = (DrawerLayout) rootView;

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as drawer.
      return new FragmentAtmosphereCustomerDetailBinding((DrawerLayout) rootView, drawer,
          filterLayout, ivFilter, mTabLayout, mViewPager, tvDay, tvMonth, tvTitle, tvWeek);
    }
    // getResourceName turns the numeric id into a readable name. Example: a layout lacking tvMonth
    // yields the message for R.id.tvMonth, and tvTitle and tvWeek are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
