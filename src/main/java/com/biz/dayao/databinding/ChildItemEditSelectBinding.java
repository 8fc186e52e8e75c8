/*
 * Binds the child_item_edit_select layout and has the same four fields as
 * ChildItemEditLineSelectBinding, read from a different layout resource. inflate creates the view
 * tree and delegates to bind. bind looks up the value text, arrow icon and two labels by id. It
 * returns a populated instance only when all four exist and throws otherwise.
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

public final class ChildItemEditSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editType;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final TextView titleTypeUnit;

  /**
   * Private constructor reached only from bind, so every field holds a view that was found.
   */
  private ChildItemEditSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editType, @NonNull AppCompatImageView iconArrow,
      @NonNull TextView titleType, @NonNull TextView titleTypeUnit) {
    this.rootView = rootView;
    this.editType = editType;
    this.iconArrow = iconArrow;
    this.titleType = titleType;
    this.titleTypeUnit = titleTypeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemEditSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemEditSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching, so the parent only shapes layout parameters.
    // addView below attaches when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.child_item_edit_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemEditSelectBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to it, skipping the constructor
    // and reaching the throw.
    missingId: {
      id = R.id.editType;
      TextView editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.titleType;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.titleTypeUnit;
      TextView titleTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws a ClassCastException
      // here.
      return new ChildItemEditSelectBinding((ConstraintLayout) rootView, editType, iconArrow,
          titleType, titleTypeUnit);
    }
    // Example: a layout missing iconArrow breaks at the second check, so the message ends with
    // iconArrow's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
