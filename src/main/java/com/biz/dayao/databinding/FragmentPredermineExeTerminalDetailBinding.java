/*
 * Holds direct references to the views of the fragment_predermine_exe_terminal_detail layout, so
 * callers reach them through fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up three RecyclerViews and twelve TextViews by id
 * and passes them, with the ConstraintLayout root, to the private constructor. All fields are
 * final and set once there. A missing view stops construction with a NullPointerException that
 * names the first absent id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * The constructor is private and bind passes it only views it has already checked for null, so
 * every field of an existing instance is non-null.
 */
public final class FragmentPredermineExeTerminalDetailBinding implements ViewBinding {
  /**
   * The view bind received. bind casts it to ConstraintLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvNormal;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionComment;

  @NonNull
  public final TextView tvActualAmount;

  /**
   * tvContent1 through tvContent6 are six separate TextViews, each found by its own id in bind.
   */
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
  public final TextView tvNoAction;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvTitle;

  private FragmentPredermineExeTerminalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGift, @NonNull RecyclerView rvNormal,
      @NonNull RecyclerView rvRemark, @NonNull TextView tvAction,
      @NonNull TextView tvActionComment, @NonNull TextView tvActualAmount,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent4, @NonNull TextView tvContent5, @NonNull TextView tvContent6,
      @NonNull TextView tvNoAction, @NonNull TextView tvReceiveAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.rvNormal = rvNormal;
    this.rvRemark = rvRemark;
    this.tvAction = tvAction;
    this.tvActionComment = tvActionComment;
    this.tvActualAmount = tvActualAmount;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
    this.tvNoAction = tvNoAction;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind was given, so attaching it to a container attaches every
    // referenced child with it.
    return rootView;
  }

  @NonNull
  public static FragmentPredermineExeTerminalDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false. The root's XML layout params are therefore not applied, and the
    // view stays unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredermineExeTerminalDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches afterwards. With true, inflate would return the
    // parent instead of the layout root, and bind would search the wrong view. The parent, if
    // given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_predermine_exe_terminal_detail, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredermineExeTerminalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are absent
    // only the earliest in this sequence is reported. For example, if rvGift exists but rvNormal
    // does not, id still holds R.id.rvNormal on leaving the block.
    missingId: {
      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rvNormal;
      RecyclerView rvNormal = ViewBindings.findChildViewById(rootView, id);
      if (rvNormal == null) {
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

      id = R.id.tvActualAmount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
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

      id = R.id.tvNoAction;
      TextView tvNoAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAction == null) {
        break missingId;
      }

      id = R.id.tvReceiveAmount;
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new FragmentPredermineExeTerminalDetailBinding((ConstraintLayout) rootView, rvGift,
          rvNormal, rvRemark, tvAction, tvActionComment, tvActualAmount, tvContent1, tvContent2,
          tvContent3, tvContent4, tvContent5, tvContent6, tvNoAction, tvReceiveAmount, tvTitle);
    }
    // Turns the numeric id left by the last assignment into its full resource name for the
    // message. Throwing instead of returning null means no caller ever receives a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
