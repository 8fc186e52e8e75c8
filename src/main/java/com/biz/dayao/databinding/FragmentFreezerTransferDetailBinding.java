/*
 * Binds the fragment_freezer_transfer_detail layout to typed references for its LinearLayout root,
 * a RecyclerView and four TextViews. Both inflate overloads lead into bind. bind checks each child
 * by ID and either builds the binding or throws, naming the first missing one.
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

public final class FragmentFreezerTransferDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvDeviceStr;

  @NonNull
  public final TextView tvInName;

  @NonNull
  public final TextView tvOutName;

  /**
   * Called only from bind, with all five children already confirmed non-null.
   */
  private FragmentFreezerTransferDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvDeviceNum, @NonNull TextView tvDeviceStr,
      @NonNull TextView tvInName, @NonNull TextView tvOutName) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceStr = tvDeviceStr;
    this.tvInName = tvInName;
    this.tvOutName = tvOutName;
  }

  /**
   * Returns the LinearLayout stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static FragmentFreezerTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezerTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation and done below, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_freezer_transfer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves rvList, then the four TextViews in field order. A root that is not a LinearLayout
   * passes the lookups but fails at the cast with ClassCastException.
   */
  @NonNull
  public static FragmentFreezerTransferDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDeviceNum;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvDeviceStr;
      TextView tvDeviceStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStr == null) {
        break missingId;
      }

      id = R.id.tvInName;
      TextView tvInName = ViewBindings.findChildViewById(rootView, id);
      if (tvInName == null) {
        break missingId;
      }

      id = R.id.tvOutName;
      TextView tvOutName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutName == null) {
        break missingId;
      }

      return new FragmentFreezerTransferDetailBinding((LinearLayout) rootView, rvList, tvDeviceNum,
          tvDeviceStr, tvInName, tvOutName);
    }
    // Only reached via break; getResourceName turns the failed id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
