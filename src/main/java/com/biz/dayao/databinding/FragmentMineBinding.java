/*
 * Gives a fragment typed, non-null access to the nine views of the fragment_mine layout, so
 * callers never look them up by id. Both inflate overloads build the view tree and then hand its
 * root to bind, which callers can also use on a tree inflated elsewhere. bind resolves each child
 * under the root and reaches the private constructor only when every lookup succeeded. The class
 * keeps no state beyond these final references.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutSystem;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserOrg;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutSystem, @NonNull LinearLayout llUserName,
      @NonNull TextView toolbar, @NonNull TextView tvLevelName, @NonNull TextView tvUserName,
      @NonNull TextView tvUserOrg) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutInfo = layoutInfo;
    this.layoutSystem = layoutSystem;
    this.llUserName = llUserName;
    this.toolbar = toolbar;
    this.tvLevelName = tvLevelName;
    this.tvUserName = tvUserName;
    this.tvUserOrg = tvUserOrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's LayoutParams from its
    // layout attributes, so whoever adds the returned root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only shapes the root's LayoutParams
    // and addView below does the attach; attachToParent true with a null parent ends in a
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imageView2;
      // findChildViewById searches below the root, not the root itself, and its generic result is
      // cast to ImageView on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the error below.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutSystem;
      LinearLayout layoutSystem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystem == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_org;
      TextView tvUserOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOrg == null) {
        break missingId;
      }

      return new FragmentMineBinding((ConstraintLayout) rootView, imageView2, ivUserAvatar,
          layoutInfo, layoutSystem, llUserName, toolbar, tvLevelName, tvUserName, tvUserOrg);
    }
    // For example, with imageView2 found but iv_user_avatar absent, id still equals
    // R.id.iv_user_avatar, so the message names that entry in package:id/iv_user_avatar form; only
    // the first missing id in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
