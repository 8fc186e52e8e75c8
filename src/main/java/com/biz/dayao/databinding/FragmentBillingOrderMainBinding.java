/*
 * Holds typed references to the views of the fragment_billing_order_main layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout unattached, add it to the parent only
 * on request, and then call bind. bind resolves ten children (four LinearLayouts, one
 * RecyclerView, five TextViews) in a fixed order and fills the immutable fields through the
 * private constructor. The first child that cannot be found ends binding with a
 * NullPointerException naming its resource.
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

public final class FragmentBillingOrderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutGoodsAmount;

  @NonNull
  public final LinearLayout layoutGoodsNum;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutPerson;

  /**
   * Only the view is held here; its adapter and layout manager must be set by the caller before
   * any rows appear.
   */
  @NonNull
  public final RecyclerView rvSalesForm;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomerNum;

  @NonNull
  public final TextView tvGoodsNumBig;

  @NonNull
  public final TextView tvGoodsNumSmall;

  @NonNull
  public final TextView tvOrderNum;

  private FragmentBillingOrderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutGoodsAmount, @NonNull LinearLayout layoutGoodsNum,
      @NonNull LinearLayout layoutOrder, @NonNull LinearLayout layoutPerson,
      @NonNull RecyclerView rvSalesForm, @NonNull TextView tvAmount,
      @NonNull TextView tvCustomerNum, @NonNull TextView tvGoodsNumBig,
      @NonNull TextView tvGoodsNumSmall, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.layoutGoodsAmount = layoutGoodsAmount;
    this.layoutGoodsNum = layoutGoodsNum;
    this.layoutOrder = layoutOrder;
    this.layoutPerson = layoutPerson;
    this.rvSalesForm = rvSalesForm;
    this.tvAmount = tvAmount;
    this.tvCustomerNum = tvCustomerNum;
    this.tvGoodsNumBig = tvGoodsNumBig;
    this.tvGoodsNumSmall = tvGoodsNumSmall;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingOrderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller is responsible for placing
    // getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingOrderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated; attachment is
    // always deferred to the addView call, keeping the returned value the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_billing_order_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingOrderMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are missing, only the first one
    // checked, starting with layoutGoodsAmount, is reported.
    missingId: {
      id = R.id.layoutGoodsAmount;
      LinearLayout layoutGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsAmount == null) {
        break missingId;
      }

      id = R.id.layoutGoodsNum;
      LinearLayout layoutGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsNum == null) {
        break missingId;
      }

      id = R.id.layoutOrder;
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
      // The found view must be a RecyclerView; a different widget with this id in the layout would
      // fail the assignment with a ClassCastException.
      RecyclerView rvSalesForm = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesForm == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomerNum;
      TextView tvCustomerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNum == null) {
        break missingId;
      }

      id = R.id.tvGoodsNumBig;
      TextView tvGoodsNumBig = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumBig == null) {
        break missingId;
      }

      id = R.id.tvGoodsNumSmall;
      TextView tvGoodsNumSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumSmall == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fixes the layout's top element type; changing that
      // element requires changing the rootView field and getRoot too.
      return new FragmentBillingOrderMainBinding((ConstraintLayout) rootView, layoutGoodsAmount,
          layoutGoodsNum, layoutOrder, layoutPerson, rvSalesForm, tvAmount, tvCustomerNum,
          tvGoodsNumBig, tvGoodsNumSmall, tvOrderNum);
    }
    // id still holds the last id tried, which is the one that failed, because every successful
    // path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
