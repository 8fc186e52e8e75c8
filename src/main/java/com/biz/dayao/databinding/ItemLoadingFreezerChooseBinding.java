/*
 * Binds the item_loading_freezer_choose layout: a LinearLayout root, one CheckBox, one ImageView
 * and five TextViews held as final fields. Callers get an instance either from inflate, which
 * builds the tree and then binds it, or from bind on an existing root. bind checks the seven ids
 * in declaration order and throws a NullPointerException naming the first absent view, so a
 * returned binding is always complete.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * Fields are final view references, so reading one does no lookup and is cheap to repeat.
 */
public final class ItemLoadingFreezerChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYear;

  private ItemLoadingFreezerChooseBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbChoose, @NonNull ImageView ivGoodsImage, @NonNull TextView tvCode,
      @NonNull TextView tvModel, @NonNull TextView tvName, @NonNull TextView tvType,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.ivGoodsImage = ivGoodsImage;
    this.tvCode = tvCode;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingFreezerChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingFreezerChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; attachToParent is honored by the
    // addView call instead.
    View root = inflater.inflate(R.layout.item_loading_freezer_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingFreezerChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with cbChoose and ivGoodsImage present and tvCode absent, id is R.id.tvCode when
    // the block is left, and tvModel through tvYear are not searched.
    missingId: {
      id = R.id.cbChoose;
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root cast happens only after all seven children were found, so a wrong root type
      // throws ClassCastException instead of the missing-view error.
      return new ItemLoadingFreezerChooseBinding((LinearLayout) rootView, cbChoose, ivGoodsImage,
          tvCode, tvModel, tvName, tvType, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
