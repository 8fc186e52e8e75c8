/*
 * Gives typed access to the fourteen views of fragment_visit_cross_selling_goods_layout under a
 * ConstraintLayout root, including the btnAddProduct and btnSubmit controls, the product and
 * warehouse cards and several LinearLayout containers. inflate builds the tree and passes its root
 * to bind. bind looks up each view by id in field order, builds the binding only when every one is
 * found, and otherwise throws a NullPointerException that names the first missing id. After that,
 * every public field is non-null and final.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitCrossSellingGoodsLayoutBinding implements ViewBinding {
  /**
   * Private root. getRoot exposes it typed as ConstraintLayout.
   */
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
  public final LinearLayout configCustList;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final LinearLayout configProductList;

  @NonNull
  public final TextView editWarehouse;

  @NonNull
  public final TextView his;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final TextView titleProductCount;

  /**
   * Declared as a CardView even though the name starts with "title", as is titleWarehouseUnit
   * below. Callers must use them as containers, not as text views.
   */
  @NonNull
  public final CardView titleProductUnit;

  @NonNull
  public final CardView titleWarehouseUnit;

  @NonNull
  public final LinearLayout warehouseLayout;

  /**
   * Reachable only through bind, which guarantees that every argument has already been found and
   * is non-null.
   */
  private FragmentVisitCrossSellingGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddProduct, @NonNull TextView btnSubmit,
      @NonNull CardView cardProduct, @NonNull CardView cardWarehouse,
      @NonNull LinearLayout configCustList, @NonNull LinearLayout configList,
      @NonNull LinearLayout configProductList, @NonNull TextView editWarehouse,
      @NonNull TextView his, @NonNull TextView titleProduct, @NonNull TextView titleProductCount,
      @NonNull CardView titleProductUnit, @NonNull CardView titleWarehouseUnit,
      @NonNull LinearLayout warehouseLayout) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnSubmit = btnSubmit;
    this.cardProduct = cardProduct;
    this.cardWarehouse = cardWarehouse;
    this.configCustList = configCustList;
    this.configList = configList;
    this.configProductList = configProductList;
    this.editWarehouse = editWarehouse;
    this.his = his;
    this.titleProduct = titleProduct;
    this.titleProductCount = titleProductCount;
    this.titleProductUnit = titleProductUnit;
    this.titleWarehouseUnit = titleWarehouseUnit;
    this.warehouseLayout = warehouseLayout;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use it without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCrossSellingGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCrossSellingGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns this layout's own root, which bind needs. If
    // attachToParent is true, parent must be non-null, because the view is added to it explicitly.
    View root = inflater.inflate(R.layout.fragment_visit_cross_selling_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout. A different root class fails
   * the cast at construction after every lookup has succeeded.
   */
  @NonNull
  public static FragmentVisitCrossSellingGoodsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and each one overwrites id first. If btnAddProduct and
      // btnSubmit exist but cardProduct does not, the break leaves id at cardProduct and no later
      // view is searched.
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

      id = R.id.configCustList;
      LinearLayout configCustList = ViewBindings.findChildViewById(rootView, id);
      if (configCustList == null) {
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
      CardView titleProductUnit = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all fourteen lookups succeeded. The arguments follow the constructor's
      // parameter order.
      return new FragmentVisitCrossSellingGoodsLayoutBinding((ConstraintLayout) rootView,
          btnAddProduct, btnSubmit, cardProduct, cardWarehouse, configCustList, configList,
          configProductList, editWarehouse, his, titleProduct, titleProductCount, titleProductUnit,
          titleWarehouseUnit, warehouseLayout);
    }
    // Resolves the numeric id to its resource name so the exception names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
