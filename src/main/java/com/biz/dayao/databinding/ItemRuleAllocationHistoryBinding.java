/*
 * Wraps the item_rule_allocation_history layout, with a ConstraintLayout root, a LinearLayout and
 * six TextViews. Inflation through either overload funnels into bind, which resolves the seven
 * children by ID in a fixed order and builds the instance only when all are found. A missing child
 * stops the lookups at that point and raises a NullPointerException carrying the resource name of
 * the ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemRuleAllocationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields this is a container, typed LinearLayout, so a layout that changes its
   * tag type would break the assignment in bind.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvActualDelivery;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDefaultDelivery;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvStatus;

  private ItemRuleAllocationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvActualDelivery,
      @NonNull TextView tvCancel, @NonNull TextView tvCreateTime, @NonNull TextView tvDefaultDelivery,
      @NonNull TextView tvEffectiveTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvActualDelivery = tvActualDelivery;
    this.tvCancel = tvCancel;
    this.tvCreateTime = tvCreateTime;
    this.tvDefaultDelivery = tvDefaultDelivery;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleAllocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleAllocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only, and leaves attaching to the explicit
    // addView so the root is added exactly once.
    View root = inflater.inflate(R.layout.item_rule_allocation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleAllocationHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, which is what lets the code after the
    // block report which view was missing.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvActualDelivery;
      TextView tvActualDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvActualDelivery == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDefaultDelivery;
      TextView tvDefaultDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDelivery == null) {
        break missingId;
      }

      id = R.id.tvEffectiveTime;
      TextView tvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires a ConstraintLayout
      // root.
      return new ItemRuleAllocationHistoryBinding((ConstraintLayout) rootView, layoutContent,
          tvActualDelivery, tvCancel, tvCreateTime, tvDefaultDelivery, tvEffectiveTime, tvStatus);
    }
    // getResourceName turns the numeric ID left in id into its full package:type/entry name. For
    // example, if tvStatus were absent, the message would end in id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
