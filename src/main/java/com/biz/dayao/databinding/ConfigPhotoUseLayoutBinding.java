/*
 * Gives typed access to config_photo_use_layout: a RecyclerView of photos, a title and a unit
 * label under a LinearLayout root. Either inflate overload builds the views and calls bind. bind
 * verifies photoList, title and titleUnit in that order and throws a NullPointerException with the
 * first missing id's name, so a returned binding always holds all three.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.config_photo_use_layout.
 */
public final class ConfigPhotoUseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so a view of another class under this id fails the cast when bind
   * assigns it.
   */
  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUnit;

  private ConfigPhotoUseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView photoList, @NonNull TextView title, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.photoList = photoList;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigPhotoUseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigPhotoUseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; whether the root joins parent is decided by
    // attachToParent below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.config_photo_use_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigPhotoUseLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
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

      id = R.id.titleUnit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      // All three views were found at this point, but the root cast still requires a LinearLayout.
      return new ConfigPhotoUseLayoutBinding((LinearLayout) rootView, photoList, title, titleUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
