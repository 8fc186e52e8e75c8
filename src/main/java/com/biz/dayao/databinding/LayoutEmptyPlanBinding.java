/*
 * Binds the empty-plan layout and exposes only its LinearLayout root. It has the same shape as the
 * plain empty-state binding but inflates a different layout resource.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.dayao.R;

public final class LayoutEmptyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyPlanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so parent, if any, only shapes the layout params; attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.layout_empty_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPlanBinding bind(@NonNull View rootView) {
    // Null is rejected with a message naming the argument; any root that is not a LinearLayout
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyPlanBinding((LinearLayout) rootView);
  }
}
