/*
 * Binds the item_plan_other_visit_layout resource, whose root is a CardView, to thirteen required
 * child views held in final fields. Callers get an instance in one of two ways: one of the two
 * inflate overloads, which both end in bind, or bind called directly on a tree that is already
 * inflated. bind looks each child up by id in a fixed order. It then either builds the holder
 * through the private constructor or throws, naming the first id it could not find.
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

/**
 * Immutable holder. Once bind returns, every public field points at a view inside the tree
 * returned by getRoot.
 */
public final class ItemPlanOtherVisitLayoutBinding implements ViewBinding {
  /**
   * This is the top view of the layout. It is private, so the only way to reach it is getRoot,
   * which returns it typed as CardView.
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
  public final TextView terminalDistance;

  @NonNull
  public final TextView terminalName;

  @NonNull
  public final TextView textIndex;

  @NonNull
  public final TextView textStatus;

  /**
   * Unlike ItemPlanVisitLayoutBinding, this holder also requires terminalDistance and titleLayout,
   * so bind fails on a layout that lacks either of them.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is assigned once
   * and stays non-null.
   */
  private ItemPlanOtherVisitLayoutBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView cardStatus, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView phone, @NonNull TextView tagText,
      @NonNull TextView terminalAddress, @NonNull TextView terminalAddressTitle,
      @NonNull TextView terminalChannel, @NonNull TextView terminalChannelTitle,
      @NonNull TextView terminalDistance, @NonNull TextView terminalName,
      @NonNull TextView textIndex, @NonNull TextView textStatus,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.icon = icon;
    this.phone = phone;
    this.tagText = tagText;
    this.terminalAddress = terminalAddress;
    this.terminalAddressTitle = terminalAddressTitle;
    this.terminalChannel = terminalChannel;
    this.terminalChannelTitle = terminalChannelTitle;
    this.terminalDistance = terminalDistance;
    this.terminalName = terminalName;
    this.textIndex = textIndex;
    this.textStatus = textStatus;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same view that bind received, narrowed to CardView by the cast in bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanOtherVisitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanOtherVisitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is used only to build layout
    // params, and the addView below does the attaching, so root stays the inflated CardView rather
    // than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_plan_other_visit_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so a null
    // parent is only usable with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. The root must be a CardView, or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static ItemPlanOtherVisitLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the single error path below, with id still
    // holding the id that failed. Lookups run in declaration order. For example, if cardStatus is
    // found and icon is missing, the break leaves id = R.id.icon and no later id is checked.
    missingId: {
      id = R.id.cardStatus;
      // findChildViewById searches the views below the root, not the root itself, and yields null
      // when the id is absent.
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

      id = R.id.terminalDistance;
      TextView terminalDistance = ViewBindings.findChildViewById(rootView, id);
      if (terminalDistance == null) {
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

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ItemPlanOtherVisitLayoutBinding((CardView) rootView, cardStatus, icon, phone,
          tagText, terminalAddress, terminalAddressTitle, terminalChannel, terminalChannelTitle,
          terminalDistance, terminalName, textIndex, textStatus, titleLayout);
    }
    // getResourceName turns the int id into a package:id/name string. In the icon example the
    // message ends in ":id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view breaks at bind time, with the offending
    // id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
