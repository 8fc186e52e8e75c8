/*
 * Inflates the child_item_photo layout and keeps typed references to its CardView root, one
 * RecyclerView and three TextViews. Both inflate overloads end in bind, which resolves every child
 * by id and either returns a fully filled binding or throws. Because of this, a caller never holds
 * a binding with a missing view. The fields are final and set once by the private constructor.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleHint;

  @NonNull
  public final TextView titleUnit;

  /**
   * Private, so the only way in is bind, and bind calls it only after all four lookups have
   * returned non-null views.
   */
  private ChildItemPhotoBinding(@NonNull CardView rootView, @NonNull RecyclerView photoList,
      @NonNull TextView title, @NonNull TextView titleHint, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.photoList = photoList;
    this.title = title;
    this.titleHint = titleHint;
    this.titleUnit = titleUnit;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and no parent can turn the root's layout attributes
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent is still used to build the root's
    // layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.child_item_photo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleHint;
      TextView titleHint = ViewBindings.findChildViewById(rootView, id);
      if (titleHint == null) {
        break missingId;
      }

      id = R.id.titleUnit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type fails here with a
      // ClassCastException.
      return new ChildItemPhotoBinding((CardView) rootView, photoList, title, titleHint, titleUnit);
    }
    // After a break, id still holds the lookup that failed. For example, if photoList is found but
    // title is not, this names R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
