/*
 * Binds the fragment_plan_other_visit_list_layout layout. The ConstraintLayout root holds nine
 * required children: a count TextView, a plain ImageView, three AppCompatImageViews, a
 * RecyclerView, a LinearLayout, an appcompat SearchView and a material TabLayout. Both inflate
 * overloads end in bind. bind resolves the children one by one in declaration order and builds the
 * immutable holder only if every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class FragmentPlanOtherVisitListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  /**
   * A plain ImageView, unlike the three AppCompatImageView fields below, so appcompat-only methods
   * are not available on it without a cast.
   */
  @NonNull
  public final ImageView filter;

  @NonNull
  public final AppCompatImageView iconAdd;

  @NonNull
  public final AppCompatImageView iconMoreFist;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView openMap;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * This is androidx.appcompat.widget.SearchView. A framework android.widget.SearchView at this id
   * would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * The material components TabLayout, a different class from the SlidingTabLayout used elsewhere
   * in this package.
   */
  @NonNull
  public final TabLayout tabLayout;

  private FragmentPlanOtherVisitListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countText, @NonNull ImageView filter,
      @NonNull AppCompatImageView iconAdd, @NonNull AppCompatImageView iconMoreFist,
      @NonNull RecyclerView list, @NonNull AppCompatImageView openMap,
      @NonNull LinearLayout searchLayout, @NonNull SearchView searchView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.filter = filter;
    this.iconAdd = iconAdd;
    this.iconMoreFist = iconMoreFist;
    this.list = list;
    this.openMap = openMap;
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
  public static FragmentPlanOtherVisitListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanOtherVisitListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root instead of parent, so the
    // cast in bind sees the ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_plan_other_visit_list_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanOtherVisitListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in a fixed order and stop at the first miss. For example, if the first five
    // succeed and openMap is absent, id is R.id.openMap at the break, so searchLayout, searchView
    // and tabLayout are never searched.
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.iconAdd;
      AppCompatImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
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

      id = R.id.openMap;
      AppCompatImageView openMap = ViewBindings.findChildViewById(rootView, id);
      if (openMap == null) {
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
      // A view of another type at this id throws ClassCastException here instead of falling
      // through to the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentPlanOtherVisitListLayoutBinding((ConstraintLayout) rootView, countText,
          filter, iconAdd, iconMoreFist, list, openMap, searchLayout, searchView, tabLayout);
    }
    // The resource name of the failing id makes the message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
