/*
 * Gives typed, final references to the views of the terminal detail layout, so callers reach each
 * view without looking it up again. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or calls bind on a view it already holds. bind looks
 * up each required child id in a fixed order and throws at the first one it cannot find, so a
 * binding object exists only when every field holds a view. getRoot then hands back the
 * ConstraintLayout that all those views were found under.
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
 * Each field is final and is set once in the private constructor, so after bind returns a binding
 * always points at the same views, however the caller changes their content.
 */
public final class FragmentTerminalDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final CardView cardDetail1;

  @NonNull
  public final CardView cardFreezer;

  @NonNull
  public final CardView cardReport;

  @NonNull
  public final CardView cardTag;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final LinearLayout configList1;

  @NonNull
  public final LinearLayout configListFreezer;

  /**
   * Declared as a ConstraintLayout, while configList1 and configListFreezer are LinearLayouts and
   * configListTag is a RecyclerView, so LinearLayout-only calls made on the other lists will not
   * compile on this one.
   */
  @NonNull
  public final ConstraintLayout configListReport;

  /**
   * A RecyclerView, unlike the other config lists, so its items are not reached through the fields
   * of this binding.
   */
  @NonNull
  public final RecyclerView configListTag;

  @NonNull
  public final LinearLayout lineList;

  @NonNull
  public final TextView managerUser;

  /**
   * The report cells form groups 11 to 13, 21 to 23, 31 to 32, 41 to 43 and 51 to 53; the third
   * group has only two fields, so there is no report33 to fill.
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
   * The second RecyclerView in this binding, beside configListTag; as with that list, its rows are
   * not reached through these fields.
   */
  @NonNull
  public final RecyclerView tabList;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView title1;

  /**
   * Each title TextView has a matching CardView field ending in Unit: title1, titleFreezer,
   * titleReport and titleTag all follow this pattern.
   */
  @NonNull
  public final CardView title1Unit;

  @NonNull
  public final TextView titleFreezer;

  @NonNull
  public final CardView titleFreezerUnit;

  @NonNull
  public final TextView titleReport;

  @NonNull
  public final CardView titleReportUnit;

  @NonNull
  public final TextView titleTag;

  @NonNull
  public final CardView titleTagUnit;

  /**
   * Typed as AppCompatImageView, so a plain ImageView with this id would fail the cast in bind
   * rather than be reported as missing.
   */
  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the body only stores the references it receives.
   */
  private FragmentTerminalDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout btnEdit, @NonNull CardView cardDetail1,
      @NonNull CardView cardFreezer, @NonNull CardView cardReport, @NonNull CardView cardTag,
      @NonNull CardView cardUser, @NonNull LinearLayout configList1,
      @NonNull LinearLayout configListFreezer, @NonNull ConstraintLayout configListReport,
      @NonNull RecyclerView configListTag, @NonNull LinearLayout lineList,
      @NonNull TextView managerUser, @NonNull TextView report11, @NonNull TextView report12,
      @NonNull TextView report13, @NonNull TextView report21, @NonNull TextView report22,
      @NonNull TextView report23, @NonNull TextView report31, @NonNull TextView report32,
      @NonNull TextView report41, @NonNull TextView report42, @NonNull TextView report43,
      @NonNull TextView report51, @NonNull TextView report52, @NonNull TextView report53,
      @NonNull RecyclerView tabList, @NonNull TextView tagText, @NonNull TextView title1,
      @NonNull CardView title1Unit, @NonNull TextView titleFreezer,
      @NonNull CardView titleFreezerUnit, @NonNull TextView titleReport,
      @NonNull CardView titleReportUnit, @NonNull TextView titleTag,
      @NonNull CardView titleTagUnit, @NonNull AppCompatImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.address = address;
    this.btnEdit = btnEdit;
    this.cardDetail1 = cardDetail1;
    this.cardFreezer = cardFreezer;
    this.cardReport = cardReport;
    this.cardTag = cardTag;
    this.cardUser = cardUser;
    this.configList1 = configList1;
    this.configListFreezer = configListFreezer;
    this.configListReport = configListReport;
    this.configListTag = configListTag;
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
    this.titleReport = titleReport;
    this.titleReportUnit = titleReportUnit;
    this.titleTag = titleTag;
    this.titleTagUnit = titleTagUnit;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Returns the same root view on every call; after either inflate method this is the view that
   * inflate just created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so there is no parent against which the inflater can
   * resolve the root's layout parameters; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentTerminalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root's layout parameters are built for it;
   * false is always passed there, so the inflater never attaches and any attach happens in the
   * next step.
   */
  @NonNull
  public static FragmentTerminalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terminal_detail_layout, parent, false);
    // attachToParent may be true only when parent is non-null; with a null parent, addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Finds each of the 39 required ids under rootView with ViewBindings.findChildViewById and
   * builds a binding only when all of them are found; otherwise it throws and returns nothing.
   */
  @NonNull
  public static FragmentTerminalDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so on a break id holds exactly the id that failed,
    // and the order of the checks decides which id is reported. For example, if both report21 and
    // tagText are absent, the break comes at report21 and the message names report21 alone.
    missingId: {
      id = R.id.address;
      // The local type is inferred from the generic lookup, so a view that has this id but a
      // different class fails here with a ClassCastException, not with the missing-view message.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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
      ConstraintLayout configListReport = ViewBindings.findChildViewById(rootView, id);
      if (configListReport == null) {
        break missingId;
      }

      id = R.id.configListTag;
      RecyclerView configListTag = ViewBindings.findChildViewById(rootView, id);
      if (configListTag == null) {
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

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only once all 39 lookups succeed; the cast of rootView runs last, so a root that
      // is not a ConstraintLayout throws a ClassCastException even when every child is present.
      return new FragmentTerminalDetailLayoutBinding((ConstraintLayout) rootView, address, btnEdit,
          cardDetail1, cardFreezer, cardReport, cardTag, cardUser, configList1, configListFreezer,
          configListReport, configListTag, lineList, managerUser, report11, report12, report13,
          report21, report22, report23, report31, report32, report41, report42, report43, report51,
          report52, report53, tabList, tagText, title1, title1Unit, titleFreezer, titleFreezerUnit,
          titleReport, titleReportUnit, titleTag, titleTagUnit, userIcon, userName);
    }
    // Reached only by a break, since the block's last statement returns; getResourceName turns the
    // numeric id into its full resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a handler for that type will also catch a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
