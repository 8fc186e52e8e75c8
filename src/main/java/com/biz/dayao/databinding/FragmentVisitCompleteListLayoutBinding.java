/*
 * Gives typed access to the six required children of the fragment_visit_complete_list_layout
 * resource, including a RecyclerView, a SearchView and a Material TabLayout, plus the
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind, which looks up
 * every child by id and returns a fully populated instance or throws naming the first missing id.
 * bind may also be called on a tree inflated elsewhere if its root is a ConstraintLayout.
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

public final class FragmentVisitCompleteListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final AppCompatImageView iconMoreFist;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so callers obtain instances only through bind or inflate, never with partly found
   * views.
   */
  private FragmentVisitCompleteListLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentVisitCompleteListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the tree comes back detached and its root has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCompleteListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind to search.
    View root = inflater.inflate(R.layout.fragment_visit_complete_list_layout, parent, false);
    // Requires a non-null parent; the root is attached before bind, so a missing child throws
    // after it is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCompleteListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A null lookup breaks to the code after this block with id still set to that lookup's id; if
    // filter and iconMoreFist exist but list does not, the message names list.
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

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentVisitCompleteListLayoutBinding((ConstraintLayout) rootView, filter,
          iconMoreFist, list, searchLayout, searchView, tabLayout);
    }
    // getResourceName supplies the readable id name for the message, throwing
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
