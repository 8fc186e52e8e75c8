/*
 * Binds the item_predetermine_active_list1 resource, a ConstraintLayout root with five required
 * TextViews, to final fields. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the five ids in a fixed order. It returns a holder when all are present and otherwise
 * throws, naming the first missing one.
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
 * It holds only five of the nine views held by ItemPredetermineActiveListBinding (no tvActiveRule,
 * tvJoinTime, tvSaleMan or tvTotalAmount), so a tree without those views still binds here.
 */
public final class ItemPredetermineActiveList1Binding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActiveCode;

  @NonNull
  public final TextView tvActiveEnd;

  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvActualAmount;

  /**
   * Reached only from bind after every lookup succeeded, so all six fields are non-null.
   */
  private ItemPredetermineActiveList1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActiveCode, @NonNull TextView tvActiveEnd,
      @NonNull TextView tvActiveName, @NonNull TextView tvActiveStatus,
      @NonNull TextView tvActualAmount) {
    this.rootView = rootView;
    this.tvActiveCode = tvActiveCode;
    this.tvActiveEnd = tvActiveEnd;
    this.tvActiveName = tvActiveName;
    this.tvActiveStatus = tvActiveStatus;
    this.tvActualAmount = tvActualAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredetermineActiveList1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredetermineActiveList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. Attachment happens through addView below, so bind
    // receives the ConstraintLayout itself and not the parent that inflate would return.
    View root = inflater.inflate(R.layout.item_predetermine_active_list1, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredetermineActiveList1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id holding that view's id. For
    // example, with the first three found and tvActiveStatus missing, id is R.id.tvActiveStatus
    // and tvActualAmount is never looked up.
    missingId: {
      id = R.id.tvActiveCode;
      // findChildViewById searches only below rootView and returns null when the id is absent.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though all
      // five lookups passed.
      return new ItemPredetermineActiveList1Binding((ConstraintLayout) rootView, tvActiveCode,
          tvActiveEnd, tvActiveName, tvActiveStatus, tvActualAmount);
    }
    // Resolves the failing id to its package:id/name form, e.g. one ending in
    // ":id/tvActiveStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
