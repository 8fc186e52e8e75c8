/*
 * Binds a travel-plan child row whose root is a LinearLayout holding five text views. inflate
 * builds the row, optionally adds it to a parent, and passes the root to bind. bind resolves text1
 * through text5 in order and constructs the binding only when all five exist; otherwise it throws
 * with the name of the first missing id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.item_travel_plan_child_layout.
 */
public final class ItemTravelPlanChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Private, so bind is the only way in. It runs only after all five lookups returned non-null
   * views.
   */
  private ItemTravelPlanChildLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelPlanChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelPlanChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate but attachToRoot stays false, so root is the row itself and
    // its layout parameters are resolved against the parent when one is given.
    View root = inflater.inflate(R.layout.item_travel_plan_child_layout, parent, false);
    // Only this branch attaches the row. With attachToParent false, the caller owns adding
    // getRoot() to a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelPlanChildLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // Each check breaks out before the next lookup. With text3 and text5 both absent, id still
    // holds R.id.text3 at the break, text4 and text5 are never searched, and the message names
    // text3.
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // Every lookup has already returned a non-null view here. Only the LinearLayout cast can
      // still fail, with a ClassCastException if the root has another type.
      return new ItemTravelPlanChildLayoutBinding((LinearLayout) rootView, text1, text2, text3,
          text4, text5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
