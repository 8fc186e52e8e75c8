/*
 * Binds the dialog_freezer_commit layout, a LinearLayout root plus seven TextViews, to typed
 * public fields. The inflate overloads always route through bind. bind looks the seven views up in
 * declaration order and constructs the binding only once every one is found. If any is absent, it
 * throws a NullPointerException carrying that view's resource name instead of returning a partial
 * binding.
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

public final class DialogFreezerCommitBinding implements ViewBinding {
  /**
   * Kept private and exposed only via getRoot. It is typed LinearLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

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

  @NonNull
  public final TextView tvWarehouseCount;

  /**
   * Only bind calls this, after finding every argument non-null. As the fields are final, each
   * public field stays non-null for the binding's lifetime.
   */
  private DialogFreezerCommitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCommit, @NonNull TextView tvDeviceNum, @NonNull TextView tvDeviceStr,
      @NonNull TextView tvInName, @NonNull TextView tvOutName,
      @NonNull TextView tvWarehouseCount) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceStr = tvDeviceStr;
    this.tvInName = tvInName;
    this.tvOutName = tvOutName;
    this.tvWarehouseCount = tvWarehouseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreezerCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreezerCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching is done separately below, so
    // the root handed to bind is always this layout's top view, never the parent.
    View root = inflater.inflate(R.layout.dialog_freezer_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreezerCommitBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: with tvDeviceStr and tvWarehouseCount both missing,
    // the sequence stops at tvDeviceStr and the message names it.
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

      // Last lookup; passing it means all seven views exist and construction can proceed.
      id = R.id.tvWarehouseCount;
      TextView tvWarehouseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseCount == null) {
        break missingId;
      }

      return new DialogFreezerCommitBinding((LinearLayout) rootView, tvCancel, tvCommit,
          tvDeviceNum, tvDeviceStr, tvInName, tvOutName, tvWarehouseCount);
    }
    // getResourceName gives a package:id/name string, turning the numeric id into something
    // readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
