/*
 * Binds the item_sales_billing_form layout, a LinearLayout root holding three TextViews. Both
 * inflate overloads end in bind, which fetches each TextView by ID in declaration order and then
 * constructs the instance. If any lookup misses, a NullPointerException names the absent ID.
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

public final class ItemSalesBillingFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvSaleMan;

  private ItemSalesBillingFormBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvOrderNum, @NonNull TextView tvSaleMan) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvOrderNum = tvOrderNum;
    this.tvSaleMan = tvSaleMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesBillingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesBillingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_sales_billing_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesBillingFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss on any of the three lookups jumps past the return to the exception code, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemSalesBillingFormBinding((LinearLayout) rootView, tvAmount, tvOrderNum,
          tvSaleMan);
    }
    // getResourceName maps the ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
