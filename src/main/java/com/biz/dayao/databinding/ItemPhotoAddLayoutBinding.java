/*
 * Wraps the item_photo_add_layout tree: a ConstraintLayout root with one LinearLayout and three
 * TextViews as required children. The inflate overloads inflate the layout and delegate to bind,
 * and bind either returns a binding with all four views set or throws for the first missing id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemPhotoAddLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its declared type follows the cast in bind, so the layout's root
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView addTitle;

  @NonNull
  public final TextView titleUnit;

  private ItemPhotoAddLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull TextView addText, @NonNull TextView addTitle,
      @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addText = addText;
    this.addTitle = addTitle;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAddLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // addLayout must be a LinearLayout or a subclass; a view with this id of another class fails
      // the implicit cast on assignment with ClassCastException.
      id = R.id.addLayout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.addText;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.addTitle;
      TextView addTitle = ViewBindings.findChildViewById(rootView, id);
      if (addTitle == null) {
        break missingId;
      }

      // This is the last lookup. If only titleUnit is missing, the three earlier views are found
      // and discarded, and the thrown message names titleUnit.
      id = R.id.titleUnit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      return new ItemPhotoAddLayoutBinding((ConstraintLayout) rootView, addLayout, addText, addTitle,
          titleUnit);
    }
    // id still holds the id of the failed lookup, since every break happens straight after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
