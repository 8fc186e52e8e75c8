/*
 * Binds item_terminal_detail_line_layout, whose CardView root holds a LinearLayout, a TextView and
 * a second CardView. inflate builds the tree and passes it to bind, which looks up the three
 * children by ID in order. The first one missing aborts with an exception naming it; otherwise the
 * private constructor stores them in final fields.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemTerminalDetailLineLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout configListLine;

  @NonNull
  public final TextView title2;

  /**
   * A separate CardView nested inside the root card; it is not the same object as rootView.
   */
  @NonNull
  public final CardView title2Unit;

  private ItemTerminalDetailLineLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout configListLine, @NonNull TextView title2,
      @NonNull CardView title2Unit) {
    this.rootView = rootView;
    this.configListLine = configListLine;
    this.title2 = title2;
    this.title2Unit = title2Unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerminalDetailLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerminalDetailLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call, so bind receives the layout root; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_terminal_detail_line_layout, parent, false);
    // A true flag requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerminalDetailLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // configListLine is looked up first, then title2, then title2Unit; the exception names the
      // first of these that is absent.
      id = R.id.configListLine;
      LinearLayout configListLine = ViewBindings.findChildViewById(rootView, id);
      if (configListLine == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title2Unit;
      CardView title2Unit = ViewBindings.findChildViewById(rootView, id);
      if (title2Unit == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemTerminalDetailLineLayoutBinding((CardView) rootView, configListLine, title2,
          title2Unit);
    }
    // id still holds the failed lookup's ID, which is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
