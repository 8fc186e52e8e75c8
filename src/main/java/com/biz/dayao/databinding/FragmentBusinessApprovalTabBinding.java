/*
 * Holds typed references to the views of the fragment_business_approval_tab layout, whose root is
 * a LinearLayout. The inflate overloads create the layout, optionally attach it, and pass it to
 * bind, which finds a search EditText, a SlidingTabLayout and the project's NoSwipeViewPager. All
 * three must be present; otherwise bind throws a NullPointerException naming the first one not
 * found.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.NoSwipeViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentBusinessApprovalTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  /**
   * Typed as NoSwipeViewPager, so the layout must declare that class for this id, not a plain
   * ViewPager, or binding fails with a ClassCastException.
   */
  @NonNull
  public final NoSwipeViewPager mViewPager;

  private FragmentBusinessApprovalTabBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull SlidingTabLayout mTabLayout,
      @NonNull NoSwipeViewPager mViewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessApprovalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessApprovalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the value returned is the layout root that bind requires.
    View root = inflater.inflate(R.layout.fragment_business_approval_tab, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessApprovalTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order etSearch, mTabLayout, mViewPager; a failure leaves id at the first
    // missing one.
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

      // The root must be a LinearLayout for this cast.
      return new FragmentBusinessApprovalTabBinding((LinearLayout) rootView, etSearch, mTabLayout,
          mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
