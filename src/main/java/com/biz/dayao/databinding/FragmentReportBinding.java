/*
 * Wraps fragment_report, whose binding exposes only its root view. The layout adds no child
 * fields, so bind just checks the view for null and casts it to ConstraintLayout.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.biz.dayao.R;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentReportBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach order as the other bindings. bind does no child lookup here, so
    // only the root's type matters.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView instead of
    // letting a binding be built around null, since casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentReportBinding((ConstraintLayout) rootView);
  }
}
