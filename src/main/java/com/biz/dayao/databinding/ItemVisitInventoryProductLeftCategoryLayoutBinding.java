/*
 * Binds a category row whose LinearLayout root holds a title, a CardView titleUnit, an arrow icon
 * and a nested RecyclerView named childList. Both inflate overloads build the tree from the layout
 * resource and hand it to bind. bind resolves all four children and either returns a binding or
 * throws for the first one missing. No adapter or layout manager is set on childList here, so a
 * caller must configure it before the list can show items.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemVisitInventoryProductLeftCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childList;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView titleUnit;

  private ItemVisitInventoryProductLeftCategoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childList, @NonNull AppCompatImageView iconArrow,
      @NonNull TextView title, @NonNull CardView titleUnit) {
    this.rootView = rootView;
    this.childList = childList;
    this.iconArrow = iconArrow;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitInventoryProductLeftCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitInventoryProductLeftCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned View is this layout's own
    // LinearLayout root rather than the parent. addView then attaches it when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_visit_inventory_product_left_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitInventoryProductLeftCategoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is childList, iconArrow, title, titleUnit; id always holds the most recent ID
    // tried, and the throw below reports that ID.
    missingId: {
      id = R.id.childList;
      RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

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

      // A root other than LinearLayout fails this cast even when every child was found.
      return new ItemVisitInventoryProductLeftCategoryLayoutBinding((LinearLayout) rootView,
          childList, iconArrow, title, titleUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
