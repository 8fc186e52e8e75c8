/*
 * Wraps the item_freezer_list layout, a LinearLayout row of five text fields, in an object with
 * one final field per view. inflate creates the row from the layout resource and, when asked,
 * attaches it to a parent before delegating to bind. bind can also be called on its own for a row
 * that already exists. It checks the children in a fixed order and stops at the first missing one,
 * so an instance exists only when every field is non-null.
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

public final class ItemFreezerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreezerNo;

  @NonNull
  public final TextView tvFreezerType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTerminalAddress;

  @NonNull
  public final TextView tvTerminalName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemFreezerListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFreezerNo,
      @NonNull TextView tvFreezerType, @NonNull TextView tvStatus,
      @NonNull TextView tvTerminalAddress, @NonNull TextView tvTerminalName) {
    this.rootView = rootView;
    this.tvFreezerNo = tvFreezerNo;
    this.tvFreezerType = tvFreezerType;
    this.tvStatus = tvStatus;
    this.tvTerminalAddress = tvTerminalAddress;
    this.tvTerminalName = tvTerminalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters until the view is added to a container.
   */
  @NonNull
  public static ItemFreezerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreezerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_freezer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezerListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id set to the missing
    // view. The return is reached only when all five lookups succeed.
    missingId: {
      id = R.id.tvFreezerNo;
      TextView tvFreezerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezerNo == null) {
        break missingId;
      }

      id = R.id.tvFreezerType;
      TextView tvFreezerType = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezerType == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTerminalAddress;
      TextView tvTerminalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalAddress == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ItemFreezerListBinding((LinearLayout) rootView, tvFreezerNo, tvFreezerType,
          tvStatus, tvTerminalAddress, tvTerminalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
