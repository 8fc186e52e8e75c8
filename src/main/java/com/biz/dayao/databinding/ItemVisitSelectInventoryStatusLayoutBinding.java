/*
 * Binds an inventory-status choice row: a LinearLayout root with an image view and two text views.
 * inflate builds the row and hands it to bind. bind looks up icon, title and titleSub in order and
 * returns a binding with all three set, or throws naming the first missing one. Fields are final
 * and set only by the private constructor.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.item_visit_select_inventory_status_layout.
 */
public final class ItemVisitSelectInventoryStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the element with this id must be that class or a subclass, or
   * the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSub;

  private ItemVisitSelectInventoryStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView title, @NonNull TextView titleSub) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.titleSub = titleSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitSelectInventoryStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the row detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitSelectInventoryStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root, so bind searches this row rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_visit_select_inventory_status_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitSelectInventoryStatusLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // With title and titleSub both missing, the break happens at title, id holds R.id.title, and
    // titleSub is never searched.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleSub;
      TextView titleSub = ViewBindings.findChildViewById(rootView, id);
      if (titleSub == null) {
        break missingId;
      }

      // All three views were found; only the LinearLayout cast on the root can still fail.
      return new ItemVisitSelectInventoryStatusLayoutBinding((LinearLayout) rootView, icon, title,
          titleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
