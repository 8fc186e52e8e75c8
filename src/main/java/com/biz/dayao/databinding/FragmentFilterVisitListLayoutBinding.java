/*
 * Binds the fragment_filter_visit_list_layout tree, rooted at a ConstraintLayout, and exposes an
 * ImageView, an AppCompatImageView, a RecyclerView, an inner LinearLayout, an AppCompat SearchView
 * and a Material TabLayout. Inflation and direct binding both go through bind, which fills all six
 * fields or throws with the first ID it could not find.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFilterVisitListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView, so the layout may use any ImageView subclass under this ID.
   * iconMoreFist, by contrast, must be an AppCompatImageView or the cast in bind fails.
   */
  @NonNull
  public final ImageView filter;

  @NonNull
  public final AppCompatImageView iconMoreFist;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView. A layout that used the
   * platform class under this ID would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentFilterVisitListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filter, @NonNull AppCompatImageView iconMoreFist,
      @NonNull RecyclerView list, @NonNull LinearLayout searchLayout,
      @NonNull SearchView searchView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.filter = filter;
    this.iconMoreFist = iconMoreFist;
    this.list = list;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterVisitListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterVisitListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params sized for that parent.
    // addView then uses them when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_filter_visit_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterVisitListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in field order, and id follows the current one so the failure path below can
    // name it.
    missingId: {
      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.iconMoreFist;
      AppCompatImageView iconMoreFist = ViewBindings.findChildViewById(rootView, id);
      if (iconMoreFist == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast here, after the lookups. A missing child is therefore reported even when
      // the root is not a ConstraintLayout.
      return new FragmentFilterVisitListLayoutBinding((ConstraintLayout) rootView, filter,
          iconMoreFist, list, searchLayout, searchView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
