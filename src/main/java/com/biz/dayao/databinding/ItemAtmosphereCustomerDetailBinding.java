/*
 * Gives typed access to the views of one atmosphere customer detail item. The root is a
 * LinearLayout holding two RecyclerViews, for images and remarks, and twelve TextViews: action,
 * action comment, five content lines, distance, execute address, execute time, no-action and
 * terminal name. inflate builds the item_atmosphere_customer_detail tree and hands its root to
 * bind; bind can also be called directly on an existing view. bind looks up the fourteen children
 * in declaration order and builds the binding only when none is missing; otherwise it throws,
 * naming the first absent ID.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemAtmosphereCustomerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding only stores the two RecyclerViews. It sets no adapter or layout manager on them,
   * so the caller must do that before they show anything.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionComment;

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
  public final TextView tvDistance;

  @NonNull
  public final TextView tvExecuteAddress;

  @NonNull
  public final TextView tvExecuteTime;

  @NonNull
  public final TextView tvNoAction;

  @NonNull
  public final TextView tvTerminalName;

  /**
   * The constructor is private and only bind calls it, after every lookup has returned a view. The
   * root and all fourteen children are fixed for the binding's lifetime.
   */
  private ItemAtmosphereCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvRemark, @NonNull TextView tvAction,
      @NonNull TextView tvActionComment, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContent4,
      @NonNull TextView tvContent5, @NonNull TextView tvDistance,
      @NonNull TextView tvExecuteAddress, @NonNull TextView tvExecuteTime,
      @NonNull TextView tvNoAction, @NonNull TextView tvTerminalName) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.rvRemark = rvRemark;
    this.tvAction = tvAction;
    this.tvActionComment = tvActionComment;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvDistance = tvDistance;
    this.tvExecuteAddress = tvExecuteAddress;
    this.tvExecuteTime = tvExecuteTime;
    this.tvNoAction = tvNoAction;
    this.tvTerminalName = tvTerminalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtmosphereCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout attributes get no parent to be
    // measured against until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtmosphereCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the returned view is the item root.
    // LayoutInflater would return the parent if attachToRoot were true, and bind would then look
    // in the wrong tree.
    View root = inflater.inflate(R.layout.item_atmosphere_customer_detail, parent, false);
    // Attaching is done here by hand. It needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtmosphereCustomerDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Every null result jumps past the return inside this block to the code that builds the error
    // message.
    missingId: {
      id = R.id.rvImage;
      // The result is cast to the declared type. A view with this ID that is not a RecyclerView
      // causes a ClassCastException rather than a missing-ID error.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvRemark;
      RecyclerView rvRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvRemark == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvActionComment;
      TextView tvActionComment = ViewBindings.findChildViewById(rootView, id);
      if (tvActionComment == null) {
        break missingId;
      }

      // tvContent1 through tvContent5 are checked in numeric order. If both tvContent2 and
      // tvContent4 are absent, the error names tvContent2, because the block stops at the first
      // gap.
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

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvExecuteAddress;
      TextView tvExecuteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteAddress == null) {
        break missingId;
      }

      id = R.id.tvExecuteTime;
      TextView tvExecuteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteTime == null) {
        break missingId;
      }

      id = R.id.tvNoAction;
      TextView tvNoAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAction == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the view given to bind is a
      // LinearLayout.
      return new ItemAtmosphereCustomerDetailBinding((LinearLayout) rootView, rvImage, rvRemark,
          tvAction, tvActionComment, tvContent1, tvContent2, tvContent3, tvContent4, tvContent5,
          tvDistance, tvExecuteAddress, tvExecuteTime, tvNoAction, tvTerminalName);
    }
    // getResourceName turns the numeric id into a readable name such as
    // com.biz.dayao:id/tvDistance for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException whose message carries the resource name, so the
    // failing view is visible in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
