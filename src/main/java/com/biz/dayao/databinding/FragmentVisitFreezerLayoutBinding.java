/*
 * Gives typed access to the fragment_visit_freezer_layout views under a LinearLayout root: the
 * btnSubmit and his text views, the inventoryDataList and searchLayout containers, and an
 * appcompat SearchView. inflate builds the tree and forwards the root to bind. bind looks up the
 * five views in field order and constructs the binding only when all are present. The first
 * missing one ends bind with a NullPointerException naming its resource.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitFreezerLayoutBinding implements ViewBinding {
  /**
   * Private root, which getRoot returns typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView his;

  @NonNull
  public final LinearLayout inventoryDataList;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SearchView searchView;

  private FragmentVisitFreezerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull TextView his,
      @NonNull LinearLayout inventoryDataList, @NonNull LinearLayout searchLayout,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.his = his;
    this.inventoryDataList = inventoryDataList;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitFreezerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitFreezerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the layout root that bind needs, and a given parent
    // still provides its layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_visit_freezer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitFreezerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the first view that could
      // not be found, and the remaining views are skipped.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.his;
      TextView his = ViewBindings.findChildViewById(rootView, id);
      if (his == null) {
        break missingId;
      }

      id = R.id.inventoryDataList;
      LinearLayout inventoryDataList = ViewBindings.findChildViewById(rootView, id);
      if (inventoryDataList == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The lookup is generic, so the cast to the androidx.appcompat SearchView happens on
      // assignment. A view of another class with this id throws ClassCastException here instead of
      // reaching the break.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentVisitFreezerLayoutBinding((LinearLayout) rootView, btnSubmit, his,
          inventoryDataList, searchLayout, searchView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
