/*
 * Exposes the fragment_map_select_layout tree as typed fields: a RecyclerView, a location
 * ImageView, an AMap MapView and an AppCompat SearchView under a LinearLayout root. Inflate builds
 * the tree and delegates to bind. Bind checks list, locationIcon, map and searchView in that order
 * and throws on the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.biz.dayao.R;

/**
 * View binding for R.layout.fragment_map_select_layout.
 */
public final class FragmentMapSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView locationIcon;

  /**
   * Only the reference is captured; this binding calls no lifecycle methods on the MapView.
   */
  @NonNull
  public final MapView map;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView; the layout element
   * must match this class or bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * Arguments are stored as given; bind has already ensured none is null.
   */
  private FragmentMapSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ImageView locationIcon, @NonNull MapView map, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.list = list;
    this.locationIcon = locationIcon;
    this.map = map;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating creates the MapView along with the rest, before bind checks any id.
    View root = inflater.inflate(R.layout.fragment_map_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSelectLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // Example: if searchView is missing, list, locationIcon and map are all found first, id ends
    // as R.id.searchView, and the thrown message names it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root's type is checked only now, after all four lookups.
      return new FragmentMapSelectLayoutBinding((LinearLayout) rootView, list, locationIcon, map,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
