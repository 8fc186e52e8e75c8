/*
 * Binds the fragment_freezer_tab layout to typed references for a LinearLayout root and four
 * children, among them a SlidingTabLayout and a NoSwipeViewPager. Inflation goes through inflate,
 * which hands the root to bind. bind finds each child by ID and throws if any is absent.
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
import com.biz.dayao.widget.NoSwipeViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentFreezerTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final NoSwipeViewPager mViewPager;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Private, so a binding exists only after bind has found all four children.
   */
  private FragmentFreezerTabBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull SlidingTabLayout mTabLayout, @NonNull NoSwipeViewPager mViewPager,
      @NonNull TextView tvCustomerName) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.tvCustomerName = tvCustomerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters but never attaches during inflation. When
   * attachToParent is true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentFreezerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_freezer_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up etSearch, mTabLayout, mViewPager and tvCustomerName in that order and leaves the
   * labeled block at the first miss.
   */
  @NonNull
  public static FragmentFreezerTabBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentFreezerTabBinding((LinearLayout) rootView, etSearch, mTabLayout,
          mViewPager, tvCustomerName);
    }
    // Runs only after a break, so id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
