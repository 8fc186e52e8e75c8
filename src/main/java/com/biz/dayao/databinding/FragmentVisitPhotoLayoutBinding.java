/*
 * Binds the fragment_visit_photo_layout tree to a ConstraintLayout root and twelve typed children:
 * six TextViews, two LinearLayouts, two AppCompatImageViews, a RecyclerView and a
 * NestedScrollView. Both inflate overloads funnel into bind, which can also wrap an existing tree.
 * bind looks each id up once, in declaration order, and the binding holds only references to the
 * views it found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout configBottomList;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final TextView editType;

  @NonNull
  public final AppCompatImageView iconArrow;

  @NonNull
  public final AppCompatImageView iconTitle;

  @NonNull
  public final RecyclerView leftList;

  /**
   * scroll is a NestedScrollView. bind resolves ids anywhere under rootView, so children placed
   * inside scroll are still found.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final TextView titleTypeUnit;

  @NonNull
  public final TextView titleUnit;

  private FragmentVisitPhotoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull LinearLayout configBottomList,
      @NonNull LinearLayout configList, @NonNull TextView editType,
      @NonNull AppCompatImageView iconArrow, @NonNull AppCompatImageView iconTitle,
      @NonNull RecyclerView leftList, @NonNull NestedScrollView scroll, @NonNull TextView title,
      @NonNull TextView titleType, @NonNull TextView titleTypeUnit, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.configBottomList = configBottomList;
    this.configList = configList;
    this.editType = editType;
    this.iconArrow = iconArrow;
    this.iconTitle = iconTitle;
    this.leftList = leftList;
    this.scroll = scroll;
    this.title = title;
    this.titleType = titleType;
    this.titleTypeUnit = titleTypeUnit;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here together with the addView below means attaching happens after inflation,
    // and only when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visit_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitPhotoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the failed view. Moving
    // the assignment after the lookup would report the previous id instead.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.configBottomList;
      LinearLayout configBottomList = ViewBindings.findChildViewById(rootView, id);
      if (configBottomList == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.editType;
      TextView editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      AppCompatImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.leftList;
      RecyclerView leftList = ViewBindings.findChildViewById(rootView, id);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleType;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.titleTypeUnit;
      TextView titleTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeUnit == null) {
        break missingId;
      }

      id = R.id.titleUnit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; any other root element type throws ClassCastException.
      return new FragmentVisitPhotoLayoutBinding((ConstraintLayout) rootView, btnSubmit,
          configBottomList, configList, editType, iconArrow, iconTitle, leftList, scroll, title,
          titleType, titleTypeUnit, titleUnit);
    }
    // If iconArrow is absent, id is R.id.iconArrow and the four views found before it are dropped;
    // no partial binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns a package:type/entry string, which is appended to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
