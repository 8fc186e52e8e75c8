/*
 * Gives typed access to the seven required children of the fragment_visit_cart_check_layout
 * resource, plus its ConstraintLayout root. The inflate overloads build the tree and pass it to
 * bind; bind looks up the children by id in a fixed order, returns an instance with every field
 * set, or throws naming the first child it could not find. The same bind works on a tree inflated
 * by other code, provided its root is a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitCartCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final LinearLayout configProductList;

  @NonNull
  public final TextView his;

  @NonNull
  public final CardView titleInfoUnit;

  @NonNull
  public final TextView titleProduct;

  /**
   * Only bind constructs instances, after all seven lookups have succeeded.
   */
  private FragmentVisitCartCheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull CardView cardInfo, @NonNull LinearLayout configList,
      @NonNull LinearLayout configProductList, @NonNull TextView his,
      @NonNull CardView titleInfoUnit, @NonNull TextView titleProduct) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardInfo = cardInfo;
    this.configList = configList;
    this.configProductList = configProductList;
    this.his = his;
    this.titleInfoUnit = titleInfoUnit;
    this.titleProduct = titleProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCartCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached tree; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCartCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root instead of the parent; the
    // parent, if any, only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_visit_cart_check_layout, parent, false);
    // A true flag with a null parent throws NullPointerException here because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCartCheckLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A null lookup jumps past the return with id still holding that lookup's id; if every view up
    // to configProductList is found but his is not, the thrown message names his.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.configProductList;
      LinearLayout configProductList = ViewBindings.findChildViewById(rootView, id);
      if (configProductList == null) {
        break missingId;
      }

      id = R.id.his;
      TextView his = ViewBindings.findChildViewById(rootView, id);
      if (his == null) {
        break missingId;
      }

      id = R.id.titleInfoUnit;
      CardView titleInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoUnit == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new FragmentVisitCartCheckLayoutBinding((ConstraintLayout) rootView, btnSubmit,
          cardInfo, configList, configProductList, his, titleInfoUnit, titleProduct);
    }
    // getResourceName gives the readable name used in the message and throws
    // Resources.NotFoundException for an id not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
