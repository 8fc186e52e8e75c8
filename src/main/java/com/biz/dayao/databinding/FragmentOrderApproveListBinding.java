/*
 * Binds the fragment_order_approve_list tree to a select-all CheckBox, a bottom LinearLayout with
 * two TextViews, and a RecyclerView inside a SmartRefreshLayout. inflate creates the tree,
 * optionally attaches it, and passes its root to bind. bind looks up all six children below a
 * LinearLayout root and builds the binding only when each one is found, throwing a
 * NullPointerException that names the first absent id otherwise.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOrderApproveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Unlike FragmentNoticeListLayoutBinding, this SmartRefreshLayout is a descendant found by id,
   * not the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvReject;

  /**
   * Only bind calls this, after confirming every child, so no field is ever null.
   */
  private FragmentOrderApproveListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAll, @NonNull LinearLayout layoutBottom,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOrders,
      @NonNull TextView tvAgree, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.layoutBottom = layoutBottom;
    this.refreshLayout = refreshLayout;
    this.rvOrders = rvOrders;
    this.tvAgree = tvAgree;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderApproveListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its LayoutParams are left for
    // whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderApproveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attachment, when requested, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_approve_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderApproveListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Found by findChildViewById, which searches only below the root, so the refresh layout must
      // sit inside the LinearLayout root rather than be it.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only once all six lookups succeed, and throws
      // ClassCastException if the top view is another class.
      return new FragmentOrderApproveListBinding((LinearLayout) rootView, cbAll, layoutBottom,
          refreshLayout, rvOrders, tvAgree, tvReject);
    }
    // For example, if every child but tvAgree is present, id still holds R.id.tvAgree when the
    // block is left, so the message names tvAgree and lookup of tvReject never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
