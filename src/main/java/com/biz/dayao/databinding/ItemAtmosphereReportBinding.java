/*
 * Binds one item_atmosphere_report row. The root is a LinearLayout holding an inner LinearLayout
 * named layoutContent, five content TextViews and a divider typed only as View. inflate builds the
 * row from item_atmosphere_report and passes its root to bind. bind finds all seven children by ID
 * and constructs the binding, throwing on the first one that is absent.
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

public final class ItemAtmosphereReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutContent is a LinearLayout distinct from the root. Both are exposed with the same type,
   * so callers must not confuse it with getRoot.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  /**
   * viewDivider is typed as plain View, so any view class with this ID is accepted and only View
   * methods are available on it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private, so a binding exists only after bind has found all seven children.
   */
  private ItemAtmosphereReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvContent4,
      @NonNull TextView tvContent5, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtmosphereReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtmosphereReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so bind receives the row root, not the parent. The parent, if given,
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_atmosphere_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtmosphereReportBinding bind(@NonNull View rootView) {
    // id records the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // Lookups follow the field order: layoutContent, then tvContent1 to tvContent5, then
      // viewDivider. The first null ends the block.
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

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

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvContent4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tvContent5;
      TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // The divider is required like the others, so a layout without viewDivider makes the whole
      // bind fail.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemAtmosphereReportBinding((LinearLayout) rootView, layoutContent, tvContent1,
          tvContent2, tvContent3, tvContent4, tvContent5, viewDivider);
    }
    // The message gets the full resource name, for example com.biz.dayao:id/viewDivider when only
    // the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
