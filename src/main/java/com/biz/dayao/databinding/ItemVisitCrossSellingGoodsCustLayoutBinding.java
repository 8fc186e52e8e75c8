/*
 * Binds the item_visit_cross_selling_goods_cust_layout layout, whose CardView root doubles as the
 * cardInfo field. inflate builds the tree and passes the root to bind, which checks the five child
 * ids configInfoList, infoLayout, infoTag, infoTitle and titleInfoUnit, then stores them with the
 * root. Any missing child stops binding with an exception.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemVisitCrossSellingGoodsCustLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, so getRoot() and cardInfo are interchangeable.
   */
  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final LinearLayout configInfoList;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTag;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final CardView titleInfoUnit;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * cardInfo.
   */
  private ItemVisitCrossSellingGoodsCustLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardInfo, @NonNull LinearLayout configInfoList,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoTag, @NonNull TextView infoTitle,
      @NonNull CardView titleInfoUnit) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.configInfoList = configInfoList;
    this.infoLayout = infoLayout;
    this.infoTag = infoTag;
    this.infoTitle = infoTitle;
    this.titleInfoUnit = titleInfoUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitCrossSellingGoodsCustLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitCrossSellingGoodsCustLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so the returned view is the inflated root, not the parent; a non-null
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.item_visit_cross_selling_goods_cust_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitCrossSellingGoodsCustLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // cardInfo is the root itself rather than a lookup, so it has no null check and is never
      // reported missing; a non-CardView root fails this cast.
      CardView cardInfo = (CardView) rootView;

      // The remaining lookups run in this order, and the first missing id is the one named in the
      // exception.
      id = R.id.configInfoList;
      LinearLayout configInfoList = ViewBindings.findChildViewById(rootView, id);
      if (configInfoList == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoTag;
      TextView infoTag = ViewBindings.findChildViewById(rootView, id);
      if (infoTag == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.titleInfoUnit;
      CardView titleInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoUnit == null) {
        break missingId;
      }

      return new ItemVisitCrossSellingGoodsCustLayoutBinding((CardView) rootView, cardInfo,
          configInfoList, infoLayout, infoTag, infoTitle, titleInfoUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
