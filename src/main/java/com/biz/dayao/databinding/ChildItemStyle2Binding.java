/*
 * Wraps the child_item_style_2 layout: a ConstraintLayout root containing a MaterialCardView named
 * cardStatus and three TextViews. Each inflate overload inflates the layout, optionally adds it to
 * a parent, then delegates to bind. bind looks up the four children in a fixed order and creates
 * the binding through the private constructor. If any child is absent, bind throws before any
 * instance exists, so every public field is non-null once set.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.card.MaterialCardView;

public final class ChildItemStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final TextView childStatus;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final TextView childValue;

  /**
   * Only bind calls this, after confirming cardStatus, childStatus, childTitle and childValue all
   * exist.
   */
  private ChildItemStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardStatus, @NonNull TextView childStatus,
      @NonNull TextView childTitle, @NonNull TextView childValue) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.childStatus = childStatus;
    this.childTitle = childTitle;
    this.childValue = childValue;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params, and attaching
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.child_item_style_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemStyle2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // cardStatus is checked first. If cardStatus and childStatus are both missing, only
      // R.id.cardStatus is reported.
      id = R.id.cardStatus;
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.childStatus;
      TextView childStatus = ViewBindings.findChildViewById(rootView, id);
      if (childStatus == null) {
        break missingId;
      }

      id = R.id.childTitle;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.childValue;
      TextView childValue = ViewBindings.findChildViewById(rootView, id);
      if (childValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the card is a child, not the
      // root.
      return new ChildItemStyle2Binding((ConstraintLayout) rootView, cardStatus, childStatus,
          childTitle, childValue);
    }
    // id still carries the id of the failed lookup, and this resolves it to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
