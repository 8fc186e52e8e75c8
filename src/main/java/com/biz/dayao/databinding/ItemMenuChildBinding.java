/*
 * Gives typed access to the item_menu_child layout: an image, a text view, and a count text view
 * alongside a CardView. The inflate overloads build that layout and pass its root to bind. bind
 * resolves the four children by id, throws on the first one that is absent, and otherwise keeps
 * them and the ConstraintLayout root in final fields.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemMenuChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView found by id under the root; its own content is not looked up here apart from the
   * count view, which is resolved separately.
   */
  @NonNull
  public final CardView cardCount;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvMenu;

  private ItemMenuChildBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardCount,
      @NonNull TextView count, @NonNull ImageView ivMenu, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.cardCount = cardCount;
    this.count = count;
    this.ivMenu = ivMenu;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added to it only when
    // attachToParent is true, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardCount;
      CardView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The resource ids here are iv_menu and tv_menu, while the fields are ivMenu and tvMenu. A
      // layout change must keep the snake_case ids, or these lookups return null and bind throws.
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, and it throws ClassCastException if it
      // is not a ConstraintLayout.
      return new ItemMenuChildBinding((ConstraintLayout) rootView, cardCount, count, ivMenu,
          tvMenu);
    }
    // Reports the first missing view; for example, a layout without tv_menu produces a message
    // ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
