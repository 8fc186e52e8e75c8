/*
 * Gives typed access to item_help_defense_calendar_layout: its CardView root and four child views.
 * Each inflate path ends in bind, which finds btnAdd, btnDel, icon and title by id in that order.
 * It throws at the first one absent, so any holder it returns has all four.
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

public final class ItemHelpDefenseCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final AppCompatImageView btnDel;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private ItemHelpDefenseCalendarLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView btnAdd, @NonNull AppCompatImageView btnDel,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnDel = btnDel;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpDefenseCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root stays detached and the null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpDefenseCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, so root is the inflated layout
    // rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_help_defense_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpDefenseCalendarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById checks only views below the root, so a root that is not a ViewGroup
      // fails here with btnAdd named.
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnDel;
      AppCompatImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a CardView root and throws ClassCastException otherwise, even after all
      // four lookups succeed.
      return new ItemHelpDefenseCalendarLayoutBinding((CardView) rootView, btnAdd, btnDel, icon,
          title);
    }
    // Example: if btnAdd and btnDel are found but icon is absent, id stays at R.id.icon, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
