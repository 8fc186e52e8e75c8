/*
 * Binds dialog_freezer_register_scan: a LinearLayout root with a RecyclerView rvList and a
 * TextView tvClose. inflate hands the new view tree to bind. bind finds both children and either
 * builds the binding or throws naming the missing id.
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

public final class DialogFreezerRegisterScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only locates the RecyclerView; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClose;

  private DialogFreezerRegisterScanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreezerRegisterScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreezerRegisterScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads parent only for layout parameters. Attaching happens below, so root, not
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_freezer_register_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreezerRegisterScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvList is checked before tvClose, so if neither exists the exception names rvList.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogFreezerRegisterScanBinding((LinearLayout) rootView, rvList, tvClose);
    }
    // Converts the failed id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
