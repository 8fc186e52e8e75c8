/*
 * Binds the fragment_order_approve_tab tree, rooted in a LinearLayout, to an EditText, a
 * SlidingTabLayout and a NoSwipeViewPager, with the same three child types as
 * FragmentOrderAllocationTabBinding but from its own layout. inflate builds the tree and passes
 * the root to bind, which resolves the children by id and constructs the binding only when all
 * three are present.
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

public final class FragmentOrderApproveTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final NoSwipeViewPager mViewPager;

  /**
   * Private, so an instance exists only after bind has found all three children.
   */
  private FragmentOrderApproveTabBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOrderApproveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderApproveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; with attachToParent true, addView attaches the
    // root and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_order_approve_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderApproveTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Leaving this block skips the constructor, and id is left holding the id whose lookup
    // returned null.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      // The view under R.id.mTabLayout must be the library's SlidingTabLayout or a subclass, or
      // this assignment throws ClassCastException.
      SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoSwipeViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new FragmentOrderApproveTabBinding((LinearLayout) rootView, etSearch, mTabLayout,
          mViewPager);
    }
    // For example, if etSearch is absent the block is left on the first check, so the message
    // names etSearch and neither tab view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
