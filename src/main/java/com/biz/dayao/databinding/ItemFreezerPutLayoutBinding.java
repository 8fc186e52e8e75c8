/*
 * Binds the item_freezer_put_layout card: a CardView root holding a title row with an icon, a
 * title and a status text, a status-change button that is a TextView, and a LinearLayout named
 * configList. The two inflate overloads build the card from the layout resource and pass it to
 * bind, which resolves the six children by id in the order the fields are declared. Unlike the
 * other row holders here, the root, and so the return type of getRoot, is a CardView.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemFreezerPutLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * 状态更改按钮
   */
  @NonNull
  public final TextView btnChangeStatus;

  /**
   * Exposed as a LinearLayout; this class only stores the reference and adds no children to it.
   */
  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ItemFreezerPutLayoutBinding(@NonNull CardView rootView, @NonNull TextView btnChangeStatus,
      @NonNull LinearLayout configList, @NonNull AppCompatImageView icon, @NonNull TextView status,
      @NonNull TextView title, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.btnChangeStatus = btnChangeStatus;
    this.configList = configList;
    this.icon = icon;
    this.status = status;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezerPutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only for layout parameters. Attaching is done with addView, so
   * bind receives the inflated root and not the parent.
   */
  @NonNull
  public static ItemFreezerPutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_freezer_put_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezerPutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so on any break id names the first absent child.
    // If a layout lacks both icon and title, the message names icon because it is checked first.
    missingId: {
      id = R.id.btnChangeStatus;
      TextView btnChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStatus == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casting to CardView requires the layout's root element to be a CardView or a subclass of
      // it.
      return new ItemFreezerPutLayoutBinding((CardView) rootView, btnChangeStatus, configList, icon,
          status, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
