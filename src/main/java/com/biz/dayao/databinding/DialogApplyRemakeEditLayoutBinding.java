/*
 * Wraps the dialog_apply_remake_edit_layout tree in one object with typed references to its root
 * LinearLayout, two TextViews and an EditText. Both inflate overloads end in bind. Bind is the
 * only caller of the private constructor and checks every child first, so a returned instance
 * never holds a null view.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.dialog_apply_remake_edit_layout.
 */
public final class DialogApplyRemakeEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final EditText edit;

  private DialogApplyRemakeEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull EditText edit) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyRemakeEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply layout params without attaching the root. The
   * root is added by hand only when attachToParent is true, and that case needs a non-null parent
   * or addView throws.
   */
  @NonNull
  public static DialogApplyRemakeEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_apply_remake_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyRemakeEditLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // Lookups run btn1, btn2, edit. If btn2 and edit are both absent, the break at btn2 fires
    // first and only btn2 is reported.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      return new DialogApplyRemakeEditLayoutBinding((LinearLayout) rootView, btn1, btn2, edit);
    }
    // Reached only through a break. A missing edit gives a message ending in id/edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
