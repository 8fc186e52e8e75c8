/*
 * Binds an execution-history item layout made of a LinearLayout root and three text views. The
 * inflate overloads build the tree and delegate to bind. bind resolves status, time and user in
 * order and returns an immutable binding only when all three exist; otherwise it throws, naming
 * the first id missing.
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

/**
 * View binding for R.layout.item_visit_activity_exec_his_layout.
 */
public final class ItemVisitActivityExecHisLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView user;

  /**
   * Reached only from bind after every lookup succeeded, so no field is ever null.
   */
  private ItemVisitActivityExecHisLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView status, @NonNull TextView time, @NonNull TextView user) {
    this.rootView = rootView;
    this.status = status;
    this.time = time;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitActivityExecHisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no container-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitActivityExecHisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this item's own view, not the parent, and bind receives
    // the right subtree.
    View root = inflater.inflate(R.layout.item_visit_activity_exec_his_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitActivityExecHisLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // Searched in the order status, time, user. If status and user are both missing, the break
    // happens at status, and only status appears in the message.
    missingId: {
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, even though all three children were
      // found.
      return new ItemVisitActivityExecHisLayoutBinding((LinearLayout) rootView, status, time, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
