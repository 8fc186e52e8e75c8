/*
 * Maps item_help_defense_user_layout onto typed fields for its CardView root and five child views.
 * bind resolves the children by id in declaration order and either builds the holder with all five
 * or throws an exception naming the first absent id. Both inflate overloads end by calling bind on
 * the inflated root.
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

public final class ItemHelpDefenseUserLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private ItemHelpDefenseUserLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView iconSelect, @NonNull TextView role1, @NonNull TextView role2,
      @NonNull TextView userCode, @NonNull TextView userName) {
    this.rootView = rootView;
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
  public static ItemHelpDefenseUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpDefenseUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView after inflating keeps root as the layout's own view rather than the
    // parent. A true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_help_defense_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpDefenseUserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconSelect;
      // Because findChildViewById searches only beneath the root, a root that is not a ViewGroup
      // fails here and iconSelect is reported.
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

      // Needs a CardView root; any other type throws ClassCastException even after all five
      // lookups succeed.
      return new ItemHelpDefenseUserLayoutBinding((CardView) rootView, iconSelect, role1, role2,
          userCode, userName);
    }
    // Example: if iconSelect, role1 and role2 are found but userCode is absent, id stays at
    // R.id.userCode, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
