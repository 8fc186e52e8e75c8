/*
 * Holds the views of the visit-step plan item layout: a LinearLayout root with time, title and
 * user TextViews. Callers read these as fields instead of looking them up again. Both inflate
 * overloads end in bind. bind finds each child by id and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.item_visit_step_plan_layout.
 */
public final class ItemVisitStepPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView user;

  private ItemVisitStepPlanLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView user) {
    this.rootView = rootView;
    this.time = time;
    this.title = title;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitStepPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitStepPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. LayoutInflater returns the
    // parent, not the layout root, when it attaches, so this keeps bind working on the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_visit_step_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitStepPlanLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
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

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; any other root type fails this cast.
      return new ItemVisitStepPlanLayoutBinding((LinearLayout) rootView, time, title, user);
    }
    // Turns the numeric id into its resource name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
