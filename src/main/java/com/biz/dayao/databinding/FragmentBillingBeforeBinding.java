/*
 * Wraps a LinearLayoutCompat root and exposes twenty-two views found beneath it: ten
 * LinearLayouts, one RecyclerView and eleven TextViews. Callers either inflate the layout
 * resource, optionally attaching it to a parent, or hand an existing tree to bind. bind looks the
 * views up one by one in a fixed order and stops at the first one missing, throwing with that
 * view's resource name. Only when every lookup succeeds is the private constructor called, so each
 * public field of an instance is non-null for its whole lifetime.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentBillingBeforeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every field below, this is final and set once by the constructor, so it keeps pointing at
   * the view found during bind even if the tree is later changed.
   */
  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutChange;

  @NonNull
  public final LinearLayout layoutChangeAmount;

  @NonNull
  public final LinearLayout layoutRecycle;

  @NonNull
  public final LinearLayout layoutRecycleAmount;

  @NonNull
  public final LinearLayout layoutReturn;

  @NonNull
  public final LinearLayout layoutReturnAmount;

  @NonNull
  public final LinearLayout layoutSale;

  @NonNull
  public final LinearLayout layoutSaleAmount;

  @NonNull
  public final LinearLayout layoutYjAmount;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCuXActive;

  @NonNull
  public final TextView tvFreezerPut;

  @NonNull
  public final TextView tvPredetermine;

  @NonNull
  public final TextView tvRecycleAmount;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvTerminalName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvYjAmount;

  /**
   * Private, so every instance comes from bind after all twenty-two lookups have succeeded. It
   * only stores references and checks nothing itself.
   */
  private FragmentBillingBeforeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout layoutAmount, @NonNull LinearLayout layoutChange,
      @NonNull LinearLayout layoutChangeAmount, @NonNull LinearLayout layoutRecycle,
      @NonNull LinearLayout layoutRecycleAmount, @NonNull LinearLayout layoutReturn,
      @NonNull LinearLayout layoutReturnAmount, @NonNull LinearLayout layoutSale,
      @NonNull LinearLayout layoutSaleAmount, @NonNull LinearLayout layoutYjAmount,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvChangeAmount, @NonNull TextView tvCommit,
      @NonNull TextView tvCuXActive, @NonNull TextView tvFreezerPut,
      @NonNull TextView tvPredetermine, @NonNull TextView tvRecycleAmount,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvSaleAmount,
      @NonNull TextView tvTerminalName, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvYjAmount) {
    this.rootView = rootView;
    this.layoutAmount = layoutAmount;
    this.layoutChange = layoutChange;
    this.layoutChangeAmount = layoutChangeAmount;
    this.layoutRecycle = layoutRecycle;
    this.layoutRecycleAmount = layoutRecycleAmount;
    this.layoutReturn = layoutReturn;
    this.layoutReturnAmount = layoutReturnAmount;
    this.layoutSale = layoutSale;
    this.layoutSaleAmount = layoutSaleAmount;
    this.layoutYjAmount = layoutYjAmount;
    this.rvGoods = rvGoods;
    this.tvChangeAmount = tvChangeAmount;
    this.tvCommit = tvCommit;
    this.tvCuXActive = tvCuXActive;
    this.tvFreezerPut = tvFreezerPut;
    this.tvPredetermine = tvPredetermine;
    this.tvRecycleAmount = tvRecycleAmount;
    this.tvReturnAmount = tvReturnAmount;
    this.tvSaleAmount = tvSaleAmount;
    this.tvTerminalName = tvTerminalName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvYjAmount = tvYjAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater cannot build LayoutParams for the root from its layout
   * attributes. A caller adding the root to a container later must supply them.
   */
  @NonNull
  public static FragmentBillingBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_billing_before, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingBeforeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it survives the break and still holds the ID of
    // the failed lookup.
    int id;
    // The labeled block gives a single failure exit. Any failed lookup breaks out to the throw
    // below, while full success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in the listed order, so when several views are absent, only the first is
      // reported. For example, with layoutChange and tvCommit both missing, the message names
      // layoutChange, and tvCommit is never searched for.
      id = R.id.layoutAmount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutChange;
      LinearLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layoutChangeAmount;
      LinearLayout layoutChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAmount == null) {
        break missingId;
      }

      id = R.id.layoutRecycle;
      LinearLayout layoutRecycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycle == null) {
        break missingId;
      }

      id = R.id.layoutRecycleAmount;
      LinearLayout layoutRecycleAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycleAmount == null) {
        break missingId;
      }

      id = R.id.layoutReturn;
      LinearLayout layoutReturn = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturn == null) {
        break missingId;
      }

      id = R.id.layoutReturnAmount;
      LinearLayout layoutReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnAmount == null) {
        break missingId;
      }

      id = R.id.layoutSale;
      LinearLayout layoutSale = ViewBindings.findChildViewById(rootView, id);
      if (layoutSale == null) {
        break missingId;
      }

      id = R.id.layoutSaleAmount;
      LinearLayout layoutSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaleAmount == null) {
        break missingId;
      }

      id = R.id.layoutYjAmount;
      LinearLayout layoutYjAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutYjAmount == null) {
        break missingId;
      }

      // The RecyclerView is only located and stored. bind sets no adapter or layout manager on it,
      // or on any other view.
      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvChangeAmount;
      TextView tvChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAmount == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvCuXActive;
      TextView tvCuXActive = ViewBindings.findChildViewById(rootView, id);
      if (tvCuXActive == null) {
        break missingId;
      }

      id = R.id.tvFreezerPut;
      TextView tvFreezerPut = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezerPut == null) {
        break missingId;
      }

      id = R.id.tvPredetermine;
      TextView tvPredetermine = ViewBindings.findChildViewById(rootView, id);
      if (tvPredetermine == null) {
        break missingId;
      }

      id = R.id.tvRecycleAmount;
      TextView tvRecycleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleAmount == null) {
        break missingId;
      }

      id = R.id.tvReturnAmount;
      TextView tvReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tvSaleAmount;
      TextView tvSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvYjAmount;
      TextView tvYjAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvYjAmount == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast still throws ClassCastException if the
      // view given to bind is not a LinearLayoutCompat.
      return new FragmentBillingBeforeBinding((LinearLayoutCompat) rootView, layoutAmount,
          layoutChange, layoutChangeAmount, layoutRecycle, layoutRecycleAmount, layoutReturn,
          layoutReturnAmount, layoutSale, layoutSaleAmount, layoutYjAmount, rvGoods, tvChangeAmount,
          tvCommit, tvCuXActive, tvFreezerPut, tvPredetermine, tvRecycleAmount, tvReturnAmount,
          tvSaleAmount, tvTerminalName, tvTotalAmount, tvYjAmount);
    }
    // getResourceName returns the full package:type/entry form for the failed ID, for instance a
    // string ending in id/tvYjAmount when that view is absent. It throws
    // Resources.NotFoundException if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name. Nothing is returned on this path, so a
    // partly bound layout never reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
