/*
 * Gives typed access to the views of the fragment_help_defense_terminal_list_layout layout:
 * thirteen of them plus the ConstraintLayout root. Inflation and binding are split, with inflate
 * creating the tree and bind searching it. This lets bind also wrap a tree inflated elsewhere, as
 * long as every id below is present under its root. The result is an immutable holder whose public
 * fields stay non-null, and getRoot returns the same root that was bound.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentHelpDefenseTerminalListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView cartCount;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailUser;

  @NonNull
  public final AppCompatImageView iconAll;

  @NonNull
  public final TextView iconAllText;

  /**
   * Typed only as View, so widget-specific methods are not available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CardView submitLayout;

  @NonNull
  public final TextView titleCartCount;

  @NonNull
  public final TextView titleTotalCount;

  @NonNull
  public final TextView totalCount;

  /**
   * Reached only through bind, after each of the thirteen lookups has returned a view.
   */
  private FragmentHelpDefenseTerminalListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull TextView cartCount,
      @NonNull LinearLayout detailLayout, @NonNull TextView detailTime,
      @NonNull TextView detailUser, @NonNull AppCompatImageView iconAll,
      @NonNull TextView iconAllText, @NonNull View line, @NonNull RecyclerView list,
      @NonNull CardView submitLayout, @NonNull TextView titleCartCount,
      @NonNull TextView titleTotalCount, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cartCount = cartCount;
    this.detailLayout = detailLayout;
    this.detailTime = detailTime;
    this.detailUser = detailUser;
    this.iconAll = iconAll;
    this.iconAllText = iconAllText;
    this.line = line;
    this.list = list;
    this.submitLayout = submitLayout;
    this.titleCartCount = titleCartCount;
    this.titleTotalCount = titleTotalCount;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpDefenseTerminalListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpDefenseTerminalListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when the caller asks for attaching, because the root is
    // added afterwards with addView. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_defense_terminal_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpDefenseTerminalListLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups follow the field order, and the first absent view ends the block with id still
    // pointing at it. If only submitLayout were missing, the nine views before it would be found
    // and id would equal R.id.submitLayout. The three views after it would never be searched.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cartCount;
      TextView cartCount = ViewBindings.findChildViewById(rootView, id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detailTime;
      TextView detailTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTime == null) {
        break missingId;
      }

      id = R.id.detailUser;
      TextView detailUser = ViewBindings.findChildViewById(rootView, id);
      if (detailUser == null) {
        break missingId;
      }

      id = R.id.iconAll;
      AppCompatImageView iconAll = ViewBindings.findChildViewById(rootView, id);
      if (iconAll == null) {
        break missingId;
      }

      id = R.id.iconAllText;
      TextView iconAllText = ViewBindings.findChildViewById(rootView, id);
      if (iconAllText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      CardView submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.titleCartCount;
      TextView titleCartCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCartCount == null) {
        break missingId;
      }

      id = R.id.titleTotalCount;
      TextView titleTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalCount == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups succeeded.
      return new FragmentHelpDefenseTerminalListLayoutBinding((ConstraintLayout) rootView, btnSubmit,
          cartCount, detailLayout, detailTime, detailUser, iconAll, iconAllText, line, list,
          submitLayout, titleCartCount, titleTotalCount, totalCount);
    }
    // Turns the id left by the break into its resource name, so the message ends with a
    // package:id/submitLayout style name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
