/*
 * Binds the item_freezer_customer layout, whose LinearLayout root contains six TextView children
 * exposed as final fields. Both inflate overloads end in bind, which looks up the children by id
 * in field order and passes them to the private constructor. A binding object exists only when all
 * six views were found. Otherwise bind throws with the first missing id's resource name.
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

public final class ItemFreezerCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvRegisterNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWaitNum;

  /**
   * Called only from bind once every lookup has returned non-null, so each stored field is
   * non-null for the binding's lifetime.
   */
  private ItemFreezerCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone,
      @NonNull TextView tvCustomerName, @NonNull TextView tvRegisterNum, @NonNull TextView tvType,
      @NonNull TextView tvWaitNum) {
    this.rootView = rootView;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvCustomerName = tvCustomerName;
    this.tvRegisterNum = tvRegisterNum;
    this.tvType = tvType;
    this.tvWaitNum = tvWaitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezerCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the caller must place
    // getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreezerCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent. Passing
    // false keeps the returned view as the layout root rather than the parent. The addView below
    // then attaches it if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_freezer_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezerCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every branch that finds null breaks out with id unchanged, so the code after this block
    // knows exactly which lookup failed.
    missingId: {
      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvRegisterNum;
      TextView tvRegisterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterNum == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWaitNum;
      TextView tvWaitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemFreezerCustomerBinding((LinearLayout) rootView, tvContactName, tvContactPhone,
          tvCustomerName, tvRegisterNum, tvType, tvWaitNum);
    }
    // For example, with tvContactName through tvType present but tvWaitNum absent, id is
    // R.id.tvWaitNum and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
