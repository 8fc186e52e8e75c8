/*
 * Binds the views of R.layout.fragment_allocation_report to final fields on a ConstraintLayout
 * root. Both inflate overloads produce the view tree and call bind. bind looks up six children by
 * id in the constructor's order and creates the binding only when all of them exist. If any is
 * absent, bind throws a NullPointerException carrying the resource name of the first absent view,
 * so no field of a returned binding is ever null.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAllocationReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSalesForm;

  @NonNull
  public final TextView tvAllocationRecord;

  @NonNull
  public final TextView tvOrderAllocation;

  @NonNull
  public final TextView tvRuleAllocation;

  private FragmentAllocationReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSalesForm, @NonNull TextView tvAllocationRecord,
      @NonNull TextView tvOrderAllocation, @NonNull TextView tvRuleAllocation) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.refreshLayout = refreshLayout;
    this.rvSalesForm = rvSalesForm;
    this.tvAllocationRecord = tvAllocationRecord;
    this.tvOrderAllocation = tvOrderAllocation;
    this.tvRuleAllocation = tvRuleAllocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllocationReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's own layout params are not
    // applied by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllocationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so it returns this layout's root. Attaching
    // happens separately below, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_allocation_report, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree that was inflated elsewhere, as long as it holds every required id under
   * rootView.
   */
  @NonNull
  public static FragmentAllocationReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return, leaving id set to the view that was not found.
    missingId: {
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvSalesForm;
      RecyclerView rvSalesForm = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesForm == null) {
        break missingId;
      }

      id = R.id.tvAllocationRecord;
      TextView tvAllocationRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationRecord == null) {
        break missingId;
      }

      id = R.id.tvOrderAllocation;
      TextView tvOrderAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAllocation == null) {
        break missingId;
      }

      id = R.id.tvRuleAllocation;
      TextView tvRuleAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleAllocation == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new FragmentAllocationReportBinding((ConstraintLayout) rootView, layoutBottom,
          refreshLayout, rvSalesForm, tvAllocationRecord, tvOrderAllocation, tvRuleAllocation);
    }
    // With rvSalesForm absent, for example, the message ends with the full name
    // package:id/rvSalesForm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
