/*
 * Maps the atmosphere detail layout onto fourteen typed view fields plus its ConstraintLayout
 * root. The inflate overloads create the view tree and delegate to bind, the single place where
 * children are looked up. bind checks them in a fixed order, layoutDetail first and tvTitle last,
 * and throws for the first absent ID. A binding therefore either holds every view or is never
 * created, and its fields never change afterwards.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentAtmosphereDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Callers attach or display this view, while the public fields point into
   * its subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final TextView tvContent1;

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
  public final TextView tvCustomer1;

  @NonNull
  public final TextView tvCustomer2;

  @NonNull
  public final TextView tvCustomer3;

  @NonNull
  public final TextView tvTerminal1;

  @NonNull
  public final TextView tvTerminal2;

  @NonNull
  public final TextView tvTerminal3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match the call in bind. Most parameters share the TextView type, so a swap
   * would compile but bind the wrong views.
   */
  private FragmentAtmosphereDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDetail, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContent4,
      @NonNull TextView tvContent5, @NonNull TextView tvContent6, @NonNull TextView tvCustomer1,
      @NonNull TextView tvCustomer2, @NonNull TextView tvCustomer3, @NonNull TextView tvTerminal1,
      @NonNull TextView tvTerminal2, @NonNull TextView tvTerminal3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutDetail = layoutDetail;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
    this.tvCustomer1 = tvCustomer1;
    this.tvCustomer2 = tvCustomer2;
    this.tvCustomer3 = tvCustomer3;
    this.tvTerminal1 = tvTerminal1;
    this.tvTerminal2 = tvTerminal2;
    this.tvTerminal3 = tvTerminal3;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtmosphereDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtmosphereDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_atmosphere_detail, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtmosphereDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is overwritten before every lookup, so on a break it holds exactly the ID that failed.
    missingId: {
      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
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

      // The tvCustomer, tvTerminal and tvContent views are each checked one by one. A missing
      // tvCustomer2, for example, stops the scan there even if tvCustomer3 exists.
      id = R.id.tvCustomer1;
      TextView tvCustomer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer1 == null) {
        break missingId;
      }

      id = R.id.tvCustomer2;
      TextView tvCustomer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer2 == null) {
        break missingId;
      }

      id = R.id.tvCustomer3;
      TextView tvCustomer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer3 == null) {
        break missingId;
      }

      id = R.id.tvTerminal1;
      TextView tvTerminal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminal1 == null) {
        break missingId;
      }

      id = R.id.tvTerminal2;
      TextView tvTerminal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminal2 == null) {
        break missingId;
      }

      id = R.id.tvTerminal3;
      TextView tvTerminal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminal3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null views. The root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAtmosphereDetailBinding((ConstraintLayout) rootView, layoutDetail,
          tvContent1, tvContent2, tvContent3, tvContent4, tvContent5, tvContent6, tvCustomer1,
          tvCustomer2, tvCustomer3, tvTerminal1, tvTerminal2, tvTerminal3, tvTitle);
    }
    // The message joins the fixed prefix with the resource name of id, as returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
