/*
 * Binds the fragment_freezer_put_layout layout, rooted in a ConstraintLayout, to typed references
 * for seven child views, including two CardView and two LinearLayout containers. Callers either
 * inflate through an inflate overload, which forwards to bind, or pass an existing view tree to
 * bind directly. Either way the returned object holds final references to the views of that one
 * tree.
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

public final class FragmentFreezerPutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final LinearLayout configList1;

  @NonNull
  public final TextView title1;

  @NonNull
  public final CardView title1Unit;

  /**
   * Takes views that are already resolved and non-null; bind is the only caller.
   */
  private FragmentFreezerPutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnCancel, @NonNull TextView btnSubmit,
      @NonNull CardView cardProduct, @NonNull LinearLayout configList1, @NonNull TextView title1,
      @NonNull CardView title1Unit) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cardProduct = cardProduct;
    this.configList1 = configList1;
    this.title1 = title1;
    this.title1Unit = title1Unit;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created without container layout parameters and left
   * unattached.
   */
  @NonNull
  public static FragmentFreezerPutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezerPutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachment is handled on the next lines so
    // the binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_freezer_put_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven IDs from bottomLayout through title1Unit and throws NullPointerException with
   * the resource name of the first one no view under rootView carries. For example, if only
   * configList1 is absent, the first four lookups succeed and the message names configList1.
   */
  @NonNull
  public static FragmentFreezerPutLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardProduct;
      CardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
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

      return new FragmentFreezerPutLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          btnCancel, btnSubmit, cardProduct, configList1, title1, title1Unit);
    }
    // id holds the last ID assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
