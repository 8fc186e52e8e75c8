/*
 * Holds references to the views of the fragment_predermine_exe_terminal_tab layout: a search
 * EditText, a SlidingTabLayout, a NoSwipeViewPager and a title TextView under a ConstraintLayout
 * root. The inflate overloads build the view tree and pass it to bind. bind looks up each view by
 * id and builds the instance, or throws naming the first absent id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.NoSwipeViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentPredermineExeTerminalTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * The lookup in bind is generic, so the view under this id must really be a SlidingTabLayout. A
   * view of another class fails when it is assigned to the typed local.
   */
  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final NoSwipeViewPager mViewPager;

  @NonNull
  public final TextView tvTitle;

  private FragmentPredermineExeTerminalTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull SlidingTabLayout mTabLayout,
      @NonNull NoSwipeViewPager mViewPager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredermineExeTerminalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredermineExeTerminalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Passing false keeps the returned view equal to the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_predermine_exe_terminal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredermineExeTerminalTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Four lookups in fixed order. etSearch is checked first, so a layout missing both etSearch
    // and tvTitle reports only etSearch.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPredermineExeTerminalTabBinding((ConstraintLayout) rootView, etSearch,
          mTabLayout, mViewPager, tvTitle);
    }
    // Only the id assigned last before the break reaches the message, as a readable resource name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
