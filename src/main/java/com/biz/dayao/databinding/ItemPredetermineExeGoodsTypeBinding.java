/*
 * Binds the item_predetermine_exe_goods_type layout, rooted in a LinearLayout, to a RecyclerView
 * and three TextViews. The inflate overloads create the view tree and pass it to bind; bind
 * resolves the four children by id in a fixed order and builds the binding only if all are
 * present, otherwise it throws an exception naming the first absent id.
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

public final class ItemPredetermineExeGoodsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvGoodsForm;

  @NonNull
  public final TextView tvGroupLimit;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvWaitNum;

  private ItemPredetermineExeGoodsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGoodsForm, @NonNull TextView tvGroupLimit,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvWaitNum) {
    this.rootView = rootView;
    this.rvGoodsForm = rvGoodsForm;
    this.tvGroupLimit = tvGroupLimit;
    this.tvGroupTitle = tvGroupTitle;
    this.tvWaitNum = tvWaitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredetermineExeGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredetermineExeGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and the separate addView
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_predetermine_exe_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredetermineExeGoodsTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: with rvGoodsForm and tvGroupLimit present but tvGroupTitle absent, the third
      // break leaves id as R.id.tvGroupTitle and tvWaitNum is never searched.
      id = R.id.rvGoodsForm;
      RecyclerView rvGoodsForm = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsForm == null) {
        break missingId;
      }

      id = R.id.tvGroupLimit;
      TextView tvGroupLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLimit == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitNum;
      TextView tvWaitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitNum == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ItemPredetermineExeGoodsTypeBinding((LinearLayout) rootView, rvGoodsForm,
          tvGroupLimit, tvGroupTitle, tvWaitNum);
    }
    // The resource name is the readable package:type/entry form of id, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
