/*
 * Binds the fragment_plan_other_filter_layout layout, whose root is a ConstraintLayout holding two
 * TextViews, a LinearLayout, two plain Views and an appcompat Toolbar. The inflate overloads
 * inflate the layout and hand its root to bind. bind resolves all six children by id in a fixed
 * order. A complete set yields an immutable instance; the first gap aborts with a
 * NullPointerException carrying that view's resource name.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentPlanOtherFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout configList;

  /**
   * Typed only as View, so callers get just View methods here unless they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View statusBarView;

  /**
   * This is the androidx.appcompat Toolbar. A view of another class at this id makes the
   * assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Toolbar toolBar;

  private FragmentPlanOtherFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull LinearLayout configList, @NonNull View line, @NonNull View statusBarView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.configList = configList;
    this.line = line;
    this.statusBarView = statusBarView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanOtherFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanOtherFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false guarantees root is this layout's ConstraintLayout, which bind
    // casts. parent, when given, still contributes layout params.
    View root = inflater.inflate(R.layout.fragment_plan_other_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanOtherFilterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in order, each writing its id first. For example, if btnCancel, btnConfirm
    // and configList resolve but line does not, the break leaves id at R.id.line, so statusBarView
    // and toolBar are skipped.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // findChildViewById is generic, so a type mismatch surfaces as ClassCastException on this
      // assignment rather than as null.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPlanOtherFilterLayoutBinding((ConstraintLayout) rootView, btnCancel,
          btnConfirm, configList, line, statusBarView, toolBar);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
