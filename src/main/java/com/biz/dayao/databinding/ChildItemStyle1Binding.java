/*
 * Builds a typed handle on the child_item_style_1 layout: a ConstraintLayout root holding
 * childTitle, childValue and childValueSub text views. inflate creates the tree from the layout
 * resource and passes it to bind. bind checks the three ids in order, then calls the private
 * constructor. A binding therefore exists only when every listed view was found.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView childTitle;

  @NonNull
  public final TextView childValue;

  @NonNull
  public final TextView childValueSub;

  /**
   * Private, so bind is the only creator; each argument has already passed its null check there.
   */
  private ChildItemStyle1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView childTitle,
      @NonNull TextView childValue, @NonNull TextView childValueSub) {
    this.rootView = rootView;
    this.childTitle = childTitle;
    this.childValue = childValue;
    this.childValueSub = childValueSub;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, which means no attachment and no parent to generate the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When requested, attaching is done by the
    // addView call just below.
    View root = inflater.inflate(R.layout.child_item_style_1, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails, because addView is called
      // on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemStyle1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.childTitle;
      TextView childTitle = ViewBindings.findChildViewById(rootView, id);
      if (childTitle == null) {
        break missingId;
      }

      id = R.id.childValue;
      TextView childValue = ViewBindings.findChildViewById(rootView, id);
      if (childValue == null) {
        break missingId;
      }

      id = R.id.childValueSub;
      TextView childValueSub = ViewBindings.findChildViewById(rootView, id);
      if (childValueSub == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ChildItemStyle1Binding((ConstraintLayout) rootView, childTitle, childValue,
          childValueSub);
    }
    // id names whichever lookup broke out of the block. For instance, if childValueSub is missing
    // while the other two are found, the message reports R.id.childValueSub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
