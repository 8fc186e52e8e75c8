/*
 * Gives typed access to the five required children of the fragment_visit_activity_status_layout
 * resource, two of them RecyclerViews, plus its ConstraintLayout root. The inflate overloads build
 * the tree and pass it to bind, which resolves each child by id and either returns an instance
 * with every field set or throws naming the first id it could not find.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitActivityStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView statusList;

  /**
   * Only bind calls this, and only once every child has been found.
   */
  private FragmentVisitActivityStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filter, @NonNull RecyclerView list, @NonNull LinearLayout searchLayout,
      @NonNull SearchView searchView, @NonNull RecyclerView statusList) {
    this.rootView = rootView;
    this.filter = filter;
    this.list = list;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.statusList = statusList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitActivityStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, giving a standalone tree whose root carries no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitActivityStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // needs; attaching, when requested, is done by the next step.
    View root = inflater.inflate(R.layout.fragment_visit_activity_status_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitActivityStatusLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Any failed lookup jumps to the code after this block with id still set to that lookup's id;
    // if filter and list exist but searchLayout does not, the message names searchLayout.
    missingId: {
      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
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

      id = R.id.statusList;
      RecyclerView statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is handed a root of
      // another class.
      return new FragmentVisitActivityStatusLayoutBinding((ConstraintLayout) rootView, filter, list,
          searchLayout, searchView, statusList);
    }
    // getResourceName supplies the readable name of the missing id, and throws
    // Resources.NotFoundException if that id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
