/*
 * Binds the item_sample_image layout, whose root view is itself the only bound view. No child
 * lookup takes place: bind checks the root for null, casts it to ImageView, and uses the same
 * object for both the root and ivImage.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.dayao.R;

public final class ItemSampleImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemSampleImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sample_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleImageBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since no later lookup would detect it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivImage and the root are the same object, so changes through either reference affect one
    // view. A root that is not an ImageView throws ClassCastException here.
    ImageView ivImage = (ImageView) rootView;

    return new ItemSampleImageBinding((ImageView) rootView, ivImage);
  }
}
