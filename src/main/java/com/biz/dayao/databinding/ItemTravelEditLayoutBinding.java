/*
 * Binds a travel-edit item layout: it inflates or accepts a view tree, finds four required
 * children under its root by id, and keeps them in final public fields. Every path ends in bind.
 * bind either returns an instance whose fields are all non-null or throws, naming the first child
 * it could not find.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.item_travel_edit_layout.
 */
public final class ItemTravelEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the element with this id must be a LinearLayout or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout childList;

  @NonNull
  public final AppCompatImageView iconAdd;

  @NonNull
  public final AppCompatImageView iconDel;

  @NonNull
  public final TextView title;

  private ItemTravelEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childList, @NonNull AppCompatImageView iconAdd,
      @NonNull AppCompatImageView iconDel, @NonNull TextView title) {
    this.rootView = rootView;
    this.childList = childList;
    this.iconAdd = iconAdd;
    this.iconDel = iconDel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_travel_edit_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is then called on it. The
      // one-argument overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelEditLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // Lookups run in the order childList, iconAdd, iconDel, title. If iconAdd and title are both
    // missing, the break happens at iconAdd, so the message names only iconAdd.
    missingId: {
      id = R.id.childList;
      LinearLayout childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.iconAdd;
      AppCompatImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.iconDel;
      AppCompatImageView iconDel = ViewBindings.findChildViewById(rootView, id);
      if (iconDel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type fails here
      // even after all four children were found.
      return new ItemTravelEditLayoutBinding((LinearLayout) rootView, childList, iconAdd, iconDel,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
