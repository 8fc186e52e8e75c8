/*
 * Binds an item_billing_choose_terminal row. The root is a ConstraintLayout holding a terminal
 * ImageView and three TextViews for address, line and name. inflate builds the row and passes it
 * to bind. bind looks up the four children in turn and constructs the binding when all are found;
 * otherwise it throws with the first missing ID.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemBillingChooseTerminalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a plain ImageView, so a view with this ID must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivTerminal;

  @NonNull
  public final TextView tvTerminalAddress;

  @NonNull
  public final TextView tvTerminalLine;

  @NonNull
  public final TextView tvTerminalName;

  /**
   * The constructor is private, so every binding comes through bind with all four children
   * present.
   */
  private ItemBillingChooseTerminalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTerminal, @NonNull TextView tvTerminalAddress,
      @NonNull TextView tvTerminalLine, @NonNull TextView tvTerminalName) {
    this.rootView = rootView;
    this.ivTerminal = ivTerminal;
    this.tvTerminalAddress = tvTerminalAddress;
    this.tvTerminalLine = tvTerminalLine;
    this.tvTerminalName = tvTerminalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingChooseTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingChooseTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the ConstraintLayout root, not the parent, is returned for bind. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_billing_choose_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingChooseTerminalBinding bind(@NonNull View rootView) {
    // id tracks which lookup is running, so the error after a break names the right view.
    int id;
    missingId: {
      // The order is ivTerminal, tvTerminalAddress, tvTerminalLine, tvTerminalName. If the image
      // and the name are both absent, only ivTerminal is reported.
      id = R.id.ivTerminal;
      ImageView ivTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminal == null) {
        break missingId;
      }

      id = R.id.tvTerminalAddress;
      TextView tvTerminalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalAddress == null) {
        break missingId;
      }

      id = R.id.tvTerminalLine;
      TextView tvTerminalLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalLine == null) {
        break missingId;
      }

      id = R.id.tvTerminalName;
      TextView tvTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalName == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemBillingChooseTerminalBinding((ConstraintLayout) rootView, ivTerminal,
          tvTerminalAddress, tvTerminalLine, tvTerminalName);
    }
    // This line is reached only by a break from the block above. getResourceName turns the int ID
    // into a name the message can show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
