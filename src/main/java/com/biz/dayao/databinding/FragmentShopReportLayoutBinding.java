/*
 * Binds the views of the fragment_shop_report_layout layout to typed fields, so callers reach them
 * without looking them up again. A caller either inflates the layout with one of the inflate
 * methods, which always end by calling bind, or passes an already inflated root straight to bind.
 * bind looks up every required id below the root in a fixed order. It stops at the first id it
 * cannot find and throws an exception naming it. When all ids are found, it calls the private
 * constructor, which only copies each reference into a final field. After that the object holds no
 * other state, and getRoot returns the NestedScrollView at the top.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentShopReportLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It stays private and is handed out through getRoot, whose
   * NestedScrollView return type spares callers a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarExp1;

  @NonNull
  public final CalendarView calendarExp2;

  /**
   * Declared as a LinearLayout, while calendarLayout1 and calendarLayout2 are CalendarLayout. Each
   * field's type has to match the class the layout file gives that id, because bind assigns the
   * found view to this type and a mismatch fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final CalendarLayout calendarLayout1;

  @NonNull
  public final CalendarLayout calendarLayout2;

  @NonNull
  public final CardView cardReport;

  @NonNull
  public final ConstraintLayout configListReport;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final AppCompatImageView iconDowMore;

  @NonNull
  public final RecyclerView list;

  /**
   * report11 through report44 are sixteen TextViews whose two digits each run from 1 to 4. bind
   * checks them in numeric order: 11 to 14, then 21 to 24, and so on.
   */
  @NonNull
  public final TextView report11;

  @NonNull
  public final TextView report12;

  @NonNull
  public final TextView report13;

  @NonNull
  public final TextView report14;

  @NonNull
  public final TextView report21;

  @NonNull
  public final TextView report22;

  @NonNull
  public final TextView report23;

  @NonNull
  public final TextView report24;

  @NonNull
  public final TextView report31;

  @NonNull
  public final TextView report32;

  @NonNull
  public final TextView report33;

  @NonNull
  public final TextView report34;

  @NonNull
  public final TextView report41;

  @NonNull
  public final TextView report42;

  @NonNull
  public final TextView report43;

  @NonNull
  public final TextView report44;

  /**
   * Private, so only bind can build an instance, and only after it has confirmed that each
   * argument is non-null; the constructor itself checks nothing.
   */
  private FragmentShopReportLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarExp1, @NonNull CalendarView calendarExp2,
      @NonNull LinearLayout calendarLayout, @NonNull CalendarLayout calendarLayout1,
      @NonNull CalendarLayout calendarLayout2, @NonNull CardView cardReport,
      @NonNull ConstraintLayout configListReport, @NonNull ConstraintLayout filterLayout,
      @NonNull AppCompatImageView iconDowMore, @NonNull RecyclerView list,
      @NonNull TextView report11, @NonNull TextView report12, @NonNull TextView report13,
      @NonNull TextView report14, @NonNull TextView report21, @NonNull TextView report22,
      @NonNull TextView report23, @NonNull TextView report24, @NonNull TextView report31,
      @NonNull TextView report32, @NonNull TextView report33, @NonNull TextView report34,
      @NonNull TextView report41, @NonNull TextView report42, @NonNull TextView report43,
      @NonNull TextView report44) {
    this.rootView = rootView;
    this.calendarExp1 = calendarExp1;
    this.calendarExp2 = calendarExp2;
    this.calendarLayout = calendarLayout;
    this.calendarLayout1 = calendarLayout1;
    this.calendarLayout2 = calendarLayout2;
    this.cardReport = cardReport;
    this.configListReport = configListReport;
    this.filterLayout = filterLayout;
    this.iconDowMore = iconDowMore;
    this.list = list;
    this.report11 = report11;
    this.report12 = report12;
    this.report13 = report13;
    this.report14 = report14;
    this.report21 = report21;
    this.report22 = report22;
    this.report23 = report23;
    this.report24 = report24;
    this.report31 = report31;
    this.report32 = report32;
    this.report33 = report33;
    this.report34 = report34;
    this.report41 = report41;
    this.report42 = report42;
    this.report43 = report43;
    this.report44 = report44;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, the root's layout attributes are
   * not turned into LayoutParams, so a caller adding it to a container later supplies them there.
   */
  @NonNull
  public static FragmentShopReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's LayoutParams from it. attachToRoot
    // stays false and attaching is done by hand below, so the returned view is the layout's own
    // top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_shop_report_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly. The one-argument inflate always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopReportLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Control therefore
    // reaches the code after the block only when some id was not found.
    missingId: {
      // id is set before every lookup and left unchanged on a break, so after leaving the block it
      // holds exactly the id that was missing.
      id = R.id.calendarExp1;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent. Its result is assigned to the declared type here.
      CalendarView calendarExp1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarExp1 == null) {
        break missingId;
      }

      id = R.id.calendarExp2;
      CalendarView calendarExp2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarExp2 == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarLayout1;
      CalendarLayout calendarLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout1 == null) {
        break missingId;
      }

      id = R.id.calendarLayout2;
      CalendarLayout calendarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout2 == null) {
        break missingId;
      }

      id = R.id.cardReport;
      CardView cardReport = ViewBindings.findChildViewById(rootView, id);
      if (cardReport == null) {
        break missingId;
      }

      id = R.id.configListReport;
      ConstraintLayout configListReport = ViewBindings.findChildViewById(rootView, id);
      if (configListReport == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.iconDowMore;
      AppCompatImageView iconDowMore = ViewBindings.findChildViewById(rootView, id);
      if (iconDowMore == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // If report11 and report12 are both absent, the break happens here first. The error then
      // names report11, and report12 is never looked up.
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

      id = R.id.report14;
      TextView report14 = ViewBindings.findChildViewById(rootView, id);
      if (report14 == null) {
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

      id = R.id.report24;
      TextView report24 = ViewBindings.findChildViewById(rootView, id);
      if (report24 == null) {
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

      id = R.id.report33;
      TextView report33 = ViewBindings.findChildViewById(rootView, id);
      if (report33 == null) {
        break missingId;
      }

      id = R.id.report34;
      TextView report34 = ViewBindings.findChildViewById(rootView, id);
      if (report34 == null) {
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

      id = R.id.report44;
      TextView report44 = ViewBindings.findChildViewById(rootView, id);
      if (report44 == null) {
        break missingId;
      }

      // rootView is cast to NestedScrollView here. A root of any other class passed to bind fails
      // with a ClassCastException even when every child id is found.
      return new FragmentShopReportLayoutBinding((NestedScrollView) rootView, calendarExp1,
          calendarExp2, calendarLayout, calendarLayout1, calendarLayout2, cardReport,
          configListReport, filterLayout, iconDowMore, list, report11, report12, report13, report14,
          report21, report22, report23, report24, report31, report32, report33, report34, report41,
          report42, report43, report44);
    }
    // Turns the missing numeric id back into its full resource name, of the form package:id/entry.
    // For example, when the list view is missing the message ends in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
