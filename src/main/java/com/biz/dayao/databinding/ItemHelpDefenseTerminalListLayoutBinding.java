/*
 * Holds typed references to the CardView root of item_help_defense_terminal_list_layout and to
 * eight child views: two AppCompatImageView and six TextView. inflate always delegates to bind,
 * which looks up the children by id in declaration order and returns a holder only when all eight
 * are present. Otherwise it throws NullPointerException naming the first id it could not find. The
 * holder stores those references once and never replaces them.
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

public final class ItemHelpDefenseTerminalListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconSelect;

  @NonNull
  public final TextView terminalAddress;

  @NonNull
  public final TextView terminalAddressTitle;

  @NonNull
  public final TextView terminalCode;

  @NonNull
  public final TextView terminalName;

  @NonNull
  public final TextView terminalType;

  @NonNull
  public final TextView terminalTypeTitle;

  /**
   * Private, so instances come only from bind after every argument has been found.
   */
  private ItemHelpDefenseTerminalListLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconSelect,
      @NonNull TextView terminalAddress, @NonNull TextView terminalAddressTitle,
      @NonNull TextView terminalCode, @NonNull TextView terminalName,
      @NonNull TextView terminalType, @NonNull TextView terminalTypeTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconSelect = iconSelect;
    this.terminalAddress = terminalAddress;
    this.terminalAddressTitle = terminalAddressTitle;
    this.terminalCode = terminalCode;
    this.terminalName = terminalName;
    this.terminalType = terminalType;
    this.terminalTypeTitle = terminalTypeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpDefenseTerminalListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpDefenseTerminalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, which keeps root as the inflated
    // layout instead of the parent that an attaching inflate returns. The parent still supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_help_defense_terminal_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpDefenseTerminalListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById looks only below the root, so if rootView is not a ViewGroup this lookup
      // fails and icon is the id reported.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconSelect;
      AppCompatImageView iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      id = R.id.terminalAddress;
      TextView terminalAddress = ViewBindings.findChildViewById(rootView, id);
      if (terminalAddress == null) {
        break missingId;
      }

      id = R.id.terminalAddressTitle;
      TextView terminalAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (terminalAddressTitle == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so after a break it names exactly the lookup
      // that failed.
      id = R.id.terminalCode;
      TextView terminalCode = ViewBindings.findChildViewById(rootView, id);
      if (terminalCode == null) {
        break missingId;
      }

      id = R.id.terminalName;
      TextView terminalName = ViewBindings.findChildViewById(rootView, id);
      if (terminalName == null) {
        break missingId;
      }

      id = R.id.terminalType;
      TextView terminalType = ViewBindings.findChildViewById(rootView, id);
      if (terminalType == null) {
        break missingId;
      }

      id = R.id.terminalTypeTitle;
      TextView terminalTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (terminalTypeTitle == null) {
        break missingId;
      }

      // Reached only when all eight views are found; the cast then requires a CardView root.
      return new ItemHelpDefenseTerminalListLayoutBinding((CardView) rootView, icon, iconSelect,
          terminalAddress, terminalAddressTitle, terminalCode, terminalName, terminalType,
          terminalTypeTitle);
    }
    // Example: if the first six are found and terminalType is absent, id stays at
    // R.id.terminalType and the message ends with that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
