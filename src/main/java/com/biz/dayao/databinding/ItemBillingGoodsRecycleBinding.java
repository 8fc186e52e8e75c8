/*
 * Gives typed access to the views of the item_billing_goods_recycle layout. Under a
 * LinearLayoutCompat root it holds a choose icon, a goods image and five text views: a name, a
 * flag and three notices. inflate creates the layout and passes its root to bind; bind also
 * accepts a view inflated elsewhere from the same layout. Each child is found once and kept in a
 * final field, so its views can be reused without further lookups.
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

public final class ItemBillingGoodsRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final TextView tvDuiNotice;

  @NonNull
  public final TextView tvGoodsFlag;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvJFNotice;

  @NonNull
  public final TextView tvYaNotice;

  private ItemBillingGoodsRecycleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivChoose, @NonNull ImageView ivGoodsImage, @NonNull TextView tvDuiNotice,
      @NonNull TextView tvGoodsFlag, @NonNull TextView tvGoodsName, @NonNull TextView tvJFNotice,
      @NonNull TextView tvYaNotice) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivGoodsImage = ivGoodsImage;
    this.tvDuiNotice = tvDuiNotice;
    this.tvGoodsFlag = tvGoodsFlag;
    this.tvGoodsName = tvGoodsName;
    this.tvJFNotice = tvJFNotice;
    this.tvYaNotice = tvYaNotice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingGoodsRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is built without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingGoodsRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false keeps the layout params from the
    // parent, while the flag decides on addView. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_billing_goods_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingGoodsRecycleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so a break carries the id of the first missing view to
    // the exception below.
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.tvDuiNotice;
      TextView tvDuiNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDuiNotice == null) {
        break missingId;
      }

      id = R.id.tvGoodsFlag;
      TextView tvGoodsFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsFlag == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvJFNotice;
      TextView tvJFNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvJFNotice == null) {
        break missingId;
      }

      id = R.id.tvYaNotice;
      TextView tvYaNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvYaNotice == null) {
        break missingId;
      }

      // Only reached after all seven lookups return non-null; the root must be a
      // LinearLayoutCompat or the cast throws ClassCastException.
      return new ItemBillingGoodsRecycleBinding((LinearLayoutCompat) rootView, ivChoose,
          ivGoodsImage, tvDuiNotice, tvGoodsFlag, tvGoodsName, tvJFNotice, tvYaNotice);
    }
    // For example, if tvJFNotice is absent, the five earlier lookups succeed and the message names
    // R.id.tvJFNotice by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
