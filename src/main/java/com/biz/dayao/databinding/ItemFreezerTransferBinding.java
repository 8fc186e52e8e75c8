/*
 * Binds the item_freezer_transfer row, a LinearLayout whose five text views show a code, a
 * customer title and name, a number and a status. Callers inflate the layout or bind an existing
 * view, and both routes meet in bind. bind resolves the children in alphabetical id order and
 * either returns a fully populated holder or throws, naming the first absent id.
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

/**
 * Instances do not change: every field is final and is set once in the private constructor.
 */
public final class ItemFreezerTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Separate from tvCustomerName: the two are looked up under different ids, so the layout must
   * define both.
   */
  @NonNull
  public final TextView tvCustomerTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatus;

  private ItemFreezerTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerTitle, @NonNull TextView tvNum,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezerTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with the attach flag false returns the row's own root, which is what bind needs; the
   * optional addView then attaches it, and it needs a non-null parent.
   */
  @NonNull
  public static ItemFreezerTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_freezer_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezerTransferBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that the exception below can name the view if the lookup fails.
    // If tvCustomerName is missing, tvCode has already been found, and id holds
    // R.id.tvCustomerName when the block is left.
    int id;
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerTitle;
      TextView tvCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemFreezerTransferBinding((LinearLayout) rootView, tvCode, tvCustomerName,
          tvCustomerTitle, tvNum, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
