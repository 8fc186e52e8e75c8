/*
 * Binds the views of the fragment_daily layout, whose root is a DrawerLayout, to typed final
 * fields so callers reach them without repeated lookups. Control flows from either inflate
 * overload through LayoutInflater into bind. bind looks up each required child by resource id in a
 * fixed order and builds the instance only when every one is found. If any child is absent, bind
 * stops at the first gap and throws NullPointerException naming that id. The object holds no state
 * beyond these view references.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Each instance is immutable: every field is final and set once in the private constructor, so a
 * fresh inflate or bind is needed to get references into a different view tree.
 */
public final class FragmentDailyBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the public drawerDaily field points to this same object, because
   * bind casts the root rather than searching for it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout appCoordinatorLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnWork;

  @NonNull
  public final CalendarView calendarExp;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Same instance as getRoot(); bind never searches for it, so it can never be the missing view
   * that bind reports.
   */
  @NonNull
  public final DrawerLayout drawerDaily;

  @NonNull
  public final FrameLayout filterDailyFrame;

  /**
   * Looked up and null-checked like the visible views, so a layout without this Guideline also
   * fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconDowMore;

  @NonNull
  public final AppCompatImageView iconLogo;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Declared as plain View, so bind stores whatever view type carries this id without a cast and
   * cannot fail on its type.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final AppCompatImageView tabLayoutBg;

  @NonNull
  public final TextView tabText1;

  @NonNull
  public final TextView tabText2;

  @NonNull
  public final TextView tabText3;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRole;

  @NonNull
  public final TextView userTime;

  private FragmentDailyBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout appCoordinatorLayout, @NonNull AppBarLayout appbar,
      @NonNull Button btnWork, @NonNull CalendarView calendarExp,
      @NonNull CalendarLayout calendarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout contentLayout, @NonNull DrawerLayout drawerDaily,
      @NonNull FrameLayout filterDailyFrame, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconDowMore, @NonNull AppCompatImageView iconLogo,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchLayout, @NonNull View statusBar,
      @NonNull ConstraintLayout tabLayout, @NonNull AppCompatImageView tabLayoutBg,
      @NonNull TextView tabText1, @NonNull TextView tabText2, @NonNull TextView tabText3,
      @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle, @NonNull AppCompatImageView topBg,
      @NonNull ConstraintLayout userLayout, @NonNull TextView userName, @NonNull TextView userRole,
      @NonNull TextView userTime) {
    // Stores references only; no view is modified or attached here.
    this.rootView = rootView;
    this.appCoordinatorLayout = appCoordinatorLayout;
    this.appbar = appbar;
    this.btnWork = btnWork;
    this.calendarExp = calendarExp;
    this.calendarLayout = calendarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.drawerDaily = drawerDaily;
    this.filterDailyFrame = filterDailyFrame;
    this.guideline = guideline;
    this.iconDowMore = iconDowMore;
    this.iconLogo = iconLogo;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tabLayoutBg = tabLayoutBg;
    this.tabText1 = tabText1;
    this.tabText2 = tabText2;
    this.tabText3 = tabText3;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.topBg = topBg;
    this.userLayout = userLayout;
    this.userName = userName;
    this.userRole = userRole;
    this.userTime = userTime;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout params from a container and is left
    // unattached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true LayoutInflater returns
    // the parent instead of the inflated root, and bind must receive the root; the parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_daily, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.appCoordinatorLayout;
      // Searches the views below rootView for the id; the cast throws ClassCastException if that
      // id belongs to a view of another type.
      CoordinatorLayout appCoordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (appCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Each lookup repeats this pattern: id is set first so that a failure leaves it naming the
      // view that was not found.
      id = R.id.btnWork;
      Button btnWork = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnWork == null) {
        break missingId;
      }

      id = R.id.calendarExp;
      CalendarView calendarExp = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendarExp == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = (CalendarLayout) ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is taken as the drawer, so this step can neither fail nor
      // change id.
      DrawerLayout drawerDaily = (DrawerLayout) rootView;

      id = R.id.filterDailyFrame;
      FrameLayout filterDailyFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterDailyFrame == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconDowMore;
      AppCompatImageView iconDowMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconDowMore == null) {
        break missingId;
      }

      id = R.id.iconLogo;
      AppCompatImageView iconLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      ClassicsHeader refreshHeader = (ClassicsHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutBg;
      AppCompatImageView tabLayoutBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBg == null) {
        break missingId;
      }

      id = R.id.tabText1;
      TextView tabText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabText1 == null) {
        break missingId;
      }

      id = R.id.tabText2;
      TextView tabText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabText2 == null) {
        break missingId;
      }

      id = R.id.tabText3;
      TextView tabText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabText3 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.topBg;
      AppCompatImageView topBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ConstraintLayout userLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRole;
      TextView userRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      id = R.id.userTime;
      TextView userTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is passed both as the root and, via
      // drawerDaily, as the drawer field.
      return new FragmentDailyBinding((DrawerLayout) rootView, appCoordinatorLayout, appbar,
          btnWork, calendarExp, calendarLayout, collapsingToolbar, contentLayout, drawerDaily,
          filterDailyFrame, guideline, iconDowMore, iconLogo, refreshHeader, refreshLayout,
          searchLayout, statusBar, tabLayout, tabLayoutBg, tabText1, tabText2, tabText3, toolBar,
          toolBarTitle, topBg, userLayout, userName, userRole, userTime);
    }
    // Runs only after a break, so id holds the first missing view in lookup order; for example, if
    // appCoordinatorLayout and appbar exist but btnWork does not, id is R.id.btnWork and the later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never see a partly built binding; the message
    // ends with the resource name, of the form package:id/btnWork for the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
