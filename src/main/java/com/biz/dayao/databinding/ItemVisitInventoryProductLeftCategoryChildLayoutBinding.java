/*
 * Binds a small item layout whose ConstraintLayout root holds a title TextView and a CardView
 * named titleUnit. The inflate overloads create the tree from the layout resource and defer to
 * bind. bind resolves both children by ID and either constructs the binding or throws, naming the
 * first child that is absent.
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

public final class ItemVisitInventoryProductLeftCategoryChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView titleUnit;

  private ItemVisitInventoryProductLeftCategoryChildLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull CardView titleUnit) {
    this.rootView = rootView;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitInventoryProductLeftCategoryChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitInventoryProductLeftCategoryChildLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so the call returns the inflated root itself
    // and bind searches from it. Attaching is done by hand, and a true flag with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.item_visit_inventory_product_left_category_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitInventoryProductLeftCategoryChildLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // title is checked before titleUnit, so if both are missing the exception names title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleUnit;
      CardView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException after both lookups pass.
      return new ItemVisitInventoryProductLeftCategoryChildLayoutBinding((ConstraintLayout) rootView,
          title, titleUnit);
    }
    // The resource name gives a readable identifier in the message instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
