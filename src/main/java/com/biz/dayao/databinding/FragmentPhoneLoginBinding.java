/*
 * Binds the fragment_phone_login layout by looking up eight required children of a LinearLayout
 * root and packing them into one immutable holder: two EditTexts, three TextViews, an ImageView
 * and two inner LinearLayouts. Either inflate overload inflates the layout, optionally attaches
 * it, then delegates to bind. Every path to an instance therefore goes through the same lookup and
 * fails with a NullPointerException naming the first absent view. getRoot returns the top
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText editPassAccount;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout layoutCustomer;

  @NonNull
  public final LinearLayout llPswd;

  @NonNull
  public final TextView tvCustomer;

  /**
   * Bound from the resource id tv_send_code, not an id matching this field name, so an error about
   * this view shows tv_send_code.
   */
  @NonNull
  public final TextView tvSendCode;

  private FragmentPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull EditText editPassAccount, @NonNull EditText editPwd, @NonNull ImageView ivChoose,
      @NonNull LinearLayout layoutCustomer, @NonNull LinearLayout llPswd,
      @NonNull TextView tvCustomer, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editPassAccount = editPassAccount;
    this.editPwd = editPwd;
    this.ivChoose = ivChoose;
    this.layoutCustomer = layoutCustomer;
    this.llPswd = llPswd;
    this.tvCustomer = tvCustomer;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no container to build params from, so
    // the caller must size the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself. Passing true would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and stop at the first miss. If editPwd is absent, id equals
    // R.id.editPwd at the break, and ivChoose through tv_send_code are never searched.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.editPassAccount;
      EditText editPassAccount = ViewBindings.findChildViewById(rootView, id);
      if (editPassAccount == null) {
        break missingId;
      }

      id = R.id.editPwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.layoutCustomer;
      LinearLayout layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }

      id = R.id.llPswd;
      LinearLayout llPswd = ViewBindings.findChildViewById(rootView, id);
      if (llPswd == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      // The one lookup whose id spelling differs from its local and field name.
      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentPhoneLoginBinding((LinearLayout) rootView, btnLogin, editPassAccount,
          editPwd, ivChoose, layoutCustomer, llPswd, tvCustomer, tvSendCode);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
