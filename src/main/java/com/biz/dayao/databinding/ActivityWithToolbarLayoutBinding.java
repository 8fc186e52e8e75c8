/*
 * Binds a layout whose CoordinatorLayout root is also exposed as the coordinatorLayout field, with
 * one required FrameLayout child, frameHolder. inflate inflates the layout and hands the root to
 * bind, which casts the root, looks up the holder by id, and throws an exception naming that id if
 * it is absent.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ActivityWithToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns both from the one cast root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameHolder;

  private ActivityWithToolbarLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameHolder) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.frameHolder = frameHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to build layout params; attaching is done by addView, so
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityWithToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_with_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithToolbarLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when frame_holder exists.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frame_holder;
      FrameLayout frameHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameHolder == null) {
        break missingId;
      }

      return new ActivityWithToolbarLayoutBinding((CoordinatorLayout) rootView, coordinatorLayout,
          frameHolder);
    }
    // id can only be R.id.frame_holder here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
