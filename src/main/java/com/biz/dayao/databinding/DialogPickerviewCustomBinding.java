/*
 * Builds or wraps the dialog_pickerview_custom tree and exposes its root LinearLayout, cancel,
 * confirm and title TextViews, and a nested LinearLayout container as public final fields. Inflate
 * creates the views and hands the root to bind. Bind resolves the four children by id in a fixed
 * order and either constructs the binding or throws for the first one it cannot find.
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

/**
 * View binding for R.layout.dialog_pickerview_custom.
 */
public final class DialogPickerviewCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view carrying this id is
   * some other kind of view.
   */
  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final TextView tvTitle;

  private DialogPickerviewCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout pickerContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.pickerContainer = pickerContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static DialogPickerviewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pickerview_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any existing tree, not only one from inflate, provided its top view is a LinearLayout
   * containing all four ids. Otherwise it throws rather than returning a partial binding.
   */
  @NonNull
  public static DialogPickerviewCustomBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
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

      id = R.id.pickerContainer;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPickerviewCustomBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          pickerContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
