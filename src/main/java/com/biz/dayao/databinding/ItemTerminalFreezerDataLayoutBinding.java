/*
 * Wraps item_terminal_freezer_data_layout, whose only bound view is its LinearLayout root. bind
 * does no ID lookups: the root itself serves as both rootView and configChildList.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.dayao.R;

public final class ItemTerminalFreezerDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so adding children to configChildList adds them to the root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout configChildList;

  private ItemTerminalFreezerDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout configChildList) {
    this.rootView = rootView;
    this.configChildList = configChildList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerminalFreezerDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerminalFreezerDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in this call, so bind receives the LinearLayout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_terminal_freezer_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerminalFreezerDataLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID case; the only checks are this explicit null
    // test, which throws with the message rootView, and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout is accepted here, even one not inflated from this layout; a view of another
    // type throws ClassCastException.
    LinearLayout configChildList = (LinearLayout) rootView;

    return new ItemTerminalFreezerDataLayoutBinding((LinearLayout) rootView, configChildList);
  }
}
