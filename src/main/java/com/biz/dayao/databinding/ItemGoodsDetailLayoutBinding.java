/*
 * Binds item_goods_detail_layout to typed fields: its LinearLayoutCompat root plus thirteen public
 * views. inflate always leads to bind, which resolves twelve of those views by id in declaration
 * order and throws at the first one absent, naming its id. The thirteenth, layoutIn, is not looked
 * up but taken from the root, so layoutIn and rootView are the same object.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemGoodsDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final ConstraintLayout layoutAmount;

  /**
   * Same object as rootView, so changing it changes the root of the whole item.
   */
  @NonNull
  public final LinearLayoutCompat layoutIn;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutRecycle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecycle1;

  @NonNull
  public final TextView tvRecycle2;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; its only caller is bind, which passes the root both as rootView and as layoutIn.
   */
  private ItemGoodsDetailLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivGoodsImage, @NonNull ConstraintLayout layoutAmount,
      @NonNull LinearLayoutCompat layoutIn, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutRecycle, @NonNull TextView tvAmount, @NonNull TextView tvFlag,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvRecycle1, @NonNull TextView tvRecycle2, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivGoodsImage = ivGoodsImage;
    this.layoutAmount = layoutAmount;
    this.layoutIn = layoutIn;
    this.layoutName = layoutName;
    this.layoutRecycle = layoutRecycle;
    this.tvAmount = tvAmount;
    this.tvFlag = tvFlag;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRecycle1 = tvRecycle1;
    this.tvRecycle2 = tvRecycle2;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the absent parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so root is the inflated layout and not
    // the parent that an attaching inflate would return. The parent only supplies layout params. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_goods_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, which lets the code after the block report the right
      // name.
      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      ConstraintLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // children. A root of another type throws ClassCastException here, before the last ten
      // lookups, instead of raising the missing-view error.
      LinearLayoutCompat layoutIn = (LinearLayoutCompat) rootView;

      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutRecycle;
      LinearLayout layoutRecycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycle == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRecycle1;
      TextView tvRecycle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle1 == null) {
        break missingId;
      }

      id = R.id.tvRecycle2;
      TextView tvRecycle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle2 == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // This cast matches the one for layoutIn, so it cannot fail once that one has passed.
      return new ItemGoodsDetailLayoutBinding((LinearLayoutCompat) rootView, ivGoodsImage,
          layoutAmount, layoutIn, layoutName, layoutRecycle, tvAmount, tvFlag, tvGoodsName, tvNum,
          tvPrice, tvRecycle1, tvRecycle2, tvUnit);
    }
    // Example: if the first eleven lookups succeed and tvUnit is absent, id holds R.id.tvUnit and
    // the message ends with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
