/*
 * Binds the views of R.layout.fragment_apply_edit_layout to final fields on a ConstraintLayout
 * root. The inflate overloads produce the tree and call bind. bind looks up seven children by id,
 * one after another, and creates the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first missing resource. After construction every field refers to
 * a live view in the tree.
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

public final class FragmentApplyEditLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the inflated root to ConstraintLayout, so any other top
   * element causes a ClassCastException.
   */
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
  public final LinearLayout configList;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final CardView titleProductUnit;

  /**
   * The constructor is private so that bind, which checks every view first, is the only way to
   * create an instance.
   */
  private FragmentApplyEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnCancel, @NonNull TextView btnSubmit,
      @NonNull CardView cardProduct, @NonNull LinearLayout configList,
      @NonNull TextView titleProduct, @NonNull CardView titleProductUnit) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cardProduct = cardProduct;
    this.configList = configList;
    this.titleProduct = titleProduct;
    this.titleProductUnit = titleProductUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so no container applies layout params to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns this layout's root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_apply_edit_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the constructor's parameter order, and only the first missing view is reported,
   * even if later ones are also absent.
   */
  @NonNull
  public static FragmentApplyEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control reaches the code after this labeled block only through a break, with id holding the
    // view that was not found.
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
      // cardProduct and titleProductUnit are both CardView and are looked up separately, so either
      // one can be the reported missing view.
      CardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.titleProductUnit;
      CardView titleProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleProductUnit == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new FragmentApplyEditLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          btnCancel, btnSubmit, cardProduct, configList, titleProduct, titleProductUnit);
    }
    // Converts the int id into a readable name, such as package:id/btnSubmit, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
