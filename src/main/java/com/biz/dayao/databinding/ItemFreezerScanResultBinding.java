/*
 * Holds the views of the item_freezer_scan_result layout: the LinearLayout root and four text
 * fields for an error, a number, a time and a type. An instance comes from inflate or directly
 * from bind. bind first takes the root itself as layoutParent and then looks up the four text
 * views by id. Any missing text view ends in a NullPointerException naming that id.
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

public final class ItemFreezerScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind does not search for it but casts the root, so layoutParent and
   * getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFreezerNo;

  @NonNull
  public final TextView tvFreezerTime;

  @NonNull
  public final TextView tvFreezerType;

  private ItemFreezerScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutParent, @NonNull TextView tvError, @NonNull TextView tvFreezerNo,
      @NonNull TextView tvFreezerTime, @NonNull TextView tvFreezerType) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.tvError = tvError;
    this.tvFreezerNo = tvFreezerNo;
    this.tvFreezerTime = tvFreezerTime;
    this.tvFreezerType = tvFreezerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezerScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreezerScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_freezer_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezerScanResultBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException even when all children exist. No by-id lookup is done for layoutParent.
    LinearLayout layoutParent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFreezerNo;
      TextView tvFreezerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezerNo == null) {
        break missingId;
      }

      id = R.id.tvFreezerTime;
      TextView tvFreezerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezerTime == null) {
        break missingId;
      }

      id = R.id.tvFreezerType;
      TextView tvFreezerType = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezerType == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so two fields refer to the same view.
      return new ItemFreezerScanResultBinding((LinearLayout) rootView, layoutParent, tvError,
          tvFreezerNo, tvFreezerTime, tvFreezerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
