/*
 * Binds the item_visit_activity_status_layout layout to typed fields. Either inflate overload
 * inflates the layout and passes its root to bind, which finds the five required children by id
 * and builds the binding only if all are present. Callers then use the root CardView and the
 * children directly, and a missing child makes bind throw rather than return a partial binding.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemVisitActivityStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so instances come only from bind, which calls it after every child has passed its
   * null check.
   */
  private ItemVisitActivityStatusLayoutBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView cardStatus, @NonNull TextView status, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.status = status;
    this.time = time;
    this.title = title;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitActivityStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitActivityStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated root as the return value instead of the
    // parent, while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_visit_activity_status_layout, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitActivityStatusLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The ids are tried in a fixed order, cardStatus first and typeText last, so when several
      // children are missing only the first in this order is named.
      id = R.id.cardStatus;
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a CardView fails here with ClassCastException.
      return new ItemVisitActivityStatusLayoutBinding((CardView) rootView, cardStatus, status, time,
          title, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
