/*
 * Binds the child_item_edit_multiple_input layout: a ConstraintLayout root holding an EditText and
 * two labels. inflate creates the view tree and hands its root to bind. bind checks the three
 * children by id in order, then either returns a binding whose fields are all set or throws naming
 * the missing id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemEditMultipleInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUnit;

  /**
   * Only bind calls this, after all three lookups succeed, so none of the final fields is ever
   * null.
   */
  private ChildItemEditMultipleInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edit, @NonNull TextView title, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.edit = edit;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemEditMultipleInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemEditMultipleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so a supplied parent only provides layout parameters. addView below
    // attaches on request and throws if the parent is null.
    View root = inflater.inflate(R.layout.child_item_edit_multiple_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemEditMultipleInputBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view's id. The code after the block turns it
    // into the exception message.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleUnit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws a ClassCastException for any other root
      // type.
      return new ChildItemEditMultipleInputBinding((ConstraintLayout) rootView, edit, title,
          titleUnit);
    }
    // Example: with edit present but title absent, the break happens at the second check and the
    // message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
