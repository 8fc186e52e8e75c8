/*
 * Binds fragment_setting, whose root is a LinearLayout rather than a ConstraintLayout, to six
 * LinearLayout rows and two TextViews. Either inflate overload builds the view tree and passes its
 * root to bind. bind resolves each child id in order and constructs the binding only when all
 * eight are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the layout root, and getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final LinearLayout layoutChangPosition;

  @NonNull
  public final LinearLayout layoutChangePwd;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llVersionUpdate;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reached only from bind with all eight views resolved; the fields are final and never
   * reassigned.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAgree,
      @NonNull LinearLayout layoutChangPosition, @NonNull LinearLayout layoutChangePwd,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llVersionUpdate, @NonNull TextView tvLogout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutAgree = layoutAgree;
    this.layoutChangPosition = layoutChangPosition;
    this.layoutChangePwd = layoutChangePwd;
    this.llAboutUs = llAboutUs;
    this.llContact = llContact;
    this.llVersionUpdate = llVersionUpdate;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. parent, when not null,
    // only supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; when a lookup fails and breaks out of the block, this value is
    // passed to getResourceName below.
    int id;
    missingId: {
      id = R.id.layoutAgree;
      LinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.layoutChangPosition;
      LinearLayout layoutChangPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangPosition == null) {
        break missingId;
      }

      id = R.id.layoutChangePwd;
      LinearLayout layoutChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePwd == null) {
        break missingId;
      }

      // Some ids use underscores (ll_about_us, ll_contact, ll_version_update, tv_version) while
      // the fields are camelCase, so each lookup must use the R.id name, not the field name.
      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_version_update;
      LinearLayout llVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout. A view inflated from another
      // layout fails either at the first missing id or here.
      return new FragmentSettingBinding((LinearLayout) rootView, layoutAgree, layoutChangPosition,
          layoutChangePwd, llAboutUs, llContact, llVersionUpdate, tvLogout, tvVersion);
    }
    // Example: if layoutAgree and layoutChangPosition exist but layoutChangePwd does not, id here
    // is R.id.layoutChangePwd and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
