/*
 * Gives typed access to config_dialog_select_multiple_layout: a title, a list, and cancel and
 * confirm buttons under a LinearLayout root. inflate builds the view tree and hands it to bind,
 * and bind alone also serves views inflated elsewhere. The four lookups run in field order, and
 * the first one that finds nothing ends the search with a NullPointerException naming that id, so
 * a binding object exists only when all four views do.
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
 * View binding for R.layout.config_dialog_select_multiple_layout.
 */
public final class ConfigDialogSelectMultipleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Nothing in this class sets an adapter or a layout manager on dataList.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView tvTitle;

  private ConfigDialogSelectMultipleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull RecyclerView dataList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dataList = dataList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigDialogSelectMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and the inflater drops its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigDialogSelectMultipleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.config_dialog_select_multiple_layout, parent, false);
    // Adding the view here, rather than through inflate's own attach flag, keeps the returned root
    // as the layout itself and not the parent; a null parent with true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigDialogSelectMultipleLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      // Ids such as btn_cancel map to camelCase fields such as btnCancel.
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

      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConfigDialogSelectMultipleLayoutBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, dataList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
