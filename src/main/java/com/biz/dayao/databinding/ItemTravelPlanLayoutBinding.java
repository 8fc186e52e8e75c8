/*
 * Binds a travel-plan item layout: a LinearLayout root holding a status card, a child container
 * and three text views. The inflate overloads create the tree and delegate to bind. bind checks
 * five ids in a fixed order and builds the binding only when all are present; the first absent id
 * becomes the exception message. The resulting fields are final, so one binding always refers to
 * the same views.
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
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for R.layout.item_travel_plan_layout.
 */
public final class ItemTravelPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialCardView, so the element with this id must be that class or a subclass;
   * otherwise the generic lookup in bind fails on assignment with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final LinearLayout childList;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView titlePosition;

  private ItemTravelPlanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardStatus, @NonNull LinearLayout childList,
      @NonNull TextView textStatus, @NonNull TextView title1, @NonNull TextView titlePosition) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.childList = childList;
    this.textStatus = textStatus;
    this.title1 = title1;
    this.titlePosition = titlePosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root, not the parent; attaching,
    // when asked, happens in the next step.
    View root = inflater.inflate(R.layout.item_travel_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelPlanLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // Order is cardStatus, childList, textStatus, title1, title_position. For example, if
    // childList is absent the loop stops there, and the three text lookups never run.
    missingId: {
      id = R.id.cardStatus;
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.childList;
      LinearLayout childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The resource id is spelled title_position while the field is titlePosition. The lookup
      // uses the id, so renaming the field does not change which view is found.
      id = R.id.title_position;
      TextView titlePosition = ViewBindings.findChildViewById(rootView, id);
      if (titlePosition == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast still requires the root to be a
      // LinearLayout.
      return new ItemTravelPlanLayoutBinding((LinearLayout) rootView, cardStatus, childList,
          textStatus, title1, titlePosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
