/*
 * Binds the item_active_promotion layout, a LinearLayout root holding a choose ImageView and a
 * title TextView. inflate creates the tree and delegates to bind. bind requires both children and
 * builds a holder whose fields never change, or throws naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemActivePromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final TextView tvActiveTitle;

  private ItemActivePromotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull TextView tvActiveTitle) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.tvActiveTitle = tvActiveTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which is what bind expects;
    // parent only informs its layout params, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_active_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivePromotionBinding bind(@NonNull View rootView) {
    int id;
    // ivChoose is searched before tvActiveTitle, so when both are missing the exception names
    // ivChoose.
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tvActiveTitle;
      TextView tvActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ItemActivePromotionBinding((LinearLayout) rootView, ivChoose, tvActiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
