/*
 * Binds the two named children of item_tab_layout, a CardView and a TextView, under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind, which finds each
 * child by ID and throws with the resource name of the first one it cannot find. Otherwise bind
 * builds the binding through the private constructor.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSelect;

  @NonNull
  public final TextView title;

  private ItemTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardSelect,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardSelect = cardSelect;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off in the inflater and done by addView below only when requested, so
    // bind always gets the layout root; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardSelect is looked up before title, so when both are missing the exception names
      // cardSelect.
      id = R.id.cardSelect;
      CardView cardSelect = ViewBindings.findChildViewById(rootView, id);
      if (cardSelect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new ItemTabLayoutBinding((ConstraintLayout) rootView, cardSelect, title);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
