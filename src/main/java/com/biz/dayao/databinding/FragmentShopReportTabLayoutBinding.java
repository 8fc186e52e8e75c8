/*
 * Holds typed references to the status list and the view pager of the
 * fragment_shop_report_tab_layout layout. Both inflate methods funnel into bind. bind finds the
 * two ids under the root in order and throws, naming the first one absent; otherwise it builds an
 * instance whose getRoot returns the top LinearLayout.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.NoSwipeViewPager;

public final class FragmentShopReportTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView statusList;

  /**
   * NoSwipeViewPager is a project widget class. bind assigns the view found for this id to it, so
   * the layout must declare that class or a subclass.
   */
  @NonNull
  public final NoSwipeViewPager viewpager;

  private FragmentShopReportTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView statusList, @NonNull NoSwipeViewPager viewpager) {
    this.rootView = rootView;
    this.statusList = statusList;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopReportTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopReportTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent.
    // Attaching, when asked for, happens on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_report_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopReportTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.statusList;
      RecyclerView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoSwipeViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException when bind is given a root of
      // another class, even though both child lookups succeeded.
      return new FragmentShopReportTabLayoutBinding((LinearLayout) rootView, statusList, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
