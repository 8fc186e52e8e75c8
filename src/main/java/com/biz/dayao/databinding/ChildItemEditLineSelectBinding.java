/*
 * Binds the child_item_edit_line_select layout: a ConstraintLayout root with a value TextView, an
 * arrow icon, and title and unit labels. inflate builds the view tree and passes the root to bind.
 * bind resolves the four children by id and returns a fully populated instance, or throws a
 * NullPointerException naming the first id it could not find. There is no EditText here; the value
 * is shown in a plain TextView.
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

public final class ChildItemEditLineSelectBinding implements ViewBinding {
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
   * Private, so instances exist only after bind has confirmed every child; the fields are final
   * and never reassigned.
   */
  private ChildItemEditLineSelectBinding(@NonNull ConstraintLayout rootView,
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
  public static ChildItemEditLineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemEditLineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only shapes layout parameters. Adding to the parent happens
    // below and only when the flag is true; a null parent then throws at addView.
    View root = inflater.inflate(R.layout.child_item_edit_line_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemEditLineSelectBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id holding the missing view's id. The statements after
    // the block use it to report which view was absent.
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

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new ChildItemEditLineSelectBinding((ConstraintLayout) rootView, editType, iconArrow,
          titleType, titleTypeUnit);
    }
    // Example: if titleTypeUnit is absent, the first three lookups pass and the message ends with
    // titleTypeUnit's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
