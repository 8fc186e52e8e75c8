/*
 * Binds the fragment_visit_inventory_stock_layout tree to a ConstraintLayout root and twelve typed
 * children: three CardViews, four LinearLayouts, four TextViews and one AppCompatImageView.
 * Callers get an instance only through inflate or bind, since the constructor is private. inflate
 * builds the tree and then runs bind. bind resolves the children in the order the fields are
 * declared and aborts with the name of the first missing id.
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

public final class FragmentVisitInventoryStockLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddProduct;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final CardView cardWarehouse;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final LinearLayout configProductList;

  @NonNull
  public final TextView editWarehouse;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final TextView titleProductCount;

  @NonNull
  public final AppCompatImageView titleProductUnit;

  @NonNull
  public final CardView titleWarehouseUnit;

  @NonNull
  public final LinearLayout warehouseLayout;

  private FragmentVisitInventoryStockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddProduct, @NonNull TextView btnSubmit,
      @NonNull CardView cardProduct, @NonNull CardView cardWarehouse,
      @NonNull LinearLayout configList, @NonNull LinearLayout configProductList,
      @NonNull TextView editWarehouse, @NonNull TextView titleProduct,
      @NonNull TextView titleProductCount, @NonNull AppCompatImageView titleProductUnit,
      @NonNull CardView titleWarehouseUnit, @NonNull LinearLayout warehouseLayout) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnSubmit = btnSubmit;
    this.cardProduct = cardProduct;
    this.cardWarehouse = cardWarehouse;
    this.configList = configList;
    this.configProductList = configProductList;
    this.editWarehouse = editWarehouse;
    this.titleProduct = titleProduct;
    this.titleProductCount = titleProductCount;
    this.titleProductUnit = titleProductUnit;
    this.titleWarehouseUnit = titleWarehouseUnit;
    this.warehouseLayout = warehouseLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitInventoryStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitInventoryStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in the inflater call and honoured by the addView below, so
    // a null parent is fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_visit_inventory_stock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitInventoryStockLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // In this labelled block, the normal path leaves through the return at its end. Each failed
    // lookup jumps past that return to the error code, with id still set.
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

      id = R.id.cardWarehouse;
      CardView cardWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (cardWarehouse == null) {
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

      id = R.id.editWarehouse;
      TextView editWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (editWarehouse == null) {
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

      id = R.id.titleWarehouseUnit;
      CardView titleWarehouseUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleWarehouseUnit == null) {
        break missingId;
      }

      id = R.id.warehouseLayout;
      LinearLayout warehouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLayout == null) {
        break missingId;
      }

      // Root cast: a root element other than ConstraintLayout throws ClassCastException here,
      // after all twelve children have been found.
      return new FragmentVisitInventoryStockLayoutBinding((ConstraintLayout) rootView,
          btnAddProduct, btnSubmit, cardProduct, cardWarehouse, configList, configProductList,
          editWarehouse, titleProduct, titleProductCount, titleProductUnit, titleWarehouseUnit,
          warehouseLayout);
    }
    // A tree missing both cardWarehouse and warehouseLayout reports only cardWarehouse, because it
    // is checked first; fixing one missing id can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never see a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
