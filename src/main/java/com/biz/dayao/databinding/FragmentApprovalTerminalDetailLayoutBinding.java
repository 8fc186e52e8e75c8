/*
 * Holds typed references to the views of the approval terminal detail layout, so callers need no
 * view lookups of their own. Either inflate method creates the layout and hands its root to bind.
 * bind looks up seventeen child views by ID in a fixed order and passes them, with the root, to
 * the private constructor. Because bind throws on the first missing child, an instance exists only
 * when every field is non-null. Callers then reach the root through getRoot and the children
 * through the public fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentApprovalTerminalDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind fills it by
   * casting the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardDetail1;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final LinearLayout configList1;

  @NonNull
  public final LinearLayout lineList;

  @NonNull
  public final TextView managerUser;

  @NonNull
  public final TextView title1;

  @NonNull
  public final CardView title1Unit;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final CardView titleProductUnit;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way to get an instance. It stores the arguments as given and
   * checks nothing, relying on bind to have already rejected nulls.
   */
  private FragmentApprovalTerminalDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout bottomLayout, @NonNull TextView btnCancel,
      @NonNull TextView btnSubmit, @NonNull CardView cardDetail1, @NonNull CardView cardProduct,
      @NonNull CardView cardUser, @NonNull LinearLayout configList,
      @NonNull LinearLayout configList1, @NonNull LinearLayout lineList,
      @NonNull TextView managerUser, @NonNull TextView title1, @NonNull CardView title1Unit,
      @NonNull TextView titleProduct, @NonNull CardView titleProductUnit,
      @NonNull AppCompatImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.address = address;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cardDetail1 = cardDetail1;
    this.cardProduct = cardProduct;
    this.cardUser = cardUser;
    this.configList = configList;
    this.configList1 = configList1;
    this.lineList = lineList;
    this.managerUser = managerUser;
    this.title1 = title1;
    this.title1Unit = title1Unit;
    this.titleProduct = titleProduct;
    this.titleProductUnit = titleProductUnit;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Returns the same root object on every call, the one bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container supplies layout params for the
   * root. This suits callers that add the view themselves.
   */
  @NonNull
  public static FragmentApprovalTerminalDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovalTerminalDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and false so the
    // inflater does not attach it. Attaching happens below instead, which lets bind run on the
    // inflated root rather than on the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_approval_terminal_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovalTerminalDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID in id before its lookup, so a break always leaves id naming the view
    // that was not found. Every lookup after it is skipped.
    missingId: {
      id = R.id.address;
      // Searches the children of rootView for the ID. A null result means the layout lacks this
      // required view.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      id = R.id.cardDetail1;
      CardView cardDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (cardDetail1 == null) {
        break missingId;
      }

      id = R.id.cardProduct;
      CardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.cardUser;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.configList1;
      LinearLayout configList1 = ViewBindings.findChildViewById(rootView, id);
      if (configList1 == null) {
        break missingId;
      }

      id = R.id.lineList;
      LinearLayout lineList = ViewBindings.findChildViewById(rootView, id);
      if (lineList == null) {
        break missingId;
      }

      id = R.id.managerUser;
      TextView managerUser = ViewBindings.findChildViewById(rootView, id);
      if (managerUser == null) {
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

      id = R.id.userIcon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentApprovalTerminalDetailLayoutBinding((ConstraintLayout) rootView, address,
          bottomLayout, btnCancel, btnSubmit, cardDetail1, cardProduct, cardUser, configList,
          configList1, lineList, managerUser, title1, title1Unit, titleProduct, titleProductUnit,
          userIcon, userName);
    }
    // Example: if the layout holds every view up to cardProduct but has no cardUser, id is
    // R.id.cardUser here and the message ends with that ID's resource name. Views after cardUser
    // are never searched, so only the first gap is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
