/*
 * Holds references to the views of the fragment_product_transfer_approval layout. These are a
 * bottom LinearLayout, a RecyclerView and six TextViews under a LinearLayout root. inflate creates
 * the tree unattached, optionally adds it to a parent, then calls bind. bind looks up the eight
 * children by id in fixed order and passes them to the private constructor. If a child is missing,
 * no instance is created and the exception names the first absent id.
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

/**
 * Only bind creates instances, after checking each view for null, so the fields can be read
 * without null checks.
 */
public final class FragmentProductTransferApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child distinct from the root, which is also a LinearLayout. Both are required.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rvList;

  /**
   * tvAgree and tvReject are plain TextViews here. Any click handling is attached by callers, not
   * by this class.
   */
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvDeviceStr;

  @NonNull
  public final TextView tvInName;

  @NonNull
  public final TextView tvOutName;

  @NonNull
  public final TextView tvReject;

  private FragmentProductTransferApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView rvList, @NonNull TextView tvAgree,
      @NonNull TextView tvDeviceNum, @NonNull TextView tvDeviceStr, @NonNull TextView tvInName,
      @NonNull TextView tvOutName, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.rvList = rvList;
    this.tvAgree = tvAgree;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceStr = tvDeviceStr;
    this.tvInName = tvInName;
    this.tvOutName = tvOutName;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductTransferApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductTransferApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would hand back the parent rather than the layout root, so attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_product_transfer_approval, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductTransferApprovalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so a miss leaves the block with the failing id. For
    // example, if layoutBottom and rvList are found but tvAgree is not, the message names tvAgree.
    missingId: {
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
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

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a LinearLayout for the cast.
      return new FragmentProductTransferApprovalBinding((LinearLayout) rootView, layoutBottom,
          rvList, tvAgree, tvDeviceNum, tvDeviceStr, tvInName, tvOutName, tvReject);
    }
    // getResourceName turns the numeric id into a readable name, so the failure shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
