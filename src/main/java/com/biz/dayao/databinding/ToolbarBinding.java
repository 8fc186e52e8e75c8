/*
 * Binds the shared toolbar layout, an AppBarLayout root holding a back ImageView and two
 * TextViews, rightTxt and toolbar. The root is exposed twice, through getRoot() and as appbar, and
 * both are the same object. inflate inflates the layout and calls bind. bind casts the root, looks
 * up the three children in order, and throws naming the first missing id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final TextView toolbar;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivBack, @NonNull TextView rightTxt, @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.rightTxt = rightTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only yields layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The root view is the app bar itself.
    AppBarLayout appbar = (AppBarLayout) rootView;

    int id;
    missingId: {
      // The id is iv_back while the field is ivBack. Lookups run iv_back, then rightTxt, then
      // toolbar, so if the first two are both missing, the error names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rightTxt;
      TextView rightTxt = ViewBindings.findChildViewById(rootView, id);
      if (rightTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with id toolbar is typed as a TextView, so this assignment throws
      // ClassCastException if the layout uses a different view class for it.
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarBinding((AppBarLayout) rootView, appbar, ivBack, rightTxt, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
