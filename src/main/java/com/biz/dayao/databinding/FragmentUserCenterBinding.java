/*
 * Gives typed access to the twelve named children of fragment_user_center, whose top view is a
 * LinearLayout: two LinearLayout containers and ten TextViews. inflate builds the view tree and
 * passes it to bind, which resolves every child once before calling the private constructor, so
 * either all fields are set or no instance exists. A layout lacking any of the twelve IDs makes
 * bind throw a NullPointerException that names the first missing ID in lookup order.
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

public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * Also the object returned by getRoot; the twelve fields below are views found beneath it, never
   * the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields and lookups run in string order of their names, so layout10 precedes layout9 and
   * tvContent10 precedes tvContent2; this order decides which ID an error reports.
   */
  @NonNull
  public final LinearLayout layout10;

  @NonNull
  public final LinearLayout layout9;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent10;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvContent6;

  @NonNull
  public final TextView tvContent7;

  @NonNull
  public final TextView tvContent8;

  @NonNull
  public final TextView tvContent9;

  /**
   * The ten TextView parameters share one type, so a swapped pair in the call from bind would
   * still compile; argument positions must match the field they are stored in.
   */
  private FragmentUserCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout10,
      @NonNull LinearLayout layout9, @NonNull TextView tvContent1, @NonNull TextView tvContent10,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContent4,
      @NonNull TextView tvContent5, @NonNull TextView tvContent6, @NonNull TextView tvContent7,
      @NonNull TextView tvContent8, @NonNull TextView tvContent9) {
    this.rootView = rootView;
    this.layout10 = layout10;
    this.layout9 = layout9;
    this.tvContent1 = tvContent1;
    this.tvContent10 = tvContent10;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
    this.tvContent7 = tvContent7;
    this.tvContent8 = tvContent8;
    this.tvContent9 = tvContent9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left detached and without container layout params.
   */
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches afterwards with addView, so a true attachToParent
   * with a null parent fails at parent.addView.
   */
  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if both tvContent2 and tvContent10 are absent, layout10, layout9 and tvContent1 are
   * found, id is set to R.id.tvContent10, its lookup returns null and the message names
   * tvContent10; tvContent2 is never checked.
   */
  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.layout10;
      LinearLayout layout10 = ViewBindings.findChildViewById(rootView, id);
      if (layout10 == null) {
        break missingId;
      }

      id = R.id.layout9;
      LinearLayout layout9 = ViewBindings.findChildViewById(rootView, id);
      if (layout9 == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent10;
      TextView tvContent10 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent10 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvContent4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tvContent5;
      TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tvContent6;
      TextView tvContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent6 == null) {
        break missingId;
      }

      id = R.id.tvContent7;
      TextView tvContent7 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent7 == null) {
        break missingId;
      }

      id = R.id.tvContent8;
      TextView tvContent8 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent8 == null) {
        break missingId;
      }

      id = R.id.tvContent9;
      TextView tvContent9 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent9 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentUserCenterBinding((LinearLayout) rootView, layout10, layout9, tvContent1,
          tvContent10, tvContent2, tvContent3, tvContent4, tvContent5, tvContent6, tvContent7,
          tvContent8, tvContent9);
    }
    // id holds the ID whose lookup returned null, because each lookup assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
