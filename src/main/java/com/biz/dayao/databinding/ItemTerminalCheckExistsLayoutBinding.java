/*
 * Provides typed references to the item_terminal_check_exists_layout views: a MaterialCardView
 * root containing two AppCompatImageViews, nine TextViews and a ConstraintLayout. The inflate
 * overloads inflate the layout and always pass the result to bind. bind finds the twelve children
 * by ID in a fixed order and passes them to the private constructor. If any child is absent it
 * throws, naming the first missing ID. The fields are final and never reassigned, so callers may
 * cache the binding and read its views at any time.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemTerminalCheckExistsLayoutBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, and getRoot returns that type so callers can use card methods
   * directly.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView status;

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
  public final TextView terminalCustomer;

  @NonNull
  public final TextView terminalCustomerTitle;

  @NonNull
  public final TextView terminalName;

  /**
   * Despite its name, this is an AppCompatImageView; bind looks it up with that type.
   */
  @NonNull
  public final AppCompatImageView textIndexCheck;

  /**
   * A ConstraintLayout nested inside the card, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private ItemTerminalCheckExistsLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView status, @NonNull TextView tagText,
      @NonNull TextView terminalAddress, @NonNull TextView terminalAddressTitle,
      @NonNull TextView terminalChannel, @NonNull TextView terminalChannelTitle,
      @NonNull TextView terminalCustomer, @NonNull TextView terminalCustomerTitle,
      @NonNull TextView terminalName, @NonNull AppCompatImageView textIndexCheck,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.status = status;
    this.tagText = tagText;
    this.terminalAddress = terminalAddress;
    this.terminalAddressTitle = terminalAddressTitle;
    this.terminalChannel = terminalChannel;
    this.terminalChannelTitle = terminalChannelTitle;
    this.terminalCustomer = terminalCustomer;
    this.terminalCustomerTitle = terminalCustomerTitle;
    this.terminalName = terminalName;
    this.textIndexCheck = textIndexCheck;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerminalCheckExistsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerminalCheckExistsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off here whatever the flag says, so the view passed to bind is the
    // layout root; adding it to the parent is done separately below.
    View root = inflater.inflate(R.layout.item_terminal_check_exists_layout, parent, false);
    // A true flag requires a non-null parent; the root is then added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerminalCheckExistsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path can report which view was missing.
    int id;
    // Every null lookup breaks out of this labeled block to the throw below; falling through to
    // the return means all twelve views exist.
    missingId: {
      // Checked first: for a view tree from an unrelated layout that lacks icon, the exception
      // names icon rather than any later ID.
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

      id = R.id.terminalCustomer;
      TextView terminalCustomer = ViewBindings.findChildViewById(rootView, id);
      if (terminalCustomer == null) {
        break missingId;
      }

      id = R.id.terminalCustomerTitle;
      TextView terminalCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (terminalCustomerTitle == null) {
        break missingId;
      }

      id = R.id.terminalName;
      TextView terminalName = ViewBindings.findChildViewById(rootView, id);
      if (terminalName == null) {
        break missingId;
      }

      id = R.id.textIndexCheck;
      AppCompatImageView textIndexCheck = ViewBindings.findChildViewById(rootView, id);
      if (textIndexCheck == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; a plain CardView or other root throws
      // ClassCastException here after all lookups pass.
      return new ItemTerminalCheckExistsLayoutBinding((MaterialCardView) rootView, icon, status,
          tagText, terminalAddress, terminalAddressTitle, terminalChannel, terminalChannelTitle,
          terminalCustomer, terminalCustomerTitle, terminalName, textIndexCheck, titleLayout);
    }
    // Resolves the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
