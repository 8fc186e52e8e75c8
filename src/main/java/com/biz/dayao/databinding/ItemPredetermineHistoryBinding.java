/*
 * Binds the item_predetermine_history layout, rooted in a LinearLayout, to a RecyclerView and two
 * TextViews. Both inflate overloads hand the inflated root to bind, which resolves the three
 * children by id in order and constructs the binding only if all are present; otherwise it throws
 * naming the first missing id.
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

public final class ItemPredetermineHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvSaleMan;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private ItemPredetermineHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvOrderCode, @NonNull TextView tvSaleMan) {
    this.rootView = rootView;
    this.rvGoods = rvGoods;
    this.tvOrderCode = tvOrderCode;
    this.tvSaleMan = tvSaleMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredetermineHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredetermineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_predetermine_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredetermineHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If rvGoods is found but tvOrderCode is not, the block exits with id set to
      // R.id.tvOrderCode and tvSaleMan is never searched.
      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvSaleMan;
      TextView tvSaleMan = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleMan == null) {
        break missingId;
      }

      // All three lookups succeeded; a root that is not a LinearLayout fails this cast.
      return new ItemPredetermineHistoryBinding((LinearLayout) rootView, rvGoods, tvOrderCode,
          tvSaleMan);
    }
    // Reached only through a break, so id holds the first missing view's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
