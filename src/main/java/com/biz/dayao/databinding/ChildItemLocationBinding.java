/*
 * Binds the child_item_location layout: a ConstraintLayout root with address and address-title
 * labels, two icons and a unit label. inflate builds the view tree and passes its root to bind.
 * bind resolves all five children by id in field order. It returns an instance only when every one
 * is present, otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final AppCompatImageView iconAddress;

  @NonNull
  public final AppCompatImageView iconRefresh;

  @NonNull
  public final TextView titleUnit;

  /**
   * Private, so instances exist only after bind has confirmed each child; fields are final and set
   * once.
   */
  private ChildItemLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView addressTitle, @NonNull AppCompatImageView iconAddress,
      @NonNull AppCompatImageView iconRefresh, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.iconAddress = iconAddress;
    this.iconRefresh = iconRefresh;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so a parent only supplies layout parameters; the conditional
    // addView does the attaching. attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.child_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves id pointing at the
    // view that could not be found.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.iconAddress;
      AppCompatImageView iconAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconAddress == null) {
        break missingId;
      }

      // Both icons are required children; bind fails here if the refresh icon is absent, even when
      // the address icon was found.
      id = R.id.iconRefresh;
      AppCompatImageView iconRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconRefresh == null) {
        break missingId;
      }

      id = R.id.titleUnit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException.
      return new ChildItemLocationBinding((ConstraintLayout) rootView, address, addressTitle,
          iconAddress, iconRefresh, titleUnit);
    }
    // Example: if addressTitle is missing, the break happens at the second lookup and the message
    // ends with addressTitle's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
