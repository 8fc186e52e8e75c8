/*
 * Holds direct, typed references to the views of one approval terminal item. The root is a
 * CardView. Inside it are a status card, two images (icon and phone), a tag label, name and status
 * texts, three title/value text pairs for address, approval and channel, and a title
 * ConstraintLayout. inflate builds the view tree from item_approval_tepminal_layout and passes its
 * root to bind; callers can also call bind on a view they have already inflated. bind resolves
 * every child by ID before the private constructor runs, so a binding either holds all thirteen
 * child views or is never created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemApprovalTepminalLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, which returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView cardStatus;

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
  public final TextView terminalApproval;

  @NonNull
  public final TextView terminalApprovalTitle;

  @NonNull
  public final TextView terminalChannel;

  @NonNull
  public final TextView terminalChannelTitle;

  @NonNull
  public final TextView terminalName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument. Each field is final and assigned once here.
   */
  private ItemApprovalTepminalLayoutBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView cardStatus, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView phone, @NonNull TextView tagText,
      @NonNull TextView terminalAddress, @NonNull TextView terminalAddressTitle,
      @NonNull TextView terminalApproval, @NonNull TextView terminalApprovalTitle,
      @NonNull TextView terminalChannel, @NonNull TextView terminalChannelTitle,
      @NonNull TextView terminalName, @NonNull TextView textStatus,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.icon = icon;
    this.phone = phone;
    this.tagText = tagText;
    this.terminalAddress = terminalAddress;
    this.terminalAddressTitle = terminalAddressTitle;
    this.terminalApproval = terminalApproval;
    this.terminalApprovalTitle = terminalApprovalTitle;
    this.terminalChannel = terminalChannel;
    this.terminalChannelTitle = terminalChannelTitle;
    this.terminalName = terminalName;
    this.textStatus = textStatus;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalTepminalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent supplies layout parameters for the root. Callers get the
    // detached view and must add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalTepminalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. With true, LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view. Passing parent
    // still lets the root's layout parameters be built for that parent's type.
    View root = inflater.inflate(R.layout.item_approval_tepminal_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalTepminalLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the block below is left early it still holds the
    // ID of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. The return inside it runs only when all
    // thirteen lookups succeed, in the order the fields are declared.
    missingId: {
      id = R.id.cardStatus;
      // The declared variable type drives the cast of the found view, so a view of another class
      // carrying this ID fails here with a ClassCastException.
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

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

      id = R.id.terminalApproval;
      TextView terminalApproval = ViewBindings.findChildViewById(rootView, id);
      if (terminalApproval == null) {
        break missingId;
      }

      id = R.id.terminalApprovalTitle;
      TextView terminalApprovalTitle = ViewBindings.findChildViewById(rootView, id);
      if (terminalApprovalTitle == null) {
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

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a CardView.
      return new ItemApprovalTepminalLayoutBinding((CardView) rootView, cardStatus, icon, phone,
          tagText, terminalAddress, terminalAddressTitle, terminalApproval, terminalApprovalTitle,
          terminalChannel, terminalChannelTitle, terminalName, textStatus, titleLayout);
    }
    // This line is reached only after a break. getResourceName turns the numeric ID into its full
    // resource name, such as com.biz.dayao:id/icon when icon is missing but cardStatus was found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, instead of returning a partly filled binding whose
    // non-null fields would hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
