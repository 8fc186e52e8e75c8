/*
 * Inflates or wraps the fragment_freezer_approval_error layout and keeps typed references to its
 * LinearLayout root and six descendant views. The single-argument inflate passes a null parent to
 * the three-argument one, which inflates and then calls bind. bind is the only way to build an
 * instance, and it either finds all six views or throws.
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

public final class FragmentFreezerApprovalErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvReject;

  private FragmentFreezerApprovalErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutParent, @NonNull TextView title, @NonNull TextView tvAgree,
      @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutBottom = layoutBottom;
    this.layoutParent = layoutParent;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezerApprovalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezerApprovalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment happens afterwards with addView, so
    // the view handed to bind is the same one the inflater returned.
    View root = inflater.inflate(R.layout.fragment_freezer_approval_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreezerApprovalErrorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: icon, layoutBottom, layoutParent, title, tvAgree, tvReject.
    // id is overwritten before each search. If title and tvAgree are both absent, the loop stops
    // at title, id still holds R.id.title, and tvAgree is not searched.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the view passed in, not one of
      // its descendants. A non-LinearLayout root throws ClassCastException here, after all six
      // lookups have succeeded.
      return new FragmentFreezerApprovalErrorBinding((LinearLayout) rootView, icon, layoutBottom,
          layoutParent, title, tvAgree, tvReject);
    }
    // Runs only when a break left the block. The NullPointerException carries the full resource
    // name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
