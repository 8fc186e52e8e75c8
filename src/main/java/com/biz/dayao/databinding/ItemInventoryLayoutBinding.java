/*
 * Inflates or adopts the item_inventory_layout view tree and keeps ten of its descendants, looked
 * up by id, in typed final fields next to a CardView root. Both inflate overloads build the tree
 * and then pass its root to bind. bind does all the lookups in one fixed order and constructs the
 * object only after every one has returned a view. A missing view ends binding with a
 * NullPointerException naming that view's resource, so an instance never exists with an unset
 * field.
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

/**
 * The constructor is private and called only from bind after all lookups succeed, so each public
 * field refers to a view found under getRoot().
 */
public final class ItemInventoryLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnError;

  @NonNull
  public final LinearLayout configInventoryList;

  @NonNull
  public final LinearLayout configInventoryPhotoList;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconEdit;

  @NonNull
  public final AppCompatImageView iconScan;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout submitStatusLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  private ItemInventoryLayoutBinding(@NonNull CardView rootView, @NonNull TextView btnError,
      @NonNull LinearLayout configInventoryList, @NonNull LinearLayout configInventoryPhotoList,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconEdit,
      @NonNull AppCompatImageView iconScan, @NonNull TextView status,
      @NonNull LinearLayout submitStatusLayout, @NonNull TextView title,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.configInventoryList = configInventoryList;
    this.configInventoryPhotoList = configInventoryPhotoList;
    this.icon = icon;
    this.iconEdit = iconEdit;
    this.iconScan = iconScan;
    this.status = status;
    this.submitStatusLayout = submitStatusLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only supplies layout params for
    // the root, and attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.item_inventory_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemInventoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if btnError and configInventoryList are found but configInventoryPhotoList is
    // not, the break leaves id as R.id.configInventoryPhotoList and skips the remaining seven
    // lookups.
    missingId: {
      id = R.id.btnError;
      TextView btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.configInventoryList;
      LinearLayout configInventoryList = ViewBindings.findChildViewById(rootView, id);
      if (configInventoryList == null) {
        break missingId;
      }

      id = R.id.configInventoryPhotoList;
      LinearLayout configInventoryPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (configInventoryPhotoList == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      AppCompatImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.iconScan;
      AppCompatImageView iconScan = ViewBindings.findChildViewById(rootView, id);
      if (iconScan == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.submitStatusLayout;
      LinearLayout submitStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitStatusLayout == null) {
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

      // The cast throws ClassCastException if the root is not a CardView, even when all ten
      // children exist.
      return new ItemInventoryLayoutBinding((CardView) rootView, btnError, configInventoryList,
          configInventoryPhotoList, icon, iconEdit, iconScan, status, submitStatusLayout, title,
          titleLayout);
    }
    // getResourceName turns the id into its package:type/entry name, so the message identifies the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
