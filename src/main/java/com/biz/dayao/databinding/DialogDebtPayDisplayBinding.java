/*
 * Binds the dialog_debt_pay_display layout, a ConstraintLayout root with twelve required children:
 * an ImageView, two LinearLayouts, one EditText and eight TextViews. Both inflate overloads
 * inflate the layout and then hand the tree to bind. bind finds each child by id among the root's
 * descendants and passes them all to the private constructor. If any child is absent, no instance
 * is created and a NullPointerException names the first absent id. The twelve references are
 * final, so the holder stays bound to one view tree for its whole life.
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

public final class DialogDebtPayDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Declared as an EditText, so unlike the TextView fields it holds editable input that callers
   * can read through getText.
   */
  @NonNull
  public final EditText tvPayAmount;

  @NonNull
  public final TextView tvPayNotice;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the call at the end of bind. There, tvPayAmount is the eighth
   * child argument and the only EditText.
   */
  private DialogDebtPayDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutDesc, @NonNull TextView tvCommit, @NonNull TextView tvDebtAmount,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvPayAll, @NonNull EditText tvPayAmount,
      @NonNull TextView tvPayNotice, @NonNull TextView tvPerson, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutAmount = layoutAmount;
    this.layoutDesc = layoutDesc;
    this.tvCommit = tvCommit;
    this.tvDebtAmount = tvDebtAmount;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayAll = tvPayAll;
    this.tvPayAmount = tvPayAmount;
    this.tvPayNotice = tvPayNotice;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view to show for this dialog.
    return rootView;
  }

  @NonNull
  public static DialogDebtPayDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebtPayDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the ConstraintLayout root and
    // not the parent. The parent argument, when given, is used only to build matching layout
    // params.
    @NonNull View root = inflater.inflate(R.layout.dialog_debt_pay_display, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    // Because the view is added before binding, a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebtPayDisplayBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The twelve lookups run in field order, and the id in the variable at the moment of the break
    // is the one reported. If layoutDesc and tvPayNotice are both absent, control leaves at
    // layoutDesc, and tvPayNotice goes unreported until layoutDesc exists.
    missingId: {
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

      id = R.id.tvPerson;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type passes the id checks above and
      // then fails here with a ClassCastException.
      return new DialogDebtPayDisplayBinding((ConstraintLayout) rootView, ivClose, layoutAmount,
          layoutDesc, tvCommit, tvDebtAmount, tvOrderAmount, tvPayAll, tvPayAmount, tvPayNotice,
          tvPerson, tvTime, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows the view's
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
