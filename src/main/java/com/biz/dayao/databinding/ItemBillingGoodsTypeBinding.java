/*
 * Binds the item_billing_goods_type layout. Its LinearLayout root is kept both as the root and as
 * layoutParent, and it contains a type-name text, a divider view and a nested child RecyclerView.
 * inflate creates the layout and passes it to bind, which looks up the three children once and
 * stores them in final fields.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemBillingGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Held as a plain View, so any view type under R.id.viewDivider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemBillingGoodsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull RecyclerView rvChild, @NonNull TextView tvTypeName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.rvChild = rvChild;
    this.tvTypeName = tvTypeName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by addView after
    // inflating.
    View root = inflater.inflate(R.layout.item_billing_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingGoodsTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the parent layout.
      LinearLayout layoutParent = (LinearLayout) rootView;

      // layoutParent needs no search and cannot be reported missing; only the three ids below can
      // end up in the exception message.
      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView and layoutParent are the same object, so changes through either field act on the
      // one root view.
      return new ItemBillingGoodsTypeBinding((LinearLayout) rootView, layoutParent, rvChild, tvTypeName,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
