/*
 * Binds the views of R.layout.fragment_account_login to typed, final fields, so callers can reach
 * each widget without looking it up again. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up the twelve required children by id and passes them to the private
 * constructor, with the root cast to NestedScrollView. A binding is created only when every lookup
 * succeeds, so no field is null afterwards, and a missing view ends in a NullPointerException that
 * names its resource.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentAccountLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText editPassAccount;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final TextView iconPhoneAccount;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivPwdEye;

  @NonNull
  public final LinearLayout layoutCb;

  @NonNull
  public final LinearLayout layoutCustomer;

  @NonNull
  public final LinearLayout llPswd;

  @NonNull
  public final CheckBox loginCb;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvForgetPass;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   * Each argument is stored as given, so the fields point at the live views in the tree.
   */
  private FragmentAccountLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnLogin, @NonNull EditText editPassAccount, @NonNull EditText editPwd,
      @NonNull TextView iconPhoneAccount, @NonNull ImageView ivChoose, @NonNull ImageView ivPwdEye,
      @NonNull LinearLayout layoutCb, @NonNull LinearLayout layoutCustomer,
      @NonNull LinearLayout llPswd, @NonNull CheckBox loginCb, @NonNull TextView tvCustomer,
      @NonNull TextView tvForgetPass) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editPassAccount = editPassAccount;
    this.editPwd = editPwd;
    this.iconPhoneAccount = iconPhoneAccount;
    this.ivChoose = ivChoose;
    this.ivPwdEye = ivPwdEye;
    this.layoutCb = layoutCb;
    this.layoutCustomer = layoutCustomer;
    this.llPswd = llPswd;
    this.loginCb = loginCb;
    this.tvCustomer = tvCustomer;
    this.tvForgetPass = tvForgetPass;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards. With true, LayoutInflater
    // would return the parent instead of this layout's root, and bind needs the root. Passing the
    // parent still lets it supply the root's layout params.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere. Lookups run in the constructor's parameter
   * order, and only the first missing id is reported, even when later views are missing too.
   */
  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this labeled block without returning means a lookup came back null, and id still
    // holds that view's id.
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

      id = R.id.iconPhoneAccount;
      TextView iconPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneAccount == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivPwdEye;
      ImageView ivPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdEye == null) {
        break missingId;
      }

      // The resource id is layout_cb while the field is layoutCb, so an error for this view names
      // layout_cb.
      id = R.id.layout_cb;
      LinearLayout layoutCb = ViewBindings.findChildViewById(rootView, id);
      if (layoutCb == null) {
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

      id = R.id.loginCb;
      CheckBox loginCb = ViewBindings.findChildViewById(rootView, id);
      if (loginCb == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvForgetPass;
      TextView tvForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPass == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed.
      return new FragmentAccountLoginBinding((NestedScrollView) rootView, btnLogin,
          editPassAccount, editPwd, iconPhoneAccount, ivChoose, ivPwdEye, layoutCb, layoutCustomer,
          llPswd, loginCb, tvCustomer, tvForgetPass);
    }
    // Turns the int id into its full resource name, of the form package:id/btnLogin, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
