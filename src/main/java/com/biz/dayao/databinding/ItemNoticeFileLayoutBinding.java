/*
 * Gives typed access to the title, icon and btnDow views of the item_notice_file_layout layout,
 * whose root is a ConstraintLayout. The inflate overloads build that layout and pass its root to
 * bind. bind looks up the three children by id in order and either returns the populated binding
 * or throws a NullPointerException naming the first missing id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemNoticeFileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView subclass found under the btnDow id.
   */
  @NonNull
  public final TextView btnDow;

  /**
   * Must be an AppCompatImageView or a subclass of it; any other class under the icon id fails the
   * cast in bind.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private ItemNoticeFileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDow, @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDow = btnDow;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; it is added to parent only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_notice_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeFileLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run btnDow, icon, title, and a null at any step jumps past the return to the
    // throw below.
    missingId: {
      id = R.id.btnDow;
      TextView btnDow = ViewBindings.findChildViewById(rootView, id);
      if (btnDow == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views exist, and the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ItemNoticeFileLayoutBinding((ConstraintLayout) rootView, btnDow, icon, title);
    }
    // Turns the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
