/*
 * Binds the scan view layout, which is inflated straight into a caller-supplied parent instead of
 * into a root of its own. The parent becomes the binding's root. bind finds the back ImageView,
 * the title ConstraintLayout, the MyRayView, the title TextView and vPost under it. Only the
 * two-argument inflate exists, and its parent is required.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.scan.MyRayView;

public final class ViewMyScanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final MyRayView ray;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vPost;

  private ViewMyScanBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutTitle, @NonNull MyRayView ray, @NonNull TextView tvTitle,
      @NonNull View vPost) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.ray = ray;
    this.tvTitle = tvTitle;
    this.vPost = vPost;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null, because the layout is inflated into it and it then becomes the root
    // passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, so there is
    // no attachToParent flag and no separate addView step.
    inflater.inflate(R.layout.view_my_scan, parent);
    // bind receives the parent, not a separately inflated view, so getRoot() returns the caller's
    // container and the lookups search everything under it.
    return bind(parent);
  }

  @NonNull
  public static ViewMyScanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ray;
      MyRayView ray = ViewBindings.findChildViewById(rootView, id);
      if (ray == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPost;
      View vPost = ViewBindings.findChildViewById(rootView, id);
      if (vPost == null) {
        break missingId;
      }

      // rootView stays uncast as a plain View, so any container can serve as root and no
      // ClassCastException can arise from the root here.
      return new ViewMyScanBinding(rootView, ivBack, layoutTitle, ray, tvTitle, vPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
