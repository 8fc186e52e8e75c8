/*
 * Gives typed access to the views of the item_loading_order_teminal layout, whose root is a
 * ConstraintLayout. The inflate overloads build that layout and pass its root to bind. bind
 * resolves seven children by id in declaration order: a check box, an image, a container and four
 * text views. It throws on the first one that is absent, and otherwise stores all references in
 * final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemLoadingOrderTeminalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CheckBox, so the view with id cbChoose must be a CheckBox or a subclass of it;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ImageView ivTerminal;

  /**
   * A LinearLayout found by its own id; unlike the root, it must appear somewhere under the root.
   */
  @NonNull
  public final LinearLayout layoutChoose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvTerminalName;

  private ItemLoadingOrderTeminalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbChoose, @NonNull ImageView ivTerminal,
      @NonNull LinearLayout layoutChoose, @NonNull TextView tvAmount,
      @NonNull TextView tvCreateName, @NonNull TextView tvOrderCode,
      @NonNull TextView tvTerminalName) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.ivTerminal = ivTerminal;
    this.layoutChoose = layoutChoose;
    this.tvAmount = tvAmount;
    this.tvCreateName = tvCreateName;
    this.tvOrderCode = tvOrderCode;
    this.tvTerminalName = tvTerminalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingOrderTeminalBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag mean the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingOrderTeminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself. attachToParent then decides
    // whether parent.addView runs, which needs parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.item_loading_order_teminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingOrderTeminalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each successful lookup overwrites id before the next one, so a break always leaves id naming
    // the view that was just found missing.
    missingId: {
      id = R.id.cbChoose;
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.ivTerminal;
      ImageView ivTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminal == null) {
        break missingId;
      }

      id = R.id.layoutChoose;
      LinearLayout layoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCreateName;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, and it must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ItemLoadingOrderTeminalBinding((ConstraintLayout) rootView, cbChoose, ivTerminal,
          layoutChoose, tvAmount, tvCreateName, tvOrderCode, tvTerminalName);
    }
    // For example, a layout lacking only tvTerminalName reaches this point with id equal to
    // R.id.tvTerminalName, and that view's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
