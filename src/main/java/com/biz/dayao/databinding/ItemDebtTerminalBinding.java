/*
 * Gives typed access to the four child views of the item_debt_terminal layout, which is rooted in
 * a LinearLayout. inflate creates the layout and passes its root to bind. bind finds each child by
 * id, returning the holder when all four are present and otherwise throwing with the first missing
 * id. References are final and set once.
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

public final class ItemDebtTerminalBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to LinearLayout, so other root types fail
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTerminal;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvTerminalAddress;

  @NonNull
  public final TextView tvTerminalName;

  private ItemDebtTerminalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTerminal,
      @NonNull TextView tvPayAmount, @NonNull TextView tvTerminalAddress,
      @NonNull TextView tvTerminalName) {
    this.rootView = rootView;
    this.ivTerminal = ivTerminal;
    this.tvPayAmount = tvPayAmount;
    this.tvTerminalAddress = tvTerminalAddress;
    this.tvTerminalName = tvTerminalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static ItemDebtTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only sets up layout params. addView does the attaching, so a null parent with
   * attachToParent true cannot be attached.
   */
  @NonNull
  public static ItemDebtTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debt_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebtTerminalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTerminal;
      ImageView ivTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminal == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvTerminalAddress;
      TextView tvTerminalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalAddress == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new ItemDebtTerminalBinding((LinearLayout) rootView, ivTerminal, tvPayAmount,
          tvTerminalAddress, tvTerminalName);
    }
    // Converts the id left from the failed step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
