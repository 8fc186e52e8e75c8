/*
 * Binds the views of the fragment_order_delivery_list layout into one immutable holder: a
 * LinearLayout root, a search EditText, a SlidingTabLayout and a NoSwipeViewPager. Both inflate
 * overloads end in bind. bind looks up every required child by id and either returns a fully
 * populated instance or throws, so a caller never receives a binding with a null field.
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

public final class FragmentOrderDeliveryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SlidingTabLayout mTabLayout;

  @NonNull
  public final NoSwipeViewPager mViewPager;

  private FragmentOrderDeliveryListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentOrderDeliveryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDeliveryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own top view rather than parent, which
    // bind needs for its cast. parent still supplies the root's layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.fragment_order_delivery_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDeliveryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the first missing view. For
    // example, if etSearch is found but mTabLayout is not, the message names mTabLayout and
    // mViewPager is never searched for.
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

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentOrderDeliveryListBinding((LinearLayout) rootView, etSearch, mTabLayout,
          mViewPager);
    }
    // getResourceName yields the full package:type/entry name of the id, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
