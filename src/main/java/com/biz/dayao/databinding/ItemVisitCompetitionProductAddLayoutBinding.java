/*
 * Connects the item_visit_competition_product_add_layout layout to four typed child fields under a
 * CardView root. inflate produces the view tree and hands it to bind, the only path to the private
 * constructor. bind builds a binding only when delete, icon, productName and space are all found.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemVisitCompetitionProductAddLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView space;

  /**
   * Reached only from bind, so every field it stores has already passed a null check.
   */
  private ItemVisitCompetitionProductAddLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView delete, @NonNull AppCompatImageView icon,
      @NonNull TextView productName, @NonNull TextView space) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.productName = productName;
    this.space = space;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitCompetitionProductAddLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflater turns none of the root's layout attributes into layout
    // params; pass the real parent to the other overload when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitCompetitionProductAddLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visit_competition_product_add_layout, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so a null parent is accepted as long as
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitCompetitionProductAddLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookup order is delete, icon, productName, space; when several are absent, the exception
      // names the first of these.
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast to CardView unchecked, so binding any other root type throws
      // ClassCastException here.
      return new ItemVisitCompetitionProductAddLayoutBinding((CardView) rootView, delete, icon,
          productName, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
