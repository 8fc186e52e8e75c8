/*
 * Binds the fragment_plan_other_terminal_map layout: a ConstraintLayout root with a search
 * EditText, a MaterialCardView and a MapView from com.amap.api.maps. inflate produces the root and
 * bind resolves the three children in order, returning a holder only when all are present and
 * otherwise throwing with the missing view's name.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.biz.dayao.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPlanOtherTerminalMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MaterialCardView locationIcon;

  /**
   * The binding only holds this map view; nothing here forwards lifecycle calls to it.
   */
  @NonNull
  public final MapView map;

  private FragmentPlanOtherTerminalMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull MaterialCardView locationIcon,
      @NonNull MapView map) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.locationIcon = locationIcon;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanOtherTerminalMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanOtherTerminalMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated ConstraintLayout itself, which bind
    // requires. A true value here would return parent instead.
    View root = inflater.inflate(R.layout.fragment_plan_other_terminal_map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanOtherTerminalMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If etSearch and locationIcon are found but map is not, id is R.id.map at the break and the
    // exception names map.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      MaterialCardView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.map;
      // The view at this id must be the com.amap.api.maps MapView class, or this assignment throws
      // ClassCastException.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPlanOtherTerminalMapBinding((ConstraintLayout) rootView, etSearch,
          locationIcon, map);
    }
    // Only reachable after a break, so id always holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
