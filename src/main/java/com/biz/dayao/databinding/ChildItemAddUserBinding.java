/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView list, an add icon and two text
 * views. inflate passes the inflated root to bind, which checks editList, iconAddUser, title and
 * titleUnit in that order and stops at the first absent one with an exception naming it. Only when
 * all four exist does the private constructor store them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemAddUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class attaches no adapter to editList; callers must supply one before any rows show.
   */
  @NonNull
  public final RecyclerView editList;

  @NonNull
  public final AppCompatImageView iconAddUser;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUnit;

  /**
   * Parameters after rootView follow bind's lookup order. title and titleUnit share a type, so
   * swapping them would still compile but wire the wrong views.
   */
  private ChildItemAddUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView editList, @NonNull AppCompatImageView iconAddUser,
      @NonNull TextView title, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.editList = editList;
    this.iconAddUser = iconAddUser;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; parent only shapes the layout params, and the addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.child_item_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemAddUserBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      // Example: if editList and iconAddUser are found but title is not, the break leaves id at
      // R.id.title and the message names that resource.
      id = R.id.editList;
      RecyclerView editList = ViewBindings.findChildViewById(rootView, id);
      if (editList == null) {
        break missingId;
      }

      id = R.id.iconAddUser;
      AppCompatImageView iconAddUser = ViewBindings.findChildViewById(rootView, id);
      if (iconAddUser == null) {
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

      // Reached only after all four lookups pass; the root cast comes last, so missing children
      // are reported first.
      return new ChildItemAddUserBinding((ConstraintLayout) rootView, editList, iconAddUser, title,
          titleUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
