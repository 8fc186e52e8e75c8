/*
 * Collects the views of dialog_travel_city_layout into one object: a close ImageView, three tab
 * TextViews, a btn2 TextView and a RecyclerView, all under a LinearLayout root. Inflate produces
 * the tree and passes it to bind. Bind checks six ids in turn and either returns a fully populated
 * binding or throws on the first gap.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.dialog_travel_city_layout.
 */
public final class DialogTravelCityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * There is no btn1 field; only the views listed in bind are bound, so code reaching for any
   * other id must call findViewById on getRoot().
   */
  @NonNull
  public final TextView btn2;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final ImageView ivClose;

  /**
   * tab1 to tab3 are separate fields rather than an array, so code treating them as a group must
   * gather them itself.
   */
  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  private DialogTravelCityLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btn2,
      @NonNull RecyclerView dataList, @NonNull ImageView ivClose, @NonNull TextView tab1,
      @NonNull TextView tab2, @NonNull TextView tab3) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.dataList = dataList;
    this.ivClose = ivClose;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTravelCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTravelCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true, addView appends the
    // root as the last child of parent.
    View root = inflater.inflate(R.layout.dialog_travel_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTravelCityLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // With six sequential checks, a layout missing both dataList and tab3 reports dataList, since
    // it is looked up second and the block exits there.
    missingId: {
      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      return new DialogTravelCityLayoutBinding((LinearLayout) rootView, btn2, dataList, ivClose,
          tab1, tab2, tab3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
