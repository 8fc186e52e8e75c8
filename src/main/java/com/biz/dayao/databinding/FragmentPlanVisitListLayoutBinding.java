/*
 * Binds the fragment_plan_visit_list_layout layout: a ConstraintLayout root holding an
 * AppCompatImageView, a RecyclerView and two groups, each a LinearLayout plus TextViews. bind
 * resolves all nine children by id in declaration order. It returns an immutable holder only when
 * every one is present; otherwise it throws a NullPointerException naming the first that is not.
 * The inflate overloads just produce the root view and hand it to bind.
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

public final class FragmentPlanVisitListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconMoreFist;

  @NonNull
  public final RecyclerView list;

  /**
   * The first group's LinearLayout. Only this group has a title TextView; the second group has
   * just its two TextViews.
   */
  @NonNull
  public final LinearLayout progress1Layout;

  @NonNull
  public final TextView progress1One;

  @NonNull
  public final TextView progress1Title;

  @NonNull
  public final TextView progress1Two;

  /**
   * The second group's LinearLayout, bound alongside progress2One and progress2Two.
   */
  @NonNull
  public final LinearLayout progress2Layout;

  @NonNull
  public final TextView progress2One;

  @NonNull
  public final TextView progress2Two;

  private FragmentPlanVisitListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconMoreFist, @NonNull RecyclerView list,
      @NonNull LinearLayout progress1Layout, @NonNull TextView progress1One,
      @NonNull TextView progress1Title, @NonNull TextView progress1Two,
      @NonNull LinearLayout progress2Layout, @NonNull TextView progress2One,
      @NonNull TextView progress2Two) {
    this.rootView = rootView;
    this.iconMoreFist = iconMoreFist;
    this.list = list;
    this.progress1Layout = progress1Layout;
    this.progress1One = progress1One;
    this.progress1Title = progress1Title;
    this.progress1Two = progress1Two;
    this.progress2Layout = progress2Layout;
    this.progress2One = progress2One;
    this.progress2Two = progress2Two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanVisitListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where and how the root is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanVisitListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own ConstraintLayout rather than
    // parent. Returning parent would break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_plan_visit_list_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanVisitListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it at the first failure. For example, if
    // progress1Title is missing, the exception names progress1Title, and progress1Two through
    // progress2Two are never searched.
    missingId: {
      id = R.id.iconMoreFist;
      AppCompatImageView iconMoreFist = ViewBindings.findChildViewById(rootView, id);
      if (iconMoreFist == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // From here on the lookups run through the first group, then the second, in the same order
      // as the constructor parameters.
      id = R.id.progress1Layout;
      LinearLayout progress1Layout = ViewBindings.findChildViewById(rootView, id);
      if (progress1Layout == null) {
        break missingId;
      }

      id = R.id.progress1One;
      TextView progress1One = ViewBindings.findChildViewById(rootView, id);
      if (progress1One == null) {
        break missingId;
      }

      id = R.id.progress1Title;
      TextView progress1Title = ViewBindings.findChildViewById(rootView, id);
      if (progress1Title == null) {
        break missingId;
      }

      id = R.id.progress1Two;
      TextView progress1Two = ViewBindings.findChildViewById(rootView, id);
      if (progress1Two == null) {
        break missingId;
      }

      id = R.id.progress2Layout;
      LinearLayout progress2Layout = ViewBindings.findChildViewById(rootView, id);
      if (progress2Layout == null) {
        break missingId;
      }

      id = R.id.progress2One;
      TextView progress2One = ViewBindings.findChildViewById(rootView, id);
      if (progress2One == null) {
        break missingId;
      }

      id = R.id.progress2Two;
      TextView progress2Two = ViewBindings.findChildViewById(rootView, id);
      if (progress2Two == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top element is a ConstraintLayout.
      return new FragmentPlanVisitListLayoutBinding((ConstraintLayout) rootView, iconMoreFist, list,
          progress1Layout, progress1One, progress1Title, progress1Two, progress2Layout, progress2One,
          progress2Two);
    }
    // Reached only via a break, so the name here always belongs to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
