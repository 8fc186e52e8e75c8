/*
 * Holds references to the views of the fragment_predetermine_detail layout: two RecyclerViews and
 * six TextViews under a ConstraintLayout root. Callers obtain an instance through inflate, which
 * builds the tree and optionally attaches it, or through bind on an existing view. bind checks the
 * eight ids in order and either returns a fully filled binding or throws, naming the first id it
 * could not find.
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
 * No public constructor exists, so every instance has passed bind's null checks and holds non-null
 * views.
 */
public final class FragmentPredetermineDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to this type, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGiftParent;

  @NonNull
  public final RecyclerView rvNormalParent;

  /**
   * tvActiveName, tvActiveRule, tvActiveTheme and tvActiveTime are four distinct TextViews, each
   * found by its own id.
   */
  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvActiveRule;

  @NonNull
  public final TextView tvActiveTheme;

  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTerminalName;

  private FragmentPredetermineDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGiftParent, @NonNull RecyclerView rvNormalParent,
      @NonNull TextView tvActiveName, @NonNull TextView tvActiveRule,
      @NonNull TextView tvActiveTheme, @NonNull TextView tvActiveTime, @NonNull TextView tvCommit,
      @NonNull TextView tvTerminalName) {
    this.rootView = rootView;
    this.rvGiftParent = rvGiftParent;
    this.rvNormalParent = rvNormalParent;
    this.tvActiveName = tvActiveName;
    this.tvActiveRule = tvActiveRule;
    this.tvActiveTheme = tvActiveTheme;
    this.tvActiveTime = tvActiveTime;
    this.tvCommit = tvCommit;
    this.tvTerminalName = tvTerminalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredetermineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredetermineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root itself. With true it would return
    // the parent, which bind would then search instead.
    View root = inflater.inflate(R.layout.fragment_predetermine_detail, parent, false);
    // True needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredetermineDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of these lookups decides which id is reported. If both tvActiveRule and tvCommit
    // were absent, tvActiveRule comes first and is the one named.
    missingId: {
      id = R.id.rvGiftParent;
      RecyclerView rvGiftParent = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftParent == null) {
        break missingId;
      }

      id = R.id.rvNormalParent;
      RecyclerView rvNormalParent = ViewBindings.findChildViewById(rootView, id);
      if (rvNormalParent == null) {
        break missingId;
      }

      id = R.id.tvActiveName;
      TextView tvActiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveName == null) {
        break missingId;
      }

      id = R.id.tvActiveRule;
      TextView tvActiveRule = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveRule == null) {
        break missingId;
      }

      id = R.id.tvActiveTheme;
      TextView tvActiveTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTheme == null) {
        break missingId;
      }

      id = R.id.tvActiveTime;
      TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPredetermineDetailBinding((ConstraintLayout) rootView, rvGiftParent,
          rvNormalParent, tvActiveName, tvActiveRule, tvActiveTheme, tvActiveTime, tvCommit,
          tvTerminalName);
    }
    // getResourceName turns the id left by the last assignment into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
