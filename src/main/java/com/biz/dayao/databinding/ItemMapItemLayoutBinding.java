/*
 * Gives typed access to the title, address and check icon inside the item_map_item_layout layout,
 * whose root is a CardView. The inflate overloads create that layout and pass its root to bind.
 * bind looks up the three children by id and either builds the binding or throws a
 * NullPointerException that names the first missing id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemMapItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  /**
   * Declared as AppCompatImageView, so the view under iconCheck must be that class or a subclass;
   * a plain ImageView fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView iconCheck;

  @NonNull
  public final TextView title;

  private ItemMapItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull AppCompatImageView iconCheck, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.iconCheck = iconCheck;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only when asked, which requires a non-null parent
    // in that case.
    View root = inflater.inflate(R.layout.item_map_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The ids are checked in the order address, iconCheck, title; a null lookup breaks out of this
    // block to the throw below.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout's root is another type.
      return new ItemMapItemLayoutBinding((CardView) rootView, address, iconCheck, title);
    }
    // Converts the failing id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
