/*
 * Binds the item_apply_report_layout layout, a CardView whose eleven required children are text
 * views for titles, data, times and status, a MaterialCardView, a plain View named line, and a
 * nested CardView. inflate creates the views and delegates to bind, which finds each child by id
 * in field order. If every child exists, the constructor stores them with the root in final
 * fields. Otherwise bind stops at the first missing id and throws with that id's resource name.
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

public final class ItemApplyReportLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView applyData;

  @NonNull
  public final TextView applyDataTitle;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView applyTimeTitle;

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

  private ItemApplyReportLayoutBinding(@NonNull CardView rootView, @NonNull TextView applyData,
      @NonNull TextView applyDataTitle, @NonNull TextView applyTime,
      @NonNull TextView applyTimeTitle, @NonNull TextView applyTitle,
      @NonNull MaterialCardView cardStatus, @NonNull View line, @NonNull TextView textStatus,
      @NonNull TextView time, @NonNull TextView title, @NonNull CardView titleUnit) {
    this.rootView = rootView;
    this.applyData = applyData;
    this.applyDataTitle = applyDataTitle;
    this.applyTime = applyTime;
    this.applyTimeTitle = applyTimeTitle;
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
  public static ItemApplyReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; passing parent
    // still lets the root's layout attributes be applied.
    View root = inflater.inflate(R.layout.item_apply_report_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow; every one must succeed, and each assigns id first so the error path
    // after this block knows which one failed.
    missingId: {
      id = R.id.applyData;
      TextView applyData = ViewBindings.findChildViewById(rootView, id);
      if (applyData == null) {
        break missingId;
      }

      id = R.id.applyDataTitle;
      TextView applyDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyDataTitle == null) {
        break missingId;
      }

      id = R.id.applyTime;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.applyTimeTitle;
      TextView applyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeTitle == null) {
        break missingId;
      }

      id = R.id.applyTitle;
      TextView applyTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyTitle == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      // cardStatus must be a MaterialCardView; a view of another type with this id fails the cast
      // at assignment.
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view class with this id satisfies the lookup.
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

      // The root must be a CardView; the cast throws ClassCastException otherwise.
      return new ItemApplyReportLayoutBinding((CardView) rootView, applyData, applyDataTitle,
          applyTime, applyTimeTitle, applyTitle, cardStatus, line, textStatus, time, title,
          titleUnit);
    }
    // Example: a layout without R.id.time passes the first eight checks, breaks at time, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
