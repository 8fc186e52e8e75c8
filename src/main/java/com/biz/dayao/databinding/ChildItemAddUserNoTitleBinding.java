/*
 * Binds a layout whose ConstraintLayout root holds one required RecyclerView, looked up through
 * the same R.id.editList that ChildItemAddUserBinding uses for its list. inflate hands the root to
 * bind, which fetches editList and throws an exception naming that id if it is absent.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ChildItemAddUserNoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class attaches no adapter to the list; callers must supply one.
   */
  @NonNull
  public final RecyclerView editList;

  private ChildItemAddUserNoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView editList) {
    this.rootView = rootView;
    this.editList = editList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemAddUserNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemAddUserNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the layout params, and it must be non-null
    // when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.child_item_add_user_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemAddUserNoTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.editList;
      RecyclerView editList = ViewBindings.findChildViewById(rootView, id);
      if (editList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after editList is found, so a missing list is
      // reported before a wrong root type would be.
      return new ChildItemAddUserNoTitleBinding((ConstraintLayout) rootView, editList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
