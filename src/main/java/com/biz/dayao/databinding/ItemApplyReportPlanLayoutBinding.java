/*
 * Binds the item_apply_report_plan_layout layout, a CardView with eight required children: text
 * views for titles, data, status and time, a MaterialCardView, a plain View, and a nested
 * CardView. Either inflate overload creates the views and hands the root to bind. bind looks up
 * the children in field order and throws a NullPointerException naming the first id not found.
 * Otherwise it returns an instance whose final fields point at those views for as long as it is
 * kept.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemApplyReportPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView applyData;

  @NonNull
  public final TextView applyTitle;

  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView titleUnit;

  private ItemApplyReportPlanLayoutBinding(@NonNull CardView rootView, @NonNull TextView applyData,
      @NonNull TextView applyTitle, @NonNull MaterialCardView cardStatus, @NonNull View line,
      @NonNull TextView textStatus, @NonNull TextView time, @NonNull TextView title,
      @NonNull CardView titleUnit) {
    this.rootView = rootView;
    this.applyData = applyData;
    this.applyTitle = applyTitle;
    this.cardStatus = cardStatus;
    this.line = line;
    this.textStatus = textStatus;
    this.time = time;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyReportPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container to build layout params from and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyReportPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root, which bind needs; attaching follows
    // only when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_apply_report_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyReportPlanLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves id on the first view not found, and the code
    // after the block reports it.
    missingId: {
      id = R.id.applyData;
      TextView applyData = ViewBindings.findChildViewById(rootView, id);
      if (applyData == null) {
        break missingId;
      }

      id = R.id.applyTitle;
      TextView applyTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyTitle == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view class carrying this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleUnit;
      CardView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      // All eight children exist; the cast requires a CardView root and throws ClassCastException
      // otherwise.
      return new ItemApplyReportPlanLayoutBinding((CardView) rootView, applyData, applyTitle,
          cardStatus, line, textStatus, time, title, titleUnit);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
