/*
 * Binds the item_popup_user_layout resource, a LinearLayout root holding a ListView and a nested
 * LinearLayout, both required. inflate produces the tree and passes it to bind. bind finds the two
 * children in order and builds the holder, or throws naming the first one missing.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemPopupUserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listPopup;

  /**
   * A nested LinearLayout inside the root. findChildViewById does not match the root itself, so
   * this must be a separate descendant.
   */
  @NonNull
  public final LinearLayout popupView;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private ItemPopupUserLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView listPopup,
      @NonNull LinearLayout popupView) {
    this.rootView = rootView;
    this.listPopup = listPopup;
    this.popupView = popupView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching via addView keeps root as this layout's LinearLayout for
    // bind rather than the parent.
    View root = inflater.inflate(R.layout.item_popup_user_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupUserLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // listPopup is checked first. If it is missing, id stays R.id.listPopup and popupView is not
    // looked up. If only popupView is missing, id is R.id.popupView.
    missingId: {
      id = R.id.listPopup;
      ListView listPopup = ViewBindings.findChildViewById(rootView, id);
      if (listPopup == null) {
        break missingId;
      }

      id = R.id.popupView;
      LinearLayout popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root of the tree is not a LinearLayout.
      return new ItemPopupUserLayoutBinding((LinearLayout) rootView, listPopup, popupView);
    }
    // Turns the failing id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
