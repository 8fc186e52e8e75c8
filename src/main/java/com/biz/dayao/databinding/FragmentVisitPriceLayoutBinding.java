/*
 * Binds the fragment_visit_price_layout tree to a ConstraintLayout root and nine typed children:
 * four TextViews, three LinearLayouts, a CardView and an AppCompatImageView. inflate builds the
 * tree and passes it to bind. bind, which can also be called on its own, looks up each id in field
 * order. It returns a fully populated binding or throws, naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddProduct;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final LinearLayout configProductList;

  @NonNull
  public final TextView his;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final TextView titleProductCount;

  @NonNull
  public final AppCompatImageView titleProductUnit;

  private FragmentVisitPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddProduct, @NonNull TextView btnSubmit,
      @NonNull CardView cardProduct, @NonNull LinearLayout configList,
      @NonNull LinearLayout configProductList, @NonNull TextView his,
      @NonNull TextView titleProduct, @NonNull TextView titleProductCount,
      @NonNull AppCompatImageView titleProductUnit) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnSubmit = btnSubmit;
    this.cardProduct = cardProduct;
    this.configList = configList;
    this.configProductList = configProductList;
    this.his = his;
    this.titleProduct = titleProduct;
    this.titleProductCount = titleProductCount;
    this.titleProductUnit = titleProductUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout given to the constructor rather than doing a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentVisitPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by addView below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_visit_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitPriceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Normal exit is the return at the end of this block. Every break skips it and falls through
    // to the throw, with id set to the view that was not found.
    missingId: {
      id = R.id.btnAddProduct;
      LinearLayout btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardProduct;
      CardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.configProductList;
      LinearLayout configProductList = ViewBindings.findChildViewById(rootView, id);
      if (configProductList == null) {
        break missingId;
      }

      // As with the other lookups, id is set first, so a missing his view is what the error
      // reports.
      id = R.id.his;
      TextView his = ViewBindings.findChildViewById(rootView, id);
      if (his == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.titleProductCount;
      TextView titleProductCount = ViewBindings.findChildViewById(rootView, id);
      if (titleProductCount == null) {
        break missingId;
      }

      id = R.id.titleProductUnit;
      AppCompatImageView titleProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleProductUnit == null) {
        break missingId;
      }

      // Root cast: a root element other than ConstraintLayout fails with ClassCastException after
      // all nine lookups succeed.
      return new FragmentVisitPriceLayoutBinding((ConstraintLayout) rootView, btnAddProduct,
          btnSubmit, cardProduct, configList, configProductList, his, titleProduct,
          titleProductCount, titleProductUnit);
    }
    // For example, with cardProduct missing, id is R.id.cardProduct. btnAddProduct and btnSubmit
    // were found but are discarded, and no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
