/*
 * Wraps the item_customer_layout layout, rooted in a CardView, with typed fields for its nine
 * child views. inflate creates the layout and passes the root to bind. bind looks up each child by
 * id in a fixed order and builds the holder only when all are present. At the first absent view it
 * throws, naming that view's id. Fields are final and set once in the private constructor, so a
 * holder always refers to one inflated layout.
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

public final class ItemCustomerLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to CardView, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AppCompatImageView, so the lookup's generic return is assigned to this type. A view
   * with this id of an incompatible class would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView phone;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView terminalAddress;

  @NonNull
  public final TextView terminalAddressTitle;

  @NonNull
  public final TextView terminalChannel;

  @NonNull
  public final TextView terminalChannelTitle;

  @NonNull
  public final TextView terminalName;

  @NonNull
  public final TextView textIndex;

  /**
   * Private. Instances are built only by bind, after every view has been found.
   */
  private ItemCustomerLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView phone, @NonNull TextView tagText,
      @NonNull TextView terminalAddress, @NonNull TextView terminalAddressTitle,
      @NonNull TextView terminalChannel, @NonNull TextView terminalChannelTitle,
      @NonNull TextView terminalName, @NonNull TextView textIndex) {
    this.rootView = rootView;
    this.icon = icon;
    this.phone = phone;
    this.tagText = tagText;
    this.terminalAddress = terminalAddress;
    this.terminalAddressTitle = terminalAddressTitle;
    this.terminalChannel = terminalChannel;
    this.terminalChannelTitle = terminalChannelTitle;
    this.terminalName = terminalName;
    this.textIndex = textIndex;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params.
   */
  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. Attaching is done by addView, which needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static ItemCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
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

      id = R.id.terminalChannel;
      TextView terminalChannel = ViewBindings.findChildViewById(rootView, id);
      if (terminalChannel == null) {
        break missingId;
      }

      id = R.id.terminalChannelTitle;
      TextView terminalChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (terminalChannelTitle == null) {
        break missingId;
      }

      id = R.id.terminalName;
      TextView terminalName = ViewBindings.findChildViewById(rootView, id);
      if (terminalName == null) {
        break missingId;
      }

      id = R.id.textIndex;
      TextView textIndex = ViewBindings.findChildViewById(rootView, id);
      if (textIndex == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views.
      return new ItemCustomerLayoutBinding((CardView) rootView, icon, phone, tagText, terminalAddress,
          terminalAddressTitle, terminalChannel, terminalChannelTitle, terminalName, textIndex);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
