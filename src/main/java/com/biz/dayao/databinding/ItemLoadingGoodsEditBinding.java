/*
 * Gives typed access to the views of the item_loading_goods_edit layout so callers need not look
 * each one up by id. Both inflate overloads build the view tree from that layout and hand its root
 * to bind. bind finds each required child by id, stops at the first one that is absent and throws
 * with that view's resource name; otherwise it passes every reference to the private constructor.
 * Every field is final and set once, and the binding keeps no other state.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemLoadingGoodsEditBinding implements ViewBinding {
  /**
   * The same view object that bind receives, cast to LinearLayoutCompat; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final LinearLayout layoutEdit;

  /**
   * Not looked up by id: bind assigns the root view itself here, so layoutIn and getRoot() are the
   * same object.
   */
  @NonNull
  public final LinearLayoutCompat layoutIn;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Declared as EditText, so bind requires the view with id tvNum to be an EditText; a view of
   * another type under that id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvUnit;

  private ItemLoadingGoodsEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDel, @NonNull ImageView ivDelete,
      @NonNull ImageView ivGoodsImage, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayoutCompat layoutIn, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvGoodsName, @NonNull EditText tvNum,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivDelete = ivDelete;
    this.ivGoodsImage = ivGoodsImage;
    this.layoutEdit = layoutEdit;
    this.layoutIn = layoutIn;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingGoodsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingGoodsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so the inflater returns the layout's own root rather than
    // parent, while parent, when given, still supplies layout params for that root. When
    // attachToParent is true the root is added in a separate step, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_loading_goods_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingGoodsEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any lookup that returns null leaves this labeled block by break. Reaching the return at its
    // end means all ten looked-up views were found, so the method exits from inside the block.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      LinearLayoutCompat layoutIn = (LinearLayoutCompat) rootView;

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      EditText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ItemLoadingGoodsEditBinding((LinearLayoutCompat) rootView, ivAdd, ivDel, ivDelete,
          ivGoodsImage, layoutEdit, layoutIn, tvContent1, tvContent2, tvGoodsName, tvNum, tvUnit);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if only
    // tvUnit is absent, id is R.id.tvUnit, and getResourceName turns it into the full resource
    // name that appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
