/*
 * Binds the item_predetermine_exe_goods layout, whose root is a LinearLayout, to five child views:
 * an inner LinearLayout, three TextViews and a plain View. Either inflate overload inflates the
 * layout and hands the root to bind, which looks each child up by id and only then calls the
 * private constructor, so all the public final fields are non-null once a binding exists.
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

public final class ItemPredetermineExeGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  /**
   * Typed as plain View, so any widget class carrying R.id.viewDivider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemPredetermineExeGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPredetermineExeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPredetermineExeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is this layout's view; attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_predetermine_exe_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPredetermineExeGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If layoutContent and tvContent1 are found but tvContent2 is not, the block exits with id
      // equal to R.id.tvContent2, and tvContent3 and viewDivider are never searched.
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

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemPredetermineExeGoodsBinding((LinearLayout) rootView, layoutContent,
          tvContent1, tvContent2, tvContent3, viewDivider);
    }
    // Only reachable through a break, so id is the id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
