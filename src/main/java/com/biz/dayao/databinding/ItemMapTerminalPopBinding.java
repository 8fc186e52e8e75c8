/*
 * Gives typed access to the two text views and the divider of the item_map_terminal_pop layout.
 * The inflate overloads build that layout and pass its root to bind. bind finds each child by id,
 * throws on the first one that is absent, and otherwise stores the three references with the
 * LinearLayout root in final fields.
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

public final class ItemMapTerminalPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  /**
   * Held as a plain View, so any widget class carrying the viewDivider id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private ItemMapTerminalPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapTerminalPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent yields a root with no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapTerminalPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; it is added to parent only when attachToParent is true, and
    // that call requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_map_terminal_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapTerminalPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run tvContent1, tvContent2, viewDivider, and each null result breaks out with id
    // still set to the view it was looking for.
    missingId: {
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

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; it runs only after all three
      // lookups pass.
      return new ItemMapTerminalPopBinding((LinearLayout) rootView, tvContent1, tvContent2,
          viewDivider);
    }
    // Only a break reaches this point; the resource name of the missing id makes up the tail of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
