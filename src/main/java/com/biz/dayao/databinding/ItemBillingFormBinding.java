/*
 * Binds an item_billing_form row: a LinearLayout root with four TextViews for amount, customer,
 * order number and salesman. inflate builds the row from item_billing_form and passes it to bind.
 * bind finds the four TextViews in that order and creates the binding, or throws naming the first
 * ID it could not find.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemBillingFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvSaleMan;

  /**
   * The constructor is private and reached only from bind after all four lookups succeed. The
   * fields are final, so the references never change.
   */
  private ItemBillingFormBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCustomer, @NonNull TextView tvOrderNum, @NonNull TextView tvSaleMan) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCustomer = tvCustomer;
    this.tvOrderNum = tvOrderNum;
    this.tvSaleMan = tvSaleMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind receives the item root. When attachToParent is true, the
    // view is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_billing_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingFormBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so it is still correct when a break leaves the
    // block.
    int id;
    missingId: {
      // Lookups run amount, customer, order number, salesman. If tvCustomer and tvSaleMan are both
      // missing, the message names tvCustomer.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvSaleMan;
      TextView tvSaleMan = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMan == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and otherwise throws ClassCastException.
      return new ItemBillingFormBinding((LinearLayout) rootView, tvAmount, tvCustomer, tvOrderNum,
          tvSaleMan);
    }
    // A missing child produces a NullPointerException carrying its resource name, so no binding
    // with absent views is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
