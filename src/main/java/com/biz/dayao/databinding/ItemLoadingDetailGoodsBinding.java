/*
 * Binds the item_loading_detail_goods layout, exposing its LinearLayoutCompat root and three
 * descendants found by id. inflate builds the tree and calls bind, which looks up ivGoodsImage,
 * tvGoodsName and tvNum in that order. If one is absent, bind throws a NullPointerException with
 * the resource name of the first missing view.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemLoadingDetailGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivGoodsImage;

  /**
   * Holds the same object as getRoot(), since bind sets it from rootView itself rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat layoutIn;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNum;

  private ItemLoadingDetailGoodsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivGoodsImage, @NonNull LinearLayoutCompat layoutIn,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivGoodsImage = ivGoodsImage;
    this.layoutIn = layoutIn;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so this always returns the inflated root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.item_loading_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingDetailGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only three ids are checked here; layoutIn has no lookup and so can never be the id reported.
    missingId: {
      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root that is not a LinearLayoutCompat
      // throws ClassCastException even if later views are missing.
      LinearLayoutCompat layoutIn = (LinearLayoutCompat) rootView;

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemLoadingDetailGoodsBinding((LinearLayoutCompat) rootView, ivGoodsImage,
          layoutIn, tvGoodsName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
