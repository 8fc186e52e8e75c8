/*
 * Binds a visit-step list row: a LinearLayout root with two image views, a StarProgressBar and two
 * text views. Both inflate overloads build the row and then call bind, which is also usable on an
 * existing root. bind finds five children by id in a fixed order and returns a binding only when
 * all exist; a missing child stops the search and throws with that id's name. The fields are
 * final, so one binding keeps the same five views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.StarProgressBar;

/**
 * View binding for R.layout.item_visit_step_list_layout.
 */
public final class ItemVisitStepListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as StarProgressBar, so the element with this id must be that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final StarProgressBar starBar;

  @NonNull
  public final TextView status;

  @NonNull
  public final AppCompatImageView statusCompleteIcon;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, once every lookup has returned a view, so no argument is null.
   */
  private ItemVisitStepListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull StarProgressBar starBar, @NonNull TextView status,
      @NonNull AppCompatImageView statusCompleteIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.starBar = starBar;
    this.status = status;
    this.statusCompleteIcon = statusCompleteIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitStepListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row comes back unattached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitStepListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this row, not the parent; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.item_visit_step_list_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitStepListLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // Order is icon, starBar, status, statusCompleteIcon, title. If starBar is missing the search
    // stops there, so status, statusCompleteIcon and title are never looked up and the message
    // names starBar.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarProgressBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusCompleteIcon;
      AppCompatImageView statusCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusCompleteIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast still requires a LinearLayout root.
      return new ItemVisitStepListLayoutBinding((LinearLayout) rootView, icon, starBar, status,
          statusCompleteIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
