/*
 * Binds the fifteen views of R.layout.fragment_approval_apply_edit_layout to final fields on a
 * ConstraintLayout root. The inflate overloads build the view tree and hand it to bind. bind looks
 * up each child by id in the constructor's parameter order and stops at the first one that is
 * absent. In that case it throws a NullPointerException carrying that view's resource name, so a
 * binding exists only when every field holds a view. Callers use the fields directly after inflate
 * or bind returns.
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

public final class FragmentApprovalApplyEditLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is taken from a cast of the inflated root, so the layout's top
   * element must be a ConstraintLayout or bind throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyData;

  @NonNull
  public final TextView applyDataTitle;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView applyTimeTitle;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout configImageList;

  @NonNull
  public final LinearLayout configUserList;

  /**
   * Each of titleImage, titleProduct and titleUser has a CardView field with the same name plus
   * Unit. Each of the six is looked up separately, so a missing card is reported even when its
   * TextView is present.
   */
  @NonNull
  public final TextView titleImage;

  @NonNull
  public final CardView titleImageUnit;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final CardView titleProductUnit;

  @NonNull
  public final TextView titleUser;

  @NonNull
  public final CardView titleUserUnit;

  /**
   * The constructor is private, so only bind creates instances. It takes fifteen views plus the
   * root in the same order that bind looks them up, and each is stored as given, so the fields
   * point at the live views in the tree.
   */
  private FragmentApprovalApplyEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyData, @NonNull TextView applyDataTitle, @NonNull TextView applyTime,
      @NonNull TextView applyTimeTitle, @NonNull LinearLayout bottomLayout,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit,
      @NonNull LinearLayout configImageList, @NonNull LinearLayout configUserList,
      @NonNull TextView titleImage, @NonNull CardView titleImageUnit,
      @NonNull TextView titleProduct, @NonNull CardView titleProductUnit,
      @NonNull TextView titleUser, @NonNull CardView titleUserUnit) {
    this.rootView = rootView;
    this.applyData = applyData;
    this.applyDataTitle = applyDataTitle;
    this.applyTime = applyTime;
    this.applyTimeTitle = applyTimeTitle;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.configImageList = configImageList;
    this.configUserList = configUserList;
    this.titleImage = titleImage;
    this.titleImageUnit = titleImageUnit;
    this.titleProduct = titleProduct;
    this.titleProductUnit = titleProductUnit;
    this.titleUser = titleUser;
    this.titleUserUnit = titleUserUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovalApplyEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so no container supplies layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalApplyEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent. The parent is still passed so it can provide the root's layout params.
    View root = inflater.inflate(R.layout.fragment_approval_apply_edit_layout, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so
    // callers that attach must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as every required id exists under rootView. A
   * tree missing, say, both applyTime and titleUser reports only applyTime, because it is looked
   * up first.
   */
  @NonNull
  public static FragmentApprovalApplyEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks out of this block with id set to that view's id, and execution goes
    // on to the exception below.
    missingId: {
      id = R.id.applyData;
      TextView applyData = ViewBindings.findChildViewById(rootView, id);
      if (applyData == null) {
        break missingId;
      }

      id = R.id.applyDataTitle;
      TextView applyDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyDataTitle == null) {
        break missingId;
      }

      id = R.id.applyTime;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.applyTimeTitle;
      TextView applyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeTitle == null) {
        break missingId;
      }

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

      id = R.id.configImageList;
      LinearLayout configImageList = ViewBindings.findChildViewById(rootView, id);
      if (configImageList == null) {
        break missingId;
      }

      id = R.id.configUserList;
      LinearLayout configUserList = ViewBindings.findChildViewById(rootView, id);
      if (configUserList == null) {
        break missingId;
      }

      id = R.id.titleImage;
      TextView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleImageUnit;
      CardView titleImageUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleImageUnit == null) {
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

      id = R.id.titleUser;
      TextView titleUser = ViewBindings.findChildViewById(rootView, id);
      if (titleUser == null) {
        break missingId;
      }

      id = R.id.titleUserUnit;
      CardView titleUserUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUserUnit == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is cast here, so a wrong root
      // type shows up as a ClassCastException only when no view is missing.
      return new FragmentApprovalApplyEditLayoutBinding((ConstraintLayout) rootView, applyData,
          applyDataTitle, applyTime, applyTimeTitle, bottomLayout, btnCancel, btnSubmit,
          configImageList, configUserList, titleImage, titleImageUnit, titleProduct,
          titleProductUnit, titleUser, titleUserUnit);
    }
    // Turns the int id into a name of the form package:id/titleUserUnit, so the message points at
    // the layout element instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
