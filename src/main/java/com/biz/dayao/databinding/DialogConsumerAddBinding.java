/*
 * Binds the dialog_consumer_add layout, whose LinearLayout root holds fourteen required children:
 * three EditTexts, one ImageView, two nested LinearLayouts, a RadioGroup with two RadioButtons,
 * and five TextViews. Callers get an instance from one of the two inflate overloads or from bind
 * on an existing tree. Both paths run through bind, which finds each child by id and passes them
 * all to the private constructor. Lookups search the root's descendants and not just its direct
 * children, so views nested inside layoutOther, layoutTerminal or radioGroup are found and exposed
 * alongside their containers. Once built, the binding's references never change.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class DialogConsumerAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtherRemark;

  @NonNull
  public final EditText etOtherSession;

  @NonNull
  public final EditText etTerminalRemark;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutTerminal;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbTerminal;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvOtherAddress;

  @NonNull
  public final TextView tvOtherTime;

  @NonNull
  public final TextView tvTerminalName;

  @NonNull
  public final TextView tvTerminalTime;

  private DialogConsumerAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOtherRemark, @NonNull EditText etOtherSession,
      @NonNull EditText etTerminalRemark, @NonNull ImageView ivLocation,
      @NonNull LinearLayout layoutOther, @NonNull LinearLayout layoutTerminal,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbTerminal, @NonNull TextView tvCommit,
      @NonNull TextView tvOtherAddress, @NonNull TextView tvOtherTime,
      @NonNull TextView tvTerminalName, @NonNull TextView tvTerminalTime) {
    this.rootView = rootView;
    this.etOtherRemark = etOtherRemark;
    this.etOtherSession = etOtherSession;
    this.etTerminalRemark = etTerminalRemark;
    this.ivLocation = ivLocation;
    this.layoutOther = layoutOther;
    this.layoutTerminal = layoutTerminal;
    this.radioGroup = radioGroup;
    this.rbOther = rbOther;
    this.rbTerminal = rbTerminal;
    this.tvCommit = tvCommit;
    this.tvOtherAddress = tvOtherAddress;
    this.tvOtherTime = tvOtherTime;
    this.tvTerminalName = tvTerminalName;
    this.tvTerminalTime = tvTerminalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so getRoot is the view to put on screen.
    return rootView;
  }

  @NonNull
  public static DialogConsumerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from. The root's own
    // layout_width and layout_height values then come into play only once a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout's own root rather
    // than the parent. The parent argument is still used to create matching layout params.
    @NonNull View root = inflater.inflate(R.layout.dialog_consumer_add, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call below
    // throws a NullPointerException. The view is added before binding, so a later bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsumerAddBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The checks follow a fixed order that matches the field order. If rbOther and tvCommit were
    // both absent, control would leave at rbOther, and the message would name only that id,
    // leaving tvCommit to be found on the next failure.
    missingId: {
      id = R.id.etOtherRemark;
      EditText etOtherRemark = ViewBindings.findChildViewById(rootView, id);
      if (etOtherRemark == null) {
        break missingId;
      }

      id = R.id.etOtherSession;
      EditText etOtherSession = ViewBindings.findChildViewById(rootView, id);
      if (etOtherSession == null) {
        break missingId;
      }

      id = R.id.etTerminalRemark;
      EditText etTerminalRemark = ViewBindings.findChildViewById(rootView, id);
      if (etTerminalRemark == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layoutTerminal;
      LinearLayout layoutTerminal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerminal == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbTerminal;
      RadioButton rbTerminal = ViewBindings.findChildViewById(rootView, id);
      if (rbTerminal == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvOtherAddress;
      TextView tvOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAddress == null) {
        break missingId;
      }

      id = R.id.tvOtherTime;
      TextView tvOtherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTime == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      id = R.id.tvTerminalTime;
      TextView tvTerminalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalTime == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout. A root of another type passes every id
      // check above and then throws a ClassCastException here instead of the missing-view error.
      return new DialogConsumerAddBinding((LinearLayout) rootView, etOtherRemark, etOtherSession,
          etTerminalRemark, ivLocation, layoutOther, layoutTerminal, radioGroup, rbOther, rbTerminal,
          tvCommit, tvOtherAddress, tvOtherTime, tvTerminalName, tvTerminalTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message. An id unknown to these resources would throw a Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
