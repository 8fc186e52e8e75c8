/*
 * Wraps the rule-allocation dialog layout, rooted in a LinearLayout, and exposes six TextViews:
 * tvCancel, tvCommit, tvStartTime, tvEndTime, tvInDriver and tvOutDriver. Either inflate overload
 * builds the tree and passes it to bind. bind resolves every child by id in a fixed order before
 * it constructs the binding. All six views must be present, or bind throws and no binding is
 * returned.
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

public final class DialogRuleAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvInDriver;

  @NonNull
  public final TextView tvOutDriver;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private DialogRuleAllocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCommit, @NonNull TextView tvEndTime, @NonNull TextView tvInDriver,
      @NonNull TextView tvOutDriver, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvEndTime = tvEndTime;
    this.tvInDriver = tvInDriver;
    this.tvOutDriver = tvOutDriver;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no parent-derived layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; when attaching
    // is requested it is done by hand, keeping the value passed to bind the same in both cases.
    View root = inflater.inflate(R.layout.dialog_rule_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleAllocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order tvCancel, tvCommit, tvEndTime, tvInDriver, tvOutDriver,
    // tvStartTime. Only the first missing one is reported: if both tvEndTime and tvStartTime were
    // absent, the message would name tvEndTime.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvInDriver;
      TextView tvInDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvInDriver == null) {
        break missingId;
      }

      id = R.id.tvOutDriver;
      TextView tvOutDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvOutDriver == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new DialogRuleAllocationBinding((LinearLayout) rootView, tvCancel, tvCommit, tvEndTime,
          tvInDriver, tvOutDriver, tvStartTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
