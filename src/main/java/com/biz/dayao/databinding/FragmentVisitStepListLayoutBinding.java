/*
 * Connects one inflated layout to typed fields so callers can reach its views without repeated
 * lookups. Either inflate method builds the view tree from fragment_visit_step_list_layout and
 * hands its root to bind. bind looks up every required child by id and builds an instance only
 * when all of them are found; otherwise it throws, naming the first absent id. The root must be a
 * ConstraintLayout, because bind casts it to that type. Every view reference is final and set once
 * by the constructor, so a built instance never changes which views it points to.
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

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * class. The public fields are plain references to child views; reading them does no lookup.
 */
public final class FragmentVisitStepListLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final TextView btnError;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardReport;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final CardView cardWork;

  @NonNull
  public final ConstraintLayout configListReport;

  @NonNull
  public final TextView hisTime;

  @NonNull
  public final LinearLayout hisTimeLayout;

  /**
   * Held as a plain View, so only View methods are available on it without a cast. bind also
   * accepts any view class for this id.
   */
  @NonNull
  public final View hisTimeLine;

  @NonNull
  public final TextView hisTimeTitle;

  /**
   * The binding only holds this reference; it never sets an adapter or layout manager, so the
   * caller must set them before the list can show items.
   */
  @NonNull
  public final RecyclerView listPlan;

  @NonNull
  public final TextView managerUser;

  /**
   * report11 through report53 are fourteen TextViews. The set has no report33, so code that builds
   * these names by pattern must skip that one.
   */
  @NonNull
  public final TextView report11;

  @NonNull
  public final TextView report12;

  @NonNull
  public final TextView report13;

  @NonNull
  public final TextView report21;

  @NonNull
  public final TextView report22;

  @NonNull
  public final TextView report23;

  @NonNull
  public final TextView report31;

  @NonNull
  public final TextView report32;

  @NonNull
  public final TextView report41;

  @NonNull
  public final TextView report42;

  @NonNull
  public final TextView report43;

  @NonNull
  public final TextView report51;

  @NonNull
  public final TextView report52;

  @NonNull
  public final TextView report53;

  /**
   * Like listPlan, this RecyclerView is only referenced here; setting its adapter is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView stepList;

  @NonNull
  public final ConstraintLayout submitLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabText1;

  @NonNull
  public final TextView tabText2;

  @NonNull
  public final TextView tagText;

  /**
   * Typed as AppCompatImageView, so the view with this id in the layout must be that class or a
   * subclass of it, or bind fails on the cast.
   */
  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate. That
   * means every instance comes from a lookup in which all thirty-five children were found.
   */
  private FragmentVisitStepListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnEdit, @NonNull TextView btnError, @NonNull TextView btnSubmit,
      @NonNull CardView cardReport, @NonNull CardView cardUser, @NonNull CardView cardWork,
      @NonNull ConstraintLayout configListReport, @NonNull TextView hisTime,
      @NonNull LinearLayout hisTimeLayout, @NonNull View hisTimeLine,
      @NonNull TextView hisTimeTitle, @NonNull RecyclerView listPlan, @NonNull TextView managerUser,
      @NonNull TextView report11, @NonNull TextView report12, @NonNull TextView report13,
      @NonNull TextView report21, @NonNull TextView report22, @NonNull TextView report23,
      @NonNull TextView report31, @NonNull TextView report32, @NonNull TextView report41,
      @NonNull TextView report42, @NonNull TextView report43, @NonNull TextView report51,
      @NonNull TextView report52, @NonNull TextView report53, @NonNull RecyclerView stepList,
      @NonNull ConstraintLayout submitLayout, @NonNull LinearLayout tabLayout,
      @NonNull TextView tabText1, @NonNull TextView tabText2, @NonNull TextView tagText,
      @NonNull AppCompatImageView userIcon, @NonNull TextView userName) {
    // Straight assignments with no checks; the non-null guarantee comes from bind, which never
    // calls this with a null view.
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnError = btnError;
    this.btnSubmit = btnSubmit;
    this.cardReport = cardReport;
    this.cardUser = cardUser;
    this.cardWork = cardWork;
    this.configListReport = configListReport;
    this.hisTime = hisTime;
    this.hisTimeLayout = hisTimeLayout;
    this.hisTimeLine = hisTimeLine;
    this.hisTimeTitle = hisTimeTitle;
    this.listPlan = listPlan;
    this.managerUser = managerUser;
    this.report11 = report11;
    this.report12 = report12;
    this.report13 = report13;
    this.report21 = report21;
    this.report22 = report22;
    this.report23 = report23;
    this.report31 = report31;
    this.report32 = report32;
    this.report41 = report41;
    this.report42 = report42;
    this.report43 = report43;
    this.report51 = report51;
    this.report52 = report52;
    this.report53 = report53;
    this.stepList = stepList;
    this.submitLayout = submitLayout;
    this.tabLayout = tabLayout;
    this.tabText1 = tabText1;
    this.tabText2 = tabText2;
    this.tagText = tagText;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Returns the view to hand to the host, for example as the result of a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitStepListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The root gets no layout params
    // from a parent, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitStepListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach. Passing
    // parent still lets the inflater build layout params suited to that parent, and keeping attach
    // false makes inflate return the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_visit_step_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      // Adds the root as the last child of parent, after inflation has finished.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitStepListLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup
    // failed, and the code below the block can report it.
    int id;
    // A break from this labeled block skips the return and jumps straight to the throw at the end
    // of the method. The lookups run in the order written, so the error always names the first
    // missing id: if both tabText1 and userName were absent, the message would name tabText1.
    missingId: {
      id = R.id.btnEdit;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. Its generic return type is taken from the local variable, so a view with the
      // right id but another class fails with ClassCastException here, not with the missing-id
      // error.
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnError;
      TextView btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardReport;
      CardView cardReport = ViewBindings.findChildViewById(rootView, id);
      if (cardReport == null) {
        break missingId;
      }

      id = R.id.cardUser;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.cardWork;
      CardView cardWork = ViewBindings.findChildViewById(rootView, id);
      if (cardWork == null) {
        break missingId;
      }

      id = R.id.configListReport;
      ConstraintLayout configListReport = ViewBindings.findChildViewById(rootView, id);
      if (configListReport == null) {
        break missingId;
      }

      id = R.id.hisTime;
      TextView hisTime = ViewBindings.findChildViewById(rootView, id);
      if (hisTime == null) {
        break missingId;
      }

      id = R.id.hisTimeLayout;
      LinearLayout hisTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hisTimeLayout == null) {
        break missingId;
      }

      id = R.id.hisTimeLine;
      // Stored as View, so any view class with this id is accepted; that differs from the typed
      // lookups around it.
      View hisTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (hisTimeLine == null) {
        break missingId;
      }

      id = R.id.hisTimeTitle;
      TextView hisTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (hisTimeTitle == null) {
        break missingId;
      }

      id = R.id.listPlan;
      RecyclerView listPlan = ViewBindings.findChildViewById(rootView, id);
      if (listPlan == null) {
        break missingId;
      }

      id = R.id.managerUser;
      TextView managerUser = ViewBindings.findChildViewById(rootView, id);
      if (managerUser == null) {
        break missingId;
      }

      id = R.id.report11;
      TextView report11 = ViewBindings.findChildViewById(rootView, id);
      if (report11 == null) {
        break missingId;
      }

      id = R.id.report12;
      TextView report12 = ViewBindings.findChildViewById(rootView, id);
      if (report12 == null) {
        break missingId;
      }

      id = R.id.report13;
      TextView report13 = ViewBindings.findChildViewById(rootView, id);
      if (report13 == null) {
        break missingId;
      }

      id = R.id.report21;
      TextView report21 = ViewBindings.findChildViewById(rootView, id);
      if (report21 == null) {
        break missingId;
      }

      id = R.id.report22;
      TextView report22 = ViewBindings.findChildViewById(rootView, id);
      if (report22 == null) {
        break missingId;
      }

      id = R.id.report23;
      TextView report23 = ViewBindings.findChildViewById(rootView, id);
      if (report23 == null) {
        break missingId;
      }

      id = R.id.report31;
      TextView report31 = ViewBindings.findChildViewById(rootView, id);
      if (report31 == null) {
        break missingId;
      }

      id = R.id.report32;
      TextView report32 = ViewBindings.findChildViewById(rootView, id);
      if (report32 == null) {
        break missingId;
      }

      id = R.id.report41;
      TextView report41 = ViewBindings.findChildViewById(rootView, id);
      if (report41 == null) {
        break missingId;
      }

      id = R.id.report42;
      TextView report42 = ViewBindings.findChildViewById(rootView, id);
      if (report42 == null) {
        break missingId;
      }

      id = R.id.report43;
      TextView report43 = ViewBindings.findChildViewById(rootView, id);
      if (report43 == null) {
        break missingId;
      }

      id = R.id.report51;
      TextView report51 = ViewBindings.findChildViewById(rootView, id);
      if (report51 == null) {
        break missingId;
      }

      id = R.id.report52;
      TextView report52 = ViewBindings.findChildViewById(rootView, id);
      if (report52 == null) {
        break missingId;
      }

      id = R.id.report53;
      TextView report53 = ViewBindings.findChildViewById(rootView, id);
      if (report53 == null) {
        break missingId;
      }

      id = R.id.stepList;
      // One of two RecyclerView lookups; like listPlan, the layout must declare a RecyclerView, or
      // a subclass of it, for this id.
      RecyclerView stepList = ViewBindings.findChildViewById(rootView, id);
      if (stepList == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      ConstraintLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabText1;
      TextView tabText1 = ViewBindings.findChildViewById(rootView, id);
      if (tabText1 == null) {
        break missingId;
      }

      id = R.id.tabText2;
      TextView tabText2 = ViewBindings.findChildViewById(rootView, id);
      if (tabText2 == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, and only when all children
      // exist.
      return new FragmentVisitStepListLayoutBinding((ConstraintLayout) rootView, btnEdit, btnError,
          btnSubmit, cardReport, cardUser, cardWork, configListReport, hisTime, hisTimeLayout,
          hisTimeLine, hisTimeTitle, listPlan, managerUser, report11, report12, report13, report21,
          report22, report23, report31, report32, report41, report42, report43, report51, report52,
          report53, stepList, submitLayout, tabLayout, tabText1, tabText2, tagText, userIcon,
          userName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example com.biz.dayao:id/btnEdit, so the message names the view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate need not declare
    // or catch it. A missing view surfaces at binding time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
