/*
 * Wraps the item_photo_show_flag tree: a ConstraintLayout root holding an AppCompatImageView and a
 * TextView, both required. bind looks up icon and then tvFlag, and either returns a complete
 * binding or throws for the first absent id. The inflate overloads produce the tree and call bind.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemPhotoShowFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView tvFlag;

  private ItemPhotoShowFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoShowFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoShowFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_show_flag, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent; the root has
      // already been inflated with parent's layout parameters.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoShowFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      // If a view with id tvFlag exists but is not a TextView, this assignment throws
      // ClassCastException rather than reaching the null check.
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      return new ItemPhotoShowFlagBinding((ConstraintLayout) rootView, icon, tvFlag);
    }
    // Reports, for example, the full name of R.id.tvFlag when icon was found but tvFlag was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
