/*
 * Binds dialog_freezer_put_change_status_layout: a RelativeLayout root with two TextViews, a
 * LinearLayout configList and a TextView title. Both inflate overloads finish by calling bind.
 * bind requires all four children and throws naming the first missing one. Some layout ids use
 * underscores, and bind stores them in camel-case fields, such as btn_cancel in btnCancel.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class DialogFreezerPutChangeStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed LinearLayout, so callers can add or remove child views in it directly. The layout must
   * place a LinearLayout or subclass under configList.
   */
  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final TextView tvTitle;

  private DialogFreezerPutChangeStatusLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull LinearLayout configList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.configList = configList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreezerPutChangeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreezerPutChangeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps the returned root as this layout's top view. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_freezer_put_change_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreezerPutChangeStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is btn_cancel while the field is btnCancel; the same underscore to
      // camel-case pairing holds for btn_confirm and tv_title below.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFreezerPutChangeStatusLayoutBinding((RelativeLayout) rootView, btnCancel,
          btnConfirm, configList, tvTitle);
    }
    // The message carries the resource's own name, so a missing confirm view shows id/btn_confirm,
    // not the field name btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
