/*
 * Binds the terminal detail edit layout, rooted in a ConstraintLayout, to five typed child views.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves each child ID
 * in turn and builds the binding only when all five are present. When one is missing it throws,
 * naming the first absent ID.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentTerminalDetailEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * childList and configList1 share the LinearLayout type, so the lookups alone cannot catch their
   * IDs being swapped in the layout.
   */
  @NonNull
  public final LinearLayout childList;

  @NonNull
  public final LinearLayout configList1;

  @NonNull
  public final TextView title1;

  /**
   * Typed as CardView, so the view under title1Unit must be a CardView or subclass, or the
   * lookup's implicit cast throws.
   */
  @NonNull
  public final CardView title1Unit;

  private FragmentTerminalDetailEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull LinearLayout childList,
      @NonNull LinearLayout configList1, @NonNull TextView title1, @NonNull CardView title1Unit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.childList = childList;
    this.configList1 = configList1;
    this.title1 = title1;
    this.title1Unit = title1Unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalDetailEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalDetailEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terminal_detail_edit_layout, parent, false);
    // Calling addView on the parent means a null parent is not allowed when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalDetailEditLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // The checks stop at the first null. For example, with childList missing, the lookups for
      // configList1, title1 and title1Unit never run.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.childList;
      LinearLayout childList = ViewBindings.findChildViewById(rootView, id);
      if (childList == null) {
        break missingId;
      }

      id = R.id.configList1;
      LinearLayout configList1 = ViewBindings.findChildViewById(rootView, id);
      if (configList1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title1Unit;
      CardView title1Unit = ViewBindings.findChildViewById(rootView, id);
      if (title1Unit == null) {
        break missingId;
      }

      // The root is cast directly, so the layout's top element must be a ConstraintLayout.
      return new FragmentTerminalDetailEditLayoutBinding((ConstraintLayout) rootView, btnSubmit,
          childList, configList1, title1, title1Unit);
    }
    // id still holds the ID that failed, because every assignment happens just before its own
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
