/*
 * Wraps the image-storage confirm dialog layout, rooted in a RelativeLayout, and exposes just two
 * TextViews, btn1 and btn2. inflate builds the tree and passes the root to bind, which checks both
 * ids. If either view is missing, bind throws with its resource name; otherwise it returns the
 * binding.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class DialogShowImageStorageConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  private DialogShowImageStorageConfirmLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btn1, @NonNull TextView btn2) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowImageStorageConfirmLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowImageStorageConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching separately keeps bind receiving the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_show_image_storage_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowImageStorageConfirmLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn1 is checked before btn2. If neither is present, only btn1 is named in the exception.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout makes this cast throw ClassCastException.
      return new DialogShowImageStorageConfirmLayoutBinding((RelativeLayout) rootView, btn1, btn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
