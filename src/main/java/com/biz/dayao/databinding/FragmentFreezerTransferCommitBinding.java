/*
 * Binds the fragment_freezer_transfer_commit layout, rooted in a LinearLayout, to typed references
 * for seven child views: an ImageView, a RecyclerView and five TextViews. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves all seven by ID before
 * constructing the binding, so a returned instance never holds a null view.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentFreezerTransferCommitBinding implements ViewBinding {
  /**
   * Returned by getRoot; private so the root is reached only through the ViewBinding interface
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvDeviceStr;

  @NonNull
  public final TextView tvInName;

  @NonNull
  public final TextView tvOutName;

  private FragmentFreezerTransferCommitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScan, @NonNull RecyclerView rvList, @NonNull TextView tvCommit,
      @NonNull TextView tvDeviceNum, @NonNull TextView tvDeviceStr, @NonNull TextView tvInName,
      @NonNull TextView tvOutName) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.rvList = rvList;
    this.tvCommit = tvCommit;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceStr = tvDeviceStr;
    this.tvInName = tvInName;
    this.tvOutName = tvOutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
   */
  @NonNull
  public static FragmentFreezerTransferCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezerTransferCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the call returns the inflated root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_freezer_transfer_commit, parent, false);
    // Attaches by hand only on request; a null parent with attachToParent true fails with
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tvCommit is missing from the layout, for instance, the ivScan and rvList checks pass and
   * the method then throws naming tvCommit.
   */
  @NonNull
  public static FragmentFreezerTransferCommitBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      return new FragmentFreezerTransferCommitBinding((LinearLayout) rootView, ivScan, rvList,
          tvCommit, tvDeviceNum, tvDeviceStr, tvInName, tvOutName);
    }
    // id still holds the ID whose lookup returned null, since every step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
