/*
 * Inflates or wraps the fragment_freezer_detail layout, whose root is a NestedScrollView, and
 * keeps typed references to that root and four descendant views. The one-argument inflate
 * delegates to the three-argument one, which inflates and calls bind. bind, the sole caller of the
 * private constructor, fails with an exception unless all four views are present.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentFreezerDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStatus;

  private FragmentFreezerDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout layoutParent,
      @NonNull TextView title, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutParent = layoutParent;
    this.title = title;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The inflater never attaches, and addView
    // below does so when asked, so bind always gets the freshly inflated root.
    View root = inflater.inflate(R.layout.fragment_freezer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreezerDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is icon, layoutParent, title, tvStatus, and id is set before each search.
    // If layoutParent is absent, id equals R.id.layoutParent at the break, so that is the name
    // reported.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, after all four lookups; a root of another type
      // throws ClassCastException.
      return new FragmentFreezerDetailBinding((NestedScrollView) rootView, icon, layoutParent,
          title, tvStatus);
    }
    // Only reached through a break. The resource name of the stored id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
