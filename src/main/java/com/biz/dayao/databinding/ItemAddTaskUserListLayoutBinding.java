/*
 * Holds typed references to the views of item_add_task_user_list_layout, a CardView containing two
 * image icons and four text views. The inflate overloads build the tree from the layout and pass
 * its root to bind; bind can also be called on a root inflated elsewhere. bind resolves all six
 * children and returns a holder whose fields never change, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemAddTaskUserListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconSelect;

  @NonNull
  public final TextView role1;

  @NonNull
  public final TextView role2;

  @NonNull
  public final TextView userCode;

  @NonNull
  public final TextView userName;

  private ItemAddTaskUserListLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconSelect,
      @NonNull TextView role1, @NonNull TextView role2, @NonNull TextView userCode,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconSelect = iconSelect;
    this.role1 = role1;
    this.role2 = role2;
    this.userCode = userCode;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTaskUserListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTaskUserListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the CardView root for bind; attachment
    // happens through addView only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_add_task_user_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTaskUserListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, iconSelect, role1, role2, userCode, userName; with role2 and userName
    // both absent, id is R.id.role2 when the break fires.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconSelect;
      AppCompatImageView iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      id = R.id.role1;
      TextView role1 = ViewBindings.findChildViewById(rootView, id);
      if (role1 == null) {
        break missingId;
      }

      id = R.id.role2;
      TextView role2 = ViewBindings.findChildViewById(rootView, id);
      if (role2 == null) {
        break missingId;
      }

      id = R.id.userCode;
      TextView userCode = ViewBindings.findChildViewById(rootView, id);
      if (userCode == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Every child was found; the cast requires the layout's root to be a CardView.
      return new ItemAddTaskUserListLayoutBinding((CardView) rootView, icon, iconSelect, role1,
          role2, userCode, userName);
    }
    // Throwing here rather than returning a partly filled holder keeps every @NonNull field
    // non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
