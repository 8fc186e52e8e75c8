/*
 * Gives typed access to the four named children of fragment_travel_list_layout, whose top view is
 * a ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up filterLayout, filterTime, list and tabLayout in that order, throws a NullPointerException
 * naming the first ID it cannot find, and otherwise wraps the root and the four views in a new
 * instance.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTravelListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView filterTime;

  /**
   * This class sets no adapter on it; the caller must supply one before the list can show rows.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentTravelListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterLayout, @NonNull TextView filterTime,
      @NonNull RecyclerView list, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.filterTime = filterTime;
    this.list = list;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; attaching is done
    // separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_travel_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelListLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.filterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterTime;
      TextView filterTime = ViewBindings.findChildViewById(rootView, id);
      if (filterTime == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast throws
      // ClassCastException if the top view is not a ConstraintLayout.
      return new FragmentTravelListLayoutBinding((ConstraintLayout) rootView, filterLayout,
          filterTime, list, tabLayout);
    }
    // id still holds the ID of the failed lookup; for example a missing tabLayout, with the other
    // three present, yields a message ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
