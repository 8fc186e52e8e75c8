/*
 * Gives typed, final references to the views of the travel detail layout, covering its user cards,
 * status card, remark texts and the cancel and submit buttons. The inflate methods create the
 * layout and hand it to bind, or a caller passes an existing view straight to bind. bind looks up
 * each required id in order and stops at the first one missing, raising an exception that names
 * it, so a binding is only built with every field set. getRoot returns the ConstraintLayout that
 * the views were found under.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.card.MaterialCardView;

/**
 * All fields are final and are assigned once by the private constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
public final class FragmentTravelDetailLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ConstraintLayout because bind
   * casts the given view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardContext;

  /**
   * The only MaterialCardView here; the other cards are CardViews, so Material-specific calls work
   * on this field alone.
   */
  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final LinearLayout childList;

  @NonNull
  public final LinearLayout configMessageList;

  /**
   * Typed as plain View, so any widget with this id is accepted and its lookup can never fail with
   * a ClassCastException.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CardView lineCard1;

  @NonNull
  public final CardView lineCard2;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textUser1;

  @NonNull
  public final TextView textUser2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final CardView titleUnit;

  @NonNull
  public final TextView titleUser1;

  @NonNull
  public final TextView titleUser2;

  /**
   * user1 and user2 are ConstraintLayouts, while the matching text and title fields are separate
   * TextView fields.
   */
  @NonNull
  public final ConstraintLayout user1;

  @NonNull
  public final ConstraintLayout user2;

  /**
   * Private so that only bind creates instances, after checking each view is present; the
   * constructor just stores what it is given.
   */
  private FragmentTravelDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnCancel, @NonNull TextView btnSubmit,
      @NonNull CardView cardContext, @NonNull MaterialCardView cardStatus,
      @NonNull CardView cardUser, @NonNull LinearLayout childList,
      @NonNull LinearLayout configMessageList, @NonNull View line, @NonNull CardView lineCard1,
      @NonNull CardView lineCard2, @NonNull TextView remark, @NonNull TextView remarkTitle,
      @NonNull TextView textStatus, @NonNull TextView textUser1, @NonNull TextView textUser2,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull CardView titleUnit, @NonNull TextView titleUser1, @NonNull TextView titleUser2,
      @NonNull ConstraintLayout user1, @NonNull ConstraintLayout user2) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cardContext = cardContext;
    this.cardStatus = cardStatus;
    this.cardUser = cardUser;
    this.childList = childList;
    this.configMessageList = configMessageList;
    this.line = line;
    this.lineCard1 = lineCard1;
    this.lineCard2 = lineCard2;
    this.remark = remark;
    this.remarkTitle = remarkTitle;
    this.textStatus = textStatus;
    this.textUser1 = textUser1;
    this.textUser2 = textUser2;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleUnit = titleUnit;
    this.titleUser1 = titleUser1;
    this.titleUser2 = titleUser2;
    this.user1 = user1;
    this.user2 = user2;
  }

  /**
   * Always returns the root stored at construction, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout parameters are not resolved against
   * any parent.
   */
  @NonNull
  public static FragmentTravelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters; the inflater is always told not to
   * attach, so attaching happens here, at most once.
   */
  @NonNull
  public static FragmentTravelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_travel_detail_layout, parent, false);
    // attachToParent requires a non-null parent, because addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing view is reported only after the root already
    // sits inside parent.
    return bind(root);
  }

  /**
   * Checks the 24 required ids in declaration order and returns a binding only if all of them
   * resolve; otherwise it throws.
   */
  @NonNull
  public static FragmentTravelDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is set before each lookup, so at a break it names the failing view. For example, with
    // both remark and user2 absent, the check stops at remark, and user2 is never looked up.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardContext;
      CardView cardContext = ViewBindings.findChildViewById(rootView, id);
      if (cardContext == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.cardUser;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.childList;
      LinearLayout childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.configMessageList;
      LinearLayout configMessageList = ViewBindings.findChildViewById(rootView, id);
      if (configMessageList == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this check can fail only when the id is absent, not
      // because of the view's class.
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
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remarkTitle;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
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

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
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

      // The cast of rootView comes after every lookup, so a root that is not a ConstraintLayout
      // throws a ClassCastException only once all 24 children have been found.
      return new FragmentTravelDetailLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          btnCancel, btnSubmit, cardContext, cardStatus, cardUser, childList, configMessageList,
          line, lineCard1, lineCard2, remark, remarkTitle, textStatus, textUser1, textUser2, title1,
          title2, title3, titleUnit, titleUser1, titleUser2, user1, user2);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name so that the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
