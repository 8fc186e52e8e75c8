/*
 * Binds the fragment_visit_error_submit_layout layout, rooted at a ConstraintLayout, to typed
 * fields for btnSubmit, a configList container, an editDesc input and the type and description
 * labels. inflate builds the tree and hands its root to bind. bind finds all eight views by id
 * before the binding is constructed, and the first absent one ends bind with a
 * NullPointerException naming its resource.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitErrorSubmitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout configList;

  /**
   * The only field declared as EditText. editType, despite its name, is a plain TextView.
   */
  @NonNull
  public final EditText editDesc;

  @NonNull
  public final TextView editType;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView titleDescUnit;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final TextView titleTypeUnit;

  /**
   * Private, so only bind creates instances, and it does so only after checking every view for
   * null.
   */
  private FragmentVisitErrorSubmitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull LinearLayout configList, @NonNull EditText editDesc,
      @NonNull TextView editType, @NonNull TextView titleDesc, @NonNull TextView titleDescUnit,
      @NonNull TextView titleType, @NonNull TextView titleTypeUnit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.configList = configList;
    this.editDesc = editDesc;
    this.editType = editType;
    this.titleDesc = titleDesc;
    this.titleDescUnit = titleDescUnit;
    this.titleType = titleType;
    this.titleTypeUnit = titleTypeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitErrorSubmitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitErrorSubmitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind while still taking layout
    // params from a given parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_visit_error_submit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitErrorSubmitLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The views are searched in field order, starting with btnSubmit. The first null breaks out
      // with id still holding that view's id.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.editDesc;
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.editType;
      TextView editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.titleDescUnit;
      TextView titleDescUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleDescUnit == null) {
        break missingId;
      }

      id = R.id.titleType;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.titleTypeUnit;
      TextView titleTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeUnit == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, otherwise it throws ClassCastException
      // after all eight lookups have succeeded.
      return new FragmentVisitErrorSubmitLayoutBinding((ConstraintLayout) rootView, btnSubmit,
          configList, editDesc, editType, titleDesc, titleDescUnit, titleType, titleTypeUnit);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
