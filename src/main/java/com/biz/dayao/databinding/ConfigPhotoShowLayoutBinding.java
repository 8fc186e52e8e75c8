/*
 * Wraps config_photo_show_layout, whose LinearLayout root must contain a RecyclerView with the id
 * photoList; no other view is bound. inflate builds the tree and calls bind. bind checks that one
 * view and, when it is absent, throws a NullPointerException with the id's resource name.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.config_photo_show_layout.
 */
public final class ConfigPhotoShowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView photoList;

  private ConfigPhotoShowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigPhotoShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from the inflater and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigPhotoShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.config_photo_show_layout, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation so that root stays the layout's own view; a null parent
      // here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigPhotoShowLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      // With only one lookup, any failure always reports photoList.
      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new ConfigPhotoShowLayoutBinding((LinearLayout) rootView, photoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
