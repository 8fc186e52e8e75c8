/*
 * Binds the item_predetermine_active_list resource, a ConstraintLayout root with nine required
 * TextViews, to final fields. Both inflate overloads end in bind. bind can also take a tree
 * inflated elsewhere. It looks the nine ids up in declaration order, stops at the first one that
 * is missing and throws with its resource name. If all nine are found, it passes them to the
 * private constructor. Its field set is a superset of ItemPredetermineActiveList1Binding's.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * Immutable holder. After bind, every field refers to a view in the tree returned by getRoot.
 */
public final class ItemPredetermineActiveListBinding implements ViewBinding {
  /**
   * The top view of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActiveCode;

  @NonNull
  public final TextView tvActiveEnd;

  @NonNull
  public final TextView tvActiveName;

  /**
   * One of the four views (with tvJoinTime, tvSaleMan and tvTotalAmount) that
   * ItemPredetermineActiveList1Binding does not require. A layout without any of them fails to
   * bind here.
   */
  @NonNull
  public final TextView tvActiveRule;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvJoinTime;

  @NonNull
  public final TextView tvSaleMan;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Only bind constructs this, and only after all nine lookups returned views, so no field is
   * null.
   */
  private ItemPredetermineActiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActiveCode, @NonNull TextView tvActiveEnd,
      @NonNull TextView tvActiveName, @NonNull TextView tvActiveRule,
      @NonNull TextView tvActiveStatus, @NonNull TextView tvActualAmount,
      @NonNull TextView tvJoinTime, @NonNull TextView tvSaleMan, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.tvActiveCode = tvActiveCode;
    this.tvActiveEnd = tvActiveEnd;
    this.tvActiveName = tvActiveName;
    this.tvActiveRule = tvActiveRule;
    this.tvActiveStatus = tvActiveStatus;
    this.tvActualAmount = tvActualAmount;
    this.tvJoinTime = tvJoinTime;
    this.tvSaleMan = tvSaleMan;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Returns the view bind was given, already narrowed to ConstraintLayout by bind's cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredetermineActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredetermineActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asks to attach. The explicit addView below attaches
    // instead, so root remains the ConstraintLayout that bind casts, not the parent.
    View root = inflater.inflate(R.layout.item_predetermine_active_list, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must contain all nine ids below its root, and the root must be a ConstraintLayout, or
   * the cast throws ClassCastException.
   */
  @NonNull
  public static ItemPredetermineActiveListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id holding the id just tried. If, say, tvActiveRule is
    // absent, id is R.id.tvActiveRule at the throw, and the five later ids are never looked up.
    missingId: {
      id = R.id.tvActiveCode;
      // findChildViewById searches the descendants of rootView, never the root itself, and returns
      // null when the id is absent.
      TextView tvActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCode == null) {
        break missingId;
      }

      id = R.id.tvActiveEnd;
      TextView tvActiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveEnd == null) {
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

      id = R.id.tvActiveStatus;
      TextView tvActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tvActualAmount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvJoinTime;
      TextView tvJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTime == null) {
        break missingId;
      }

      id = R.id.tvSaleMan;
      TextView tvSaleMan = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMan == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ItemPredetermineActiveListBinding((ConstraintLayout) rootView, tvActiveCode,
          tvActiveEnd, tvActiveName, tvActiveRule, tvActiveStatus, tvActualAmount, tvJoinTime,
          tvSaleMan, tvTotalAmount);
    }
    // getResourceName maps the failing id to a package:id/name string, e.g. one ending in
    // ":id/tvActiveRule".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the one missing view that stopped the lookups. Any later ids may be
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
