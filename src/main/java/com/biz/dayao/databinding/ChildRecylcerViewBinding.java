/*
 * Exposes the child_recylcer_view layout as typed fields: a ConstraintLayout root, an rvList
 * RecyclerView, and title and titleUnit TextViews. inflate turns the layout into views, and bind
 * resolves the three children in a fixed order. bind constructs the binding only when all three
 * are found, and throws on the first one missing. The fields are final and set once.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildRecylcerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleUnit;

  /**
   * Private constructor; bind is its only caller, and bind passes only non-null views.
   */
  private ChildRecylcerViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView title, @NonNull TextView titleUnit) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.title = title;
    this.titleUnit = titleUnit;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildRecylcerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and has no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildRecylcerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false on purpose. The parent, if any, shapes layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.child_recylcer_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildRecylcerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rvList;
      // rvList is looked up first, so it is the one reported when it and later children are all
      // missing.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleUnit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ChildRecylcerViewBinding((ConstraintLayout) rootView, rvList, title, titleUnit);
    }
    // id names the failed lookup. For example, if rvList and title are present but titleUnit is
    // not, the message reports R.id.titleUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
