/*
 * Binds the item_freezer_customer_detail layout, a LinearLayout root holding two RecyclerViews and
 * ten TextViews, all exposed as final fields. inflate creates the tree from that layout and
 * delegates to bind. bind resolves each of the twelve children by id in a fixed order and builds
 * the binding through the private constructor. It only locates the views and sets no adapter,
 * layout manager or text, so any such setup falls to callers. If a child is absent, bind throws
 * instead of returning a partial binding.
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

public final class ItemFreezerCustomerDetailBinding implements ViewBinding {
  /**
   * The root is kept private and returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvExecuteAddress;

  @NonNull
  public final TextView tvExecuteTime;

  @NonNull
  public final TextView tvNoAction;

  @NonNull
  public final TextView tvTerminalName;

  /**
   * Only bind invokes this constructor, after all twelve lookups succeed, so no argument reaching
   * it is null.
   */
  private ItemFreezerCustomerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvRemark, @NonNull TextView tvAction,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent4, @NonNull TextView tvContent5,
      @NonNull TextView tvExecuteAddress, @NonNull TextView tvExecuteTime,
      @NonNull TextView tvNoAction, @NonNull TextView tvTerminalName) {
    this.rootView = rootView;
    this.rvImage = rvImage;
    this.rvRemark = rvRemark;
    this.tvAction = tvAction;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvExecuteAddress = tvExecuteAddress;
    this.tvExecuteTime = tvExecuteTime;
    this.tvNoAction = tvNoAction;
    this.tvTerminalName = tvTerminalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezerCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreezerCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Passing false stops the inflater from attaching, so it
    // returns the layout root itself. The addView below performs the attachment when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_freezer_customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezerCustomerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. The first null result breaks out with id naming that
    // view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvRemark;
      RecyclerView rvRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvRemark == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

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

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvContent4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tvContent5;
      TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tvExecuteAddress;
      TextView tvExecuteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteAddress == null) {
        break missingId;
      }

      id = R.id.tvExecuteTime;
      TextView tvExecuteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteTime == null) {
        break missingId;
      }

      id = R.id.tvNoAction;
      TextView tvNoAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAction == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout. Another root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemFreezerCustomerDetailBinding((LinearLayout) rootView, rvImage, rvRemark,
          tvAction, tvContent1, tvContent2, tvContent3, tvContent4, tvContent5, tvExecuteAddress,
          tvExecuteTime, tvNoAction, tvTerminalName);
    }
    // Reachable only through a break. For example, if rvImage and rvRemark are found but tvAction
    // is not, id equals R.id.tvAction and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
