/*
 * Binds the item_visit_cross_selling_good_his_layout layout. inflate creates the view tree under a
 * CardView root, and bind collects iconTime, time, timeTitle and title by id. The binding exists
 * only once all four are found, so the public fields are never null.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemVisitCrossSellingGoodHisLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView iconTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each child has passed its null check.
   */
  private ItemVisitCrossSellingGoodHisLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView iconTime, @NonNull TextView time, @NonNull TextView timeTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.iconTime = iconTime;
    this.time = time;
    this.timeTitle = timeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitCrossSellingGoodHisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params from the root's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitCrossSellingGoodHisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so the result is always the inflated root, while a non-null
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.item_visit_cross_selling_good_his_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitCrossSellingGoodHisLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checked in order iconTime, time, timeTitle, title; the first missing one is the one
      // reported.
      id = R.id.iconTime;
      AppCompatImageView iconTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast.
      return new ItemVisitCrossSellingGoodHisLayoutBinding((CardView) rootView, iconTime, time,
          timeTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
