/*
 * Wraps the item_active_goods_show layout, whose root is a LinearLayoutCompat, in an object with
 * final fields for the goods image and three text views. The inflate overloads create the views
 * and pass the root to bind. bind resolves each required id in order and throws on the first one
 * absent, naming it. layoutIn is not looked up: it is the root itself, so layoutIn and getRoot
 * return the same view.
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

public final class ItemActiveGoodsShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final LinearLayoutCompat layoutIn;

  @NonNull
  public final TextView tvGoodsLimit;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  private ItemActiveGoodsShowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivGoodsImage, @NonNull LinearLayoutCompat layoutIn,
      @NonNull TextView tvGoodsLimit, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivGoodsImage = ivGoodsImage;
    this.layoutIn = layoutIn;
    this.tvGoodsLimit = tvGoodsLimit;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveGoodsShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveGoodsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself; it is attached below
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_active_goods_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveGoodsShowBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      // The root is reused for layoutIn with no search, so a layout whose root is not a
      // LinearLayoutCompat fails here with ClassCastException, after ivGoodsImage is checked but
      // before the remaining ids are.
      LinearLayoutCompat layoutIn = (LinearLayoutCompat) rootView;

      id = R.id.tvGoodsLimit;
      TextView tvGoodsLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLimit == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemActiveGoodsShowBinding((LinearLayoutCompat) rootView, ivGoodsImage, layoutIn,
          tvGoodsLimit, tvGoodsName, tvPrice);
    }
    // Example: if tvGoodsName is absent, id equals R.id.tvGoodsName when the break fires and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
