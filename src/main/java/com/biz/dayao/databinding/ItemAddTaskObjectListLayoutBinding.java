/*
 * Gives typed access to the views of item_add_task_object_list_layout, a CardView with two icons
 * and six text views. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing root to bind. bind looks up all eight children in a fixed order and succeeds
 * only if it finds each one. The first absent id ends the search and is reported by resource name
 * in a NullPointerException. The resulting instance only holds references and never reassigns
 * them.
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

public final class ItemAddTaskObjectListLayoutBinding implements ViewBinding {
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

  private ItemAddTaskObjectListLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconSelect,
      @NonNull TextView terminalAddress, @NonNull TextView terminalAddressTitle,
      @NonNull TextView terminalCode, @NonNull TextView terminalName, @NonNull TextView terminalType,
      @NonNull TextView terminalTypeTitle) {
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
  public static ItemAddTaskObjectListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no container to build layout params from, and nothing
    // is attached; the caller adds the view wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTaskObjectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the CardView root; addView below attaches it
    // only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_add_task_object_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTaskObjectListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, iconSelect, then the six text views in field order; the labeled break
    // carries the current id out to the error path.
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

      // All eight children were found; the root must be a CardView or the cast throws
      // ClassCastException.
      return new ItemAddTaskObjectListLayoutBinding((CardView) rootView, icon, iconSelect,
          terminalAddress, terminalAddressTitle, terminalCode, terminalName, terminalType,
          terminalTypeTitle);
    }
    // Reached only through a break; getResourceName expands id into a readable resource name, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
