/*
 * Wraps the item_photo_left_title_layout tree, whose root is a LinearLayout, and exposes four
 * required TextViews. inflate creates the tree and passes its root to bind. bind looks up card,
 * cardJoin, title and titleUnit in that order and throws at the first one missing, so a returned
 * binding has all four set.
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

public final class ItemPhotoLeftTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView card;

  @NonNull
  public final TextView cardJoin;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUnit;

  private ItemPhotoLeftTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView card,
      @NonNull TextView cardJoin, @NonNull TextView title, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.card = card;
    this.cardJoin = cardJoin;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoLeftTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoLeftTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated LinearLayout itself, which
    // bind needs. When attachToParent is true, the root is then added to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.item_photo_left_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoLeftTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Searches beneath rootView; a view of any TextView subclass with this id is accepted.
      id = R.id.card;
      TextView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardJoin;
      TextView cardJoin = ViewBindings.findChildViewById(rootView, id);
      if (cardJoin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleUnit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, matching getRoot's return type; any other class
      // throws ClassCastException here even after all four lookups succeeded.
      return new ItemPhotoLeftTitleLayoutBinding((LinearLayout) rootView, card, cardJoin, title,
          titleUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
