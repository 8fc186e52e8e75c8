/*
 * Binds the views of the fragment_daily_task_list_layout layout, rooted at a ConstraintLayout, to
 * six typed public fields. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by id and creates the binding only when all are present; otherwise it throws
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentDailyTaskListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTaskList;

  @NonNull
  public final AppCompatImageView iconMoreFist;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout progress1Layout;

  @NonNull
  public final TextView progress1One;

  @NonNull
  public final TextView progress1Two;

  /**
   * Only bind calls this, after confirming each view is non-null, so none of the fields is ever
   * null.
   */
  private FragmentDailyTaskListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnTaskList, @NonNull AppCompatImageView iconMoreFist,
      @NonNull RecyclerView list, @NonNull LinearLayout progress1Layout,
      @NonNull TextView progress1One, @NonNull TextView progress1Two) {
    this.rootView = rootView;
    this.btnTaskList = btnTaskList;
    this.iconMoreFist = iconMoreFist;
    this.list = list;
    this.progress1Layout = progress1Layout;
    this.progress1One = progress1One;
    this.progress1Two = progress1Two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root, not the parent,
    // then attaches by hand if asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_daily_task_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyTaskListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first, here
      // starting with btnTaskList, is reported.
      id = R.id.btnTaskList;
      TextView btnTaskList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTaskList == null) {
        break missingId;
      }

      id = R.id.iconMoreFist;
      AppCompatImageView iconMoreFist = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMoreFist == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress1Layout;
      LinearLayout progress1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progress1Layout == null) {
        break missingId;
      }

      id = R.id.progress1One;
      TextView progress1One = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progress1One == null) {
        break missingId;
      }

      id = R.id.progress1Two;
      TextView progress1Two = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progress1Two == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root is another type would throw
      // ClassCastException here, after all child lookups passed.
      return new FragmentDailyTaskListLayoutBinding((ConstraintLayout) rootView, btnTaskList,
          iconMoreFist, list, progress1Layout, progress1One, progress1Two);
    }
    // id is the last value set before the break, for example R.id.list if btnTaskList and
    // iconMoreFist were found but list was not; it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
