/*
 * Binds the fragment_visit_inventory_stock_product_layout tree to a ConstraintLayout root and ten
 * typed children: five TextViews, two RecyclerViews, an AppCompatImageView, a LinearLayout and an
 * appcompat SearchView. inflate creates the tree and defers to bind, which is also the entry point
 * for an already inflated view. bind checks each id in field order. It either builds the binding
 * from all ten or throws, naming the first id it could not find.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitInventoryStockProductLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView cartCount;

  @NonNull
  public final AppCompatImageView cartIcon;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  @NonNull
  public final TextView titleCartCount;

  @NonNull
  public final TextView titleTotalCount;

  @NonNull
  public final TextView totalCount;

  private FragmentVisitInventoryStockProductLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull TextView cartCount, @NonNull AppCompatImageView cartIcon,
      @NonNull RecyclerView leftList, @NonNull RecyclerView rightList,
      @NonNull LinearLayout searchLayout,
      @NonNull androidx.appcompat.widget.SearchView searchView,
      @NonNull TextView titleCartCount, @NonNull TextView titleTotalCount,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cartCount = cartCount;
    this.cartIcon = cartIcon;
    this.leftList = leftList;
    this.rightList = rightList;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.titleCartCount = titleCartCount;
    this.titleTotalCount = titleTotalCount;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to the constructor, the same instance on each call.
    return rootView;
  }

  @NonNull
  public static FragmentVisitInventoryStockProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitInventoryStockProductLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout params come from parent. The addView below then
    // attaches only when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_visit_inventory_stock_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitInventoryStockProductLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cartCount;
      TextView cartCount = ViewBindings.findChildViewById(rootView, id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      AppCompatImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.leftList;
      RecyclerView leftList = ViewBindings.findChildViewById(rootView, id);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.rightList;
      RecyclerView rightList = ViewBindings.findChildViewById(rootView, id);
      if (rightList == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The generic lookup casts to the appcompat type on assignment.
      androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleCartCount;
      TextView titleCartCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCartCount == null) {
        break missingId;
      }

      id = R.id.titleTotalCount;
      TextView titleTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalCount == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root element; any other type throws
      // ClassCastException.
      return new FragmentVisitInventoryStockProductLayoutBinding((ConstraintLayout) rootView,
          btnSubmit, cartCount, cartIcon, leftList, rightList, searchLayout, searchView,
          titleCartCount, titleTotalCount, totalCount);
    }
    // For example, if all but totalCount resolve, id is R.id.totalCount, the last assignment
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
