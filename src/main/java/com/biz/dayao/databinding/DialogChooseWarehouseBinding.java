/*
 * Wraps the dialog_choose_warehouse layout, a LinearLayout root with three TextView children, in
 * one object holding direct references to them. Both inflate overloads end in bind, which looks up
 * each child once and throws if any is absent. After construction the references are final, so a
 * binding stays tied to the view tree it was built from.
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

public final class DialogChooseWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so the only way to get an instance is through bind, and that happens only after every
   * child has been found non-null.
   */
  private DialogChooseWarehouseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvChoose, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, so the returned view is the layout root and not the
    // parent. Passing parent still lets the inflater build layout params that suit it, and
    // attaching is done by hand below.
    @NonNull View root = inflater.inflate(R.layout.dialog_choose_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseWarehouseBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in the order tvCancel, tvChoose, tvCommit. If tvChoose and tvCommit are both
    // absent, the block breaks at tvChoose, and the message names only that id.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new DialogChooseWarehouseBinding((LinearLayout) rootView, tvCancel, tvChoose,
          tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
