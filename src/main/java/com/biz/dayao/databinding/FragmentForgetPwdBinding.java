/*
 * Binds the fragment_forget_pwd layout, a LinearLayout root holding four EditTexts, two TextViews
 * and an inner LinearLayout, to typed fields. Both inflate overloads feed the new root into bind.
 * bind checks the seven children in order and either builds the binding or throws a
 * NullPointerException carrying the resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only casts the lookup result to TextView, so any TextView subclass under this ID is
   * accepted, Button included.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editPassAccount;

  @NonNull
  public final EditText editSurePwd;

  @NonNull
  public final LinearLayout llPswd;

  @NonNull
  public final TextView tvSendCode;

  private FragmentForgetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCommit, @NonNull EditText editCode, @NonNull EditText editNewPwd,
      @NonNull EditText editPassAccount, @NonNull EditText editSurePwd,
      @NonNull LinearLayout llPswd, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editCode = editCode;
    this.editNewPwd = editNewPwd;
    this.editPassAccount = editPassAccount;
    this.editSurePwd = editSurePwd;
    this.llPswd = llPswd;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; add getRoot() to a container before showing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forget_pwd, parent, false);
    // attachToParent true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow field order; the first null stops the sequence, so later views are not
      // searched at all.
      id = R.id.btnCommit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editNewPwd;
      EditText editNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (editNewPwd == null) {
        break missingId;
      }

      id = R.id.editPassAccount;
      EditText editPassAccount = ViewBindings.findChildViewById(rootView, id);
      if (editPassAccount == null) {
        break missingId;
      }

      id = R.id.editSurePwd;
      EditText editSurePwd = ViewBindings.findChildViewById(rootView, id);
      if (editSurePwd == null) {
        break missingId;
      }

      id = R.id.llPswd;
      LinearLayout llPswd = ViewBindings.findChildViewById(rootView, id);
      if (llPswd == null) {
        break missingId;
      }

      // The resource ID is tv_send_code while the field is tvSendCode. If this view is missing,
      // the message names tv_send_code, not the field.
      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all seven children were found.
      return new FragmentForgetPwdBinding((LinearLayout) rootView, btnCommit, editCode, editNewPwd,
          editPassAccount, editSurePwd, llPswd, tvSendCode);
    }
    // Reached only through a break. When all seven views are present, the method returns above and
    // this line never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
