/*
 * Wraps the config_checkbox_button_layout, whose root is itself a CheckBox with no child lookups.
 * Both inflate overloads inflate the layout and pass the result to bind. bind checks the root for
 * null and casts it to a CheckBox.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.dayao.R;

public final class ConfigCheckboxButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * Private, so bind is the only creator; it stores the root CheckBox as the binding's one view.
   */
  private ConfigCheckboxButtonLayoutBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigCheckboxButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigCheckboxButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the addView below does that only when requested, and
    // only with a non-null parent.
    View root = inflater.inflate(R.layout.config_checkbox_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigCheckboxButtonLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that the root itself is non-null. A null root
    // yields an exception whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast means the layout's root element must be a CheckBox or a subclass; otherwise it
    // throws ClassCastException.
    return new ConfigCheckboxButtonLayoutBinding((CheckBox) rootView);
  }
}
