/*
 * Binds the item_plan_visit_layout resource, a CardView root with eleven required child views, to
 * final fields. Both inflate overloads funnel into bind, which can also be used alone on an
 * existing tree. bind resolves the children one by one in a fixed order. If one is missing, it
 * stops and throws with that view's resource name. If all are present, it passes them to the
 * private constructor.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Immutable after bind. Compared with ItemPlanOtherVisitLayoutBinding it has no terminalDistance
 * or titleLayout field, so a tree lacking those views still binds here.
 */
public final class ItemPlanVisitLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as CardView.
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
  public final TextView terminalChannel;

  @NonNull
  public final TextView terminalChannelTitle;

  @NonNull
  public final TextView terminalName;

  @NonNull
  public final TextView textIndex;

  @NonNull
  public final TextView textStatus;

  /**
   * Called only from bind, once every lookup succeeded, so no field is ever null.
   */
  private ItemPlanVisitLayoutBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView cardStatus, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView phone, @NonNull TextView tagText,
      @NonNull TextView terminalAddress, @NonNull TextView terminalAddressTitle,
      @NonNull TextView terminalChannel, @NonNull TextView terminalChannelTitle,
      @NonNull TextView terminalName, @NonNull TextView textIndex, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.icon = icon;
    this.phone = phone;
    this.tagText = tagText;
    this.terminalAddress = terminalAddress;
    this.terminalAddressTitle = terminalAddressTitle;
    this.terminalChannel = terminalChannel;
    this.terminalChannelTitle = terminalChannelTitle;
    this.terminalName = terminalName;
    this.textIndex = textIndex;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanVisitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanVisitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching through addView below keeps root as the
    // CardView that bind must receive, whereas inflate returns the parent when it attaches.
    View root = inflater.inflate(R.layout.item_plan_visit_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanVisitLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id set to the view that was not found. For
    // example, if terminalName is absent, id is R.id.terminalName when the throw below runs, and
    // textIndex and textStatus are never looked up.
    missingId: {
      id = R.id.cardStatus;
      // findChildViewById checks descendants of rootView only and returns null when the id is not
      // among them.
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

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new ItemPlanVisitLayoutBinding((CardView) rootView, cardStatus, icon, phone, tagText,
          terminalAddress, terminalAddressTitle, terminalChannel, terminalChannelTitle, terminalName,
          textIndex, textStatus);
    }
    // Converts the failing int id into its package:id/name form for the message, e.g. one ending
    // in ":id/terminalName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
