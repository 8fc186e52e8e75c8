/*
 * Binds the dialog_consumer_commit layout, a LinearLayout root with four TextView children, into a
 * holder with final references to each of them. Both inflate overloads inflate the layout and then
 * call bind. bind finds every child by id and either builds the binding or throws a
 * NullPointerException naming the first absent id.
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

public final class DialogConsumerCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDo;

  @NonNull
  public final TextView tvSaleName;

  @NonNull
  public final TextView tvUnDo;

  /**
   * Reachable only from bind, which guarantees all four views exist before the instance is
   * created.
   */
  private DialogConsumerCommitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCommit,
      @NonNull TextView tvDo, @NonNull TextView tvSaleName, @NonNull TextView tvUnDo) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
    this.tvDo = tvDo;
    this.tvSaleName = tvSaleName;
    this.tvUnDo = tvUnDo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumerCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumerCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so that root is the dialog layout itself. It is
    // added to parent only when attachToParent asks for it, which then requires parent to be
    // non-null.
    @NonNull View root = inflater.inflate(R.layout.dialog_consumer_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsumerCommitBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The four ids are checked in the order tvCommit, tvDo, tvSaleName, tvUnDo. The id left in the
    // variable when the block breaks is the one reported, so if both tvDo and tvUnDo are absent,
    // the message names tvDo.
    missingId: {
      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvDo;
      TextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      id = R.id.tvSaleName;
      TextView tvSaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleName == null) {
        break missingId;
      }

      id = R.id.tvUnDo;
      TextView tvUnDo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnDo == null) {
        break missingId;
      }

      // Throws a ClassCastException if the tree's root is not a LinearLayout, even when all four
      // children were found.
      return new DialogConsumerCommitBinding((LinearLayout) rootView, tvCommit, tvDo, tvSaleName,
          tvUnDo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
