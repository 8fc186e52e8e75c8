/*
 * Binds the item_predetermine_exe_terminal layout, rooted in a LinearLayout, to six TextViews
 * numbered tvContent1 through tvContent6. Both inflate overloads end in bind, which searches for
 * the six ids in numeric order and constructs the binding only when all six are found; a missing
 * one stops the search and raises an exception naming it. Callers then read the text views through
 * the public final fields and the root through getRoot.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemPredetermineExeTerminalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvContent6;

  /**
   * Private, so the only route to an instance is bind, which has already checked every view for
   * null.
   */
  private ItemPredetermineExeTerminalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent4, @NonNull TextView tvContent5, @NonNull TextView tvContent6) {
    this.rootView = rootView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredetermineExeTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredetermineExeTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true the root is added
    // with addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_predetermine_exe_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredetermineExeTerminalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Ids are checked from 1 to 6: if tvContent1 to tvContent4 exist but tvContent5 does not, id
      // is R.id.tvContent5 at the break and tvContent6 is skipped.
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

      id = R.id.tvContent6;
      TextView tvContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent6 == null) {
        break missingId;
      }

      // Reached only after six successful lookups; a root that is not a LinearLayout fails this
      // cast.
      return new ItemPredetermineExeTerminalBinding((LinearLayout) rootView, tvContent1,
          tvContent2, tvContent3, tvContent4, tvContent5, tvContent6);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
