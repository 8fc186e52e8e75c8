/*
 * Holds direct references to the views of the fragment_travel_edit_layout layout, whose top view
 * is a ConstraintLayout, so callers reach its nineteen named children as typed fields instead of
 * searching by ID. Both inflate overloads create the view tree and hand it to bind, which resolves
 * every child once, in a fixed order, and then calls the private constructor. bind can also be
 * called on a view tree inflated elsewhere. The fields never change after construction. A layout
 * missing any of the nineteen IDs yields no instance, only a NullPointerException naming the first
 * absent ID.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentTravelEditLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final TextView editTimeType;

  @NonNull
  public final AppCompatImageView iconArrow;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts a
   * widget of any class under this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CardView lineCard1;

  @NonNull
  public final CardView lineCard2;

  /**
   * The binding holds only the widget, not its text, so current input has to be read through this
   * reference.
   */
  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final TextView textUser1;

  @NonNull
  public final TextView textUser2;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final CardView titleUnit;

  @NonNull
  public final TextView titleUser1;

  @NonNull
  public final TextView titleUser2;

  @NonNull
  public final ConstraintLayout user1;

  @NonNull
  public final ConstraintLayout user2;

  private FragmentTravelEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnSubmit, @NonNull CardView cardUser,
      @NonNull LinearLayout configList, @NonNull TextView editTimeType,
      @NonNull AppCompatImageView iconArrow, @NonNull View line, @NonNull CardView lineCard1,
      @NonNull CardView lineCard2, @NonNull EditText remark, @NonNull TextView remarkTitle,
      @NonNull TextView textUser1, @NonNull TextView textUser2, @NonNull TextView titleDate,
      @NonNull CardView titleUnit, @NonNull TextView titleUser1, @NonNull TextView titleUser2,
      @NonNull ConstraintLayout user1, @NonNull ConstraintLayout user2) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.cardUser = cardUser;
    this.configList = configList;
    this.editTimeType = editTimeType;
    this.iconArrow = iconArrow;
    this.line = line;
    this.lineCard1 = lineCard1;
    this.lineCard2 = lineCard2;
    this.remark = remark;
    this.remarkTitle = remarkTitle;
    this.textUser1 = textUser1;
    this.textUser2 = textUser2;
    this.titleDate = titleDate;
    this.titleUnit = titleUnit;
    this.titleUser1 = titleUser1;
    this.titleUser2 = titleUser2;
    this.user1 = user1;
    this.user2 = user2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentTravelEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater can still use parent to
   * build the root's layout params while returning the layout root rather than the parent;
   * attaching is a separate addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentTravelEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_travel_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks remark, the nine lookups before it succeed, id becomes
   * R.id.remark, the null result breaks out, and the exception message ends with the resolved name
   * of that ID, in the form package:id/remark.
   */
  @NonNull
  public static FragmentTravelEditLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById is generic and the declared local type drives an unchecked cast, so a
      // view of another class under this ID fails with ClassCastException rather than a null
      // result.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardUser;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.editTimeType;
      TextView editTimeType = ViewBindings.findChildViewById(rootView, id);
      if (editTimeType == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineCard1;
      CardView lineCard1 = ViewBindings.findChildViewById(rootView, id);
      if (lineCard1 == null) {
        break missingId;
      }

      id = R.id.lineCard2;
      CardView lineCard2 = ViewBindings.findChildViewById(rootView, id);
      if (lineCard2 == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkTitle;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.textUser1;
      TextView textUser1 = ViewBindings.findChildViewById(rootView, id);
      if (textUser1 == null) {
        break missingId;
      }

      id = R.id.textUser2;
      TextView textUser2 = ViewBindings.findChildViewById(rootView, id);
      if (textUser2 == null) {
        break missingId;
      }

      id = R.id.titleDate;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.titleUnit;
      CardView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      id = R.id.titleUser1;
      TextView titleUser1 = ViewBindings.findChildViewById(rootView, id);
      if (titleUser1 == null) {
        break missingId;
      }

      id = R.id.titleUser2;
      TextView titleUser2 = ViewBindings.findChildViewById(rootView, id);
      if (titleUser2 == null) {
        break missingId;
      }

      id = R.id.user1;
      ConstraintLayout user1 = ViewBindings.findChildViewById(rootView, id);
      if (user1 == null) {
        break missingId;
      }

      id = R.id.user2;
      ConstraintLayout user2 = ViewBindings.findChildViewById(rootView, id);
      if (user2 == null) {
        break missingId;
      }

      // The cast assumes the top view is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new FragmentTravelEditLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          btnSubmit, cardUser, configList, editTimeType, iconArrow, line, lineCard1, lineCard2,
          remark, remarkTitle, textUser1, textUser2, titleDate, titleUnit, titleUser1, titleUser2,
          user1, user2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
