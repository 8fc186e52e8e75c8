/*
 * Holds typed references to the LinearLayout root of config_checkbox_layout and to its flex
 * checkbox container, title and title-unit views. Callers either use inflate, which always ends in
 * bind, or pass an already inflated view straight to bind. bind looks each view up once and fails
 * on the first missing id, so every public field is non-null afterwards.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding for R.layout.config_checkbox_layout.
 */
public final class ConfigCheckboxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexCheckBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUnit;

  private ConfigCheckboxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexCheckBox, @NonNull TextView title, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.flexCheckBox = flexCheckBox;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params from it; attaching is done by
    // hand below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.config_checkbox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigCheckboxLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.flexCheckBox;
      FlexboxLayout flexCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (flexCheckBox == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ConfigCheckboxLayoutBinding((LinearLayout) rootView, flexCheckBox, title,
          titleUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
