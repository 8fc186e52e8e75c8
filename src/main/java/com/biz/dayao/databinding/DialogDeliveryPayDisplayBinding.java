/*
 * Wraps the dialog_delivery_pay_display layout and exposes its thirteen identified child views as
 * typed public fields, alongside the ConstraintLayout root. Callers either use an inflate
 * overload, which inflates the layout and hands the result to bind, or call bind directly on a
 * view tree they already have. bind resolves every required child before construction, so an
 * instance exists only when all thirteen views were found. Otherwise it throws, naming the first
 * id it could not find.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class DialogDeliveryPayDisplayBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. Its ConstraintLayout type comes from the cast in bind,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDebtAmount;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPayAll;

  /**
   * Declared as an EditText despite its tv prefix, so callers can read and change entered text
   * through it. A view of another type under this id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final EditText tvPayAmount;

  @NonNull
  public final TextView tvPayNotice;

  @NonNull
  public final TextView tvPayZero;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. It just stores the views bind already
   * found, without checking them again.
   */
  private DialogDeliveryPayDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemark, @NonNull ImageView ivClose, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutDesc, @NonNull TextView tvCommit,
      @NonNull TextView tvDebtAmount, @NonNull TextView tvOrderAmount, @NonNull TextView tvPayAll,
      @NonNull EditText tvPayAmount, @NonNull TextView tvPayNotice, @NonNull TextView tvPayZero,
      @NonNull TextView tvPerson, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.layoutAmount = layoutAmount;
    this.layoutDesc = layoutDesc;
    this.tvCommit = tvCommit;
    this.tvDebtAmount = tvDebtAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayAll = tvPayAll;
    this.tvPayAmount = tvPayAmount;
    this.tvPayNotice = tvPayNotice;
    this.tvPayZero = tvPayZero;
    this.tvPerson = tvPerson;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryPayDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryPayDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout parameters and returns the layout's own top view; attaching with true would return
    // parent instead and break the bind call below.
    View root = inflater.inflate(R.layout.dialog_delivery_pay_display, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryPayDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the view that
    // failed. Lookups stop at the first gap: if both ivClose and tvTitle were absent, only ivClose
    // is reported.
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutDesc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvDebtAmount;
      TextView tvDebtAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPayAll;
      TextView tvPayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAll == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      EditText tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayNotice;
      TextView tvPayNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNotice == null) {
        break missingId;
      }

      id = R.id.tvPayZero;
      TextView tvPayZero = ViewBindings.findChildViewById(rootView, id);
      if (tvPayZero == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the passed view itself
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new DialogDeliveryPayDisplayBinding((ConstraintLayout) rootView, etRemark, ivClose,
          layoutAmount, layoutDesc, tvCommit, tvDebtAmount, tvOrderAmount, tvPayAll, tvPayAmount,
          tvPayNotice, tvPayZero, tvPerson, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // shows which view the layout lacks, e.g. one ending in id/tvPayNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
