/*
 * Binds the fragment_visit_his_layout tree to typed fields: a root ConstraintLayout plus
 * filterTime, list and searchLayout. Either inflate overload builds the tree and hands it to bind,
 * or callers can pass an existing tree to bind directly. bind resolves each child once and throws
 * if one is absent, so the private constructor only ever receives non-null views.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitHisLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterTime;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchLayout;

  private FragmentVisitHisLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterTime, @NonNull RecyclerView list,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.filterTime = filterTime;
    this.list = list;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root instance passed to the constructor, the same one on every call; nothing is
    // looked up again.
    return rootView;
  }

  @NonNull
  public static FragmentVisitHisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitHisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the parent supply layout params. Calling this with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_visit_his_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitHisLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filterTime;
      TextView filterTime = ViewBindings.findChildViewById(rootView, id);
      if (filterTime == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new FragmentVisitHisLayoutBinding((ConstraintLayout) rootView, filterTime, list,
          searchLayout);
    }
    // This is reached only by a break. For example, if filterTime resolves but list does not, id
    // is still R.id.list, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
