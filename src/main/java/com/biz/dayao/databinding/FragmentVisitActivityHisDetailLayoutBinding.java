/*
 * Gives typed access to fragment_visit_activity_his_detail_layout, whose top view is a
 * NestedScrollView, through three fields: configProductList, lineProduct and titleProduct. inflate
 * builds the tree and passes it to bind. bind looks the three up in that order and either returns
 * a new instance or throws a NullPointerException naming the first missing ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitActivityHisDetailLayoutBinding implements ViewBinding {
  /**
   * A NestedScrollView holds at most one direct child, so at most one of the three fields can be
   * its direct child; findChildViewById searches the whole subtree below the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout configProductList;

  @NonNull
  public final CardView lineProduct;

  @NonNull
  public final TextView titleProduct;

  private FragmentVisitActivityHisDetailLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout configProductList, @NonNull CardView lineProduct,
      @NonNull TextView titleProduct) {
    this.rootView = rootView;
    this.configProductList = configProductList;
    this.lineProduct = lineProduct;
    this.titleProduct = titleProduct;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitActivityHisDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitActivityHisDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the scroll view itself; attaching afterwards with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visit_activity_his_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitActivityHisDetailLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.configProductList;
      LinearLayout configProductList = ViewBindings.findChildViewById(rootView, id);
      if (configProductList == null) {
        break missingId;
      }

      id = R.id.lineProduct;
      CardView lineProduct = ViewBindings.findChildViewById(rootView, id);
      if (lineProduct == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a NestedScrollView
      // throws ClassCastException at this cast.
      return new FragmentVisitActivityHisDetailLayoutBinding((NestedScrollView) rootView,
          configProductList, lineProduct, titleProduct);
    }
    // With titleProduct missing, the first two lookups pass, id is R.id.titleProduct and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
