/*
 * Binds the fragment_order_delivery tree, rooted in a ConstraintLayout, to two LinearLayouts, a
 * RecyclerView and two TextViews. inflate creates the tree without attaching it through the
 * inflater, attaches it through addView when asked, and then calls bind. bind looks up the five
 * children in a fixed order and constructs the binding only when each is present. When a child is
 * absent it throws a NullPointerException naming the first missing id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentOrderDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutPerson;

  @NonNull
  public final RecyclerView rvSalesForm;

  @NonNull
  public final TextView tvTodayDeliveryNum;

  @NonNull
  public final TextView tvUnDeliveryNum;

  private FragmentOrderDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutOrder, @NonNull LinearLayout layoutPerson,
      @NonNull RecyclerView rvSalesForm, @NonNull TextView tvTodayDeliveryNum,
      @NonNull TextView tvUnDeliveryNum) {
    this.rootView = rootView;
    this.layoutOrder = layoutOrder;
    this.layoutPerson = layoutPerson;
    this.rvSalesForm = rvSalesForm;
    this.tvTodayDeliveryNum = tvTodayDeliveryNum;
    this.tvUnDeliveryNum = tvUnDeliveryNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so its layout attributes are not yet turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says; attaching through addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDeliveryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layoutOrder;
      // findChildViewById searches only the root's descendants and casts its result to the
      // declared type, so a view of another class under this id throws ClassCastException rather
      // than breaking out.
      LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layoutPerson;
      LinearLayout layoutPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutPerson == null) {
        break missingId;
      }

      id = R.id.rvSalesForm;
      RecyclerView rvSalesForm = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesForm == null) {
        break missingId;
      }

      id = R.id.tvTodayDeliveryNum;
      TextView tvTodayDeliveryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDeliveryNum == null) {
        break missingId;
      }

      id = R.id.tvUnDeliveryNum;
      TextView tvUnDeliveryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnDeliveryNum == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top view is a ConstraintLayout, and it is
      // reached only after all five lookups pass.
      return new FragmentOrderDeliveryBinding((ConstraintLayout) rootView, layoutOrder, layoutPerson,
          rvSalesForm, tvTodayDeliveryNum, tvUnDeliveryNum);
    }
    // For example, with layoutOrder, layoutPerson and rvSalesForm found but tvTodayDeliveryNum
    // absent, the message names tvTodayDeliveryNum whether or not tvUnDeliveryNum exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
