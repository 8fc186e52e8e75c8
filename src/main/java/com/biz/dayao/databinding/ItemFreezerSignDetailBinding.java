/*
 * Gives typed access to the three text fields of the item_freezer_sign_detail row: number, type
 * and sign status. inflate builds the row and defers to bind, which finds each view by id and
 * throws if one is absent. Code holding an instance can therefore use every field without null
 * checks.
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

public final class ItemFreezerSignDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreezerNo;

  @NonNull
  public final TextView tvFreezerType;

  @NonNull
  public final TextView tvSignStatus;

  /**
   * Takes views that bind has already found; bind is its only caller and passes the root cast to
   * LinearLayout.
   */
  private ItemFreezerSignDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFreezerNo, @NonNull TextView tvFreezerType,
      @NonNull TextView tvSignStatus) {
    this.rootView = rootView;
    this.tvFreezerNo = tvFreezerNo;
    this.tvFreezerType = tvFreezerType;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezerSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreezerSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. When attaching is requested, it is done by addView
    // on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_freezer_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezerSignDetailBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tvSignStatus;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      return new ItemFreezerSignDetailBinding((LinearLayout) rootView, tvFreezerNo, tvFreezerType,
          tvSignStatus);
    }
    // Reached only through a break, when id names the first of tvFreezerNo, tvFreezerType and
    // tvSignStatus that could not be found, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
