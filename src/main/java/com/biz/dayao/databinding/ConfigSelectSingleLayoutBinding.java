/*
 * Binds config_select_single_layout, a LinearLayout root holding a text view named edit, an arrow
 * icon, a title and a unit label. inflate builds the views and always finishes in bind. bind looks
 * up edit, iconArrow, title and titleUnit in that order and throws a NullPointerException naming
 * the first one that is absent, so a returned binding has all four fields set.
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
 * View binding for R.layout.config_select_single_layout.
 */
public final class ConfigSelectSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Though named edit, this field is typed as a plain TextView, unlike the EditText in the date
   * and input bindings, so callers cannot use EditText methods on it.
   */
  @NonNull
  public final TextView edit;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUnit;

  private ConfigSelectSingleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView edit,
      @NonNull AppCompatImageView iconArrow, @NonNull TextView title, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.edit = edit;
    this.iconArrow = iconArrow;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigSelectSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigSelectSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach false gives the root layout params from parent while
    // keeping it as the returned top view.
    View root = inflater.inflate(R.layout.config_select_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigSelectSingleLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The arrow is the second check, so a missing arrow is reported only when edit was found.
      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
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

      return new ConfigSelectSingleLayoutBinding((LinearLayout) rootView, edit, iconArrow, title,
          titleUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
