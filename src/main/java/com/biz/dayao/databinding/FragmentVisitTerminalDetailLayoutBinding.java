/*
 * Holds typed references to the views of the visit-terminal detail layout, so a screen can reach
 * them without repeated lookups. Callers get an instance through inflate, which inflates the
 * layout resource and hands the new view tree to bind, or they call bind directly on a tree they
 * already have. bind resolves each required child by id in a fixed order. It either constructs the
 * binding with all of them or throws, naming the first id it could not find. Once built, the
 * instance does not change: every view field is final and assigned once in the private
 * constructor.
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
 * Implements ViewBinding so generic code can ask any binding for its root view; the public final
 * fields are the only other state and callers read them directly.
 */
public final class FragmentVisitTerminalDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows View to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardDetail1;

  @NonNull
  public final CardView cardFreezer;

  @NonNull
  public final CardView cardInspectionResult;

  @NonNull
  public final CardView cardReport;

  @NonNull
  public final CardView cardTag;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final LinearLayout configList1;

  @NonNull
  public final LinearLayout configListFreezer;

  @NonNull
  public final ConstraintLayout configListReport;

  @NonNull
  public final RecyclerView configListTag;

  @NonNull
  public final TextView editInspectionResult;

  @NonNull
  public final LinearLayout lineList;

  @NonNull
  public final TextView managerUser;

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

  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView title1;

  @NonNull
  public final CardView title1Unit;

  @NonNull
  public final TextView titleFreezer;

  @NonNull
  public final CardView titleFreezerUnit;

  @NonNull
  public final CardView titleInspectionResultUnit;

  @NonNull
  public final TextView titleReport;

  @NonNull
  public final CardView titleReportUnit;

  @NonNull
  public final TextView titleTag;

  @NonNull
  public final CardView titleTagUnit;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private so that the only way to create an instance is bind, which makes sure every argument
   * was found in the tree and is non-null before this runs.
   */
  private FragmentVisitTerminalDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView btnSubmit, @NonNull CardView cardDetail1,
      @NonNull CardView cardFreezer, @NonNull CardView cardInspectionResult,
      @NonNull CardView cardReport, @NonNull CardView cardTag, @NonNull CardView cardUser,
      @NonNull LinearLayout configList, @NonNull LinearLayout configList1,
      @NonNull LinearLayout configListFreezer, @NonNull ConstraintLayout configListReport,
      @NonNull RecyclerView configListTag, @NonNull TextView editInspectionResult,
      @NonNull LinearLayout lineList, @NonNull TextView managerUser, @NonNull TextView report11,
      @NonNull TextView report12, @NonNull TextView report13, @NonNull TextView report21,
      @NonNull TextView report22, @NonNull TextView report23, @NonNull TextView report31,
      @NonNull TextView report32, @NonNull TextView report41, @NonNull TextView report42,
      @NonNull TextView report43, @NonNull TextView report51, @NonNull TextView report52,
      @NonNull TextView report53, @NonNull RecyclerView tabList, @NonNull TextView tagText,
      @NonNull TextView title1, @NonNull CardView title1Unit, @NonNull TextView titleFreezer,
      @NonNull CardView titleFreezerUnit, @NonNull CardView titleInspectionResultUnit,
      @NonNull TextView titleReport, @NonNull CardView titleReportUnit,
      @NonNull TextView titleTag, @NonNull CardView titleTagUnit,
      @NonNull AppCompatImageView userIcon, @NonNull TextView userName) {
    // Pure field assignment in parameter order; the constructor does no checks of its own and
    // relies on bind for them.
    this.rootView = rootView;
    this.address = address;
    this.btnSubmit = btnSubmit;
    this.cardDetail1 = cardDetail1;
    this.cardFreezer = cardFreezer;
    this.cardInspectionResult = cardInspectionResult;
    this.cardReport = cardReport;
    this.cardTag = cardTag;
    this.cardUser = cardUser;
    this.configList = configList;
    this.configList1 = configList1;
    this.configListFreezer = configListFreezer;
    this.configListReport = configListReport;
    this.configListTag = configListTag;
    this.editInspectionResult = editInspectionResult;
    this.lineList = lineList;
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
    this.tabList = tabList;
    this.tagText = tagText;
    this.title1 = title1;
    this.title1Unit = title1Unit;
    this.titleFreezer = titleFreezer;
    this.titleFreezerUnit = titleFreezerUnit;
    this.titleInspectionResultUnit = titleInspectionResultUnit;
    this.titleReport = titleReport;
    this.titleReportUnit = titleReportUnit;
    this.titleTag = titleTag;
    this.titleTagUnit = titleTagUnit;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Returns the same top-level view that bind received, so after inflate it is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach, so the inflated root gets no layout params
   * from a parent; use the three-argument form when the parent's params should apply.
   */
  @NonNull
  public static FragmentVisitTerminalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView; with false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static FragmentVisitTerminalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root from the XML, but always
    // false for attaching, because LayoutInflater.inflate with attach true returns the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_visit_terminal_detail_layout, parent, false);
    // Attaching by hand after inflation keeps the root reference in hand while giving the same end
    // result as attaching during inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing the listed ids, not only
   * one produced by inflate; a root of another type makes the final cast throw ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  public static FragmentVisitTerminalDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, and a null result breaks out of this labeled block
    // to the error path below, skipping the constructor; the block is left normally only by
    // returning.
    missingId: {
      id = R.id.address;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException here instead of taking
      // the missing-view path.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardDetail1;
      CardView cardDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (cardDetail1 == null) {
        break missingId;
      }

      id = R.id.cardFreezer;
      CardView cardFreezer = ViewBindings.findChildViewById(rootView, id);
      if (cardFreezer == null) {
        break missingId;
      }

      id = R.id.cardInspectionResult;
      CardView cardInspectionResult = ViewBindings.findChildViewById(rootView, id);
      if (cardInspectionResult == null) {
        break missingId;
      }

      id = R.id.cardReport;
      CardView cardReport = ViewBindings.findChildViewById(rootView, id);
      if (cardReport == null) {
        break missingId;
      }

      id = R.id.cardTag;
      CardView cardTag = ViewBindings.findChildViewById(rootView, id);
      if (cardTag == null) {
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

      id = R.id.configList1;
      LinearLayout configList1 = ViewBindings.findChildViewById(rootView, id);
      if (configList1 == null) {
        break missingId;
      }

      id = R.id.configListFreezer;
      LinearLayout configListFreezer = ViewBindings.findChildViewById(rootView, id);
      if (configListFreezer == null) {
        break missingId;
      }

      id = R.id.configListReport;
      // Unlike the other config containers, which are LinearLayout, this one is typed
      // ConstraintLayout, so the view with this id must be a ConstraintLayout or one of its
      // subclasses.
      ConstraintLayout configListReport = ViewBindings.findChildViewById(rootView, id);
      if (configListReport == null) {
        break missingId;
      }

      id = R.id.configListTag;
      // Only the RecyclerView reference is captured; no adapter is set in this class, so whoever
      // holds the binding must attach one before any items can appear.
      RecyclerView configListTag = ViewBindings.findChildViewById(rootView, id);
      if (configListTag == null) {
        break missingId;
      }

      id = R.id.editInspectionResult;
      TextView editInspectionResult = ViewBindings.findChildViewById(rootView, id);
      if (editInspectionResult == null) {
        break missingId;
      }

      id = R.id.lineList;
      LinearLayout lineList = ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.managerUser;
      TextView managerUser = ViewBindings.findChildViewById(rootView, id);
      if (managerUser == null) {
        break missingId;
      }

      // The report fields are looked up in the same order they are declared, and the lookup order
      // decides which id is reported when several are absent: the first in this sequence wins.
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

      // tabList is the second RecyclerView after configListTag; both are only located here, and
      // what each shows is decided outside this class.
      id = R.id.tabList;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title1Unit;
      CardView title1Unit = ViewBindings.findChildViewById(rootView, id);
      if (title1Unit == null) {
        break missingId;
      }

      id = R.id.titleFreezer;
      TextView titleFreezer = ViewBindings.findChildViewById(rootView, id);
      if (titleFreezer == null) {
        break missingId;
      }

      id = R.id.titleFreezerUnit;
      CardView titleFreezerUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleFreezerUnit == null) {
        break missingId;
      }

      id = R.id.titleInspectionResultUnit;
      CardView titleInspectionResultUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleInspectionResultUnit == null) {
        break missingId;
      }

      id = R.id.titleReport;
      TextView titleReport = ViewBindings.findChildViewById(rootView, id);
      if (titleReport == null) {
        break missingId;
      }

      id = R.id.titleReportUnit;
      CardView titleReportUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleReportUnit == null) {
        break missingId;
      }

      id = R.id.titleTag;
      TextView titleTag = ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      id = R.id.titleTagUnit;
      CardView titleTagUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleTagUnit == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // userName is the last required view, so reaching the return below means every earlier
      // lookup succeeded.
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull field
      // annotations hold; the cast of rootView is the last check and happens after all lookups.
      return new FragmentVisitTerminalDetailLayoutBinding((ConstraintLayout) rootView, address,
          btnSubmit, cardDetail1, cardFreezer, cardInspectionResult, cardReport, cardTag, cardUser,
          configList, configList1, configListFreezer, configListReport, configListTag,
          editInspectionResult, lineList, managerUser, report11, report12, report13, report21,
          report22, report23, report31, report32, report41, report42, report43, report51, report52,
          report53, tabList, tagText, title1, title1Unit, titleFreezer, titleFreezerUnit,
          titleInspectionResultUnit, titleReport, titleReportUnit, titleTag, titleTagUnit,
          userIcon, userName);
    }
    // id still holds the value set just before the failed lookup, so getResourceName yields that
    // view's full resource name; for example, if address is found but btnSubmit is not, id equals
    // R.id.btnSubmit and the message names its entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resource name, so a
    // caller that catches only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
