/*
 * Gives typed access to the nine required children of the
 * fragment_visit_cart_check_his_detail_layout resource, whose root is a NestedScrollView rather
 * than a ConstraintLayout. Inflation through either inflate overload ends in bind, which looks up
 * each child by id and returns an instance only if all nine are present; otherwise it throws with
 * the name of the first missing id. bind can also be applied to an already inflated tree as long
 * as its root is a NestedScrollView.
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

public final class FragmentVisitCartCheckHisDetailLayoutBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the given root to that class, so getRoot returns
   * the scroll container itself.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final LinearLayout configProductList;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView titleInfoUnit;

  @NonNull
  public final TextView titleProduct;

  /**
   * Private, so instances exist only after bind has found all nine children; the arguments are
   * stored unchecked.
   */
  private FragmentVisitCartCheckHisDetailLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardInfo, @NonNull LinearLayout configProductList, @NonNull TextView status,
      @NonNull TextView statusTitle, @NonNull TextView time, @NonNull TextView timeTitle,
      @NonNull TextView title, @NonNull CardView titleInfoUnit, @NonNull TextView titleProduct) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.configProductList = configProductList;
    this.status = status;
    this.statusTitle = statusTitle;
    this.time = time;
    this.timeTitle = timeTitle;
    this.title = title;
    this.titleInfoUnit = titleInfoUnit;
    this.titleProduct = titleProduct;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCartCheckHisDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are left for
    // whoever adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCartCheckHisDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the scroll view root and not the parent, which
    // bind relies on when it casts.
    View root = inflater.inflate(R.layout.fragment_visit_cart_check_his_detail_layout, parent, false);
    // Requires a non-null parent when true; the add happens before bind, so a later missing-child
    // exception leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCartCheckHisDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each null lookup breaks to the code after this block, and id keeps the id last tried; if
    // cardInfo, configProductList and status exist but statusTitle does not, the message names
    // statusTitle.
    missingId: {
      id = R.id.cardInfo;
      CardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.configProductList;
      LinearLayout configProductList = ViewBindings.findChildViewById(rootView, id);
      if (configProductList == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only with all nine references non-null; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentVisitCartCheckHisDetailLayoutBinding((NestedScrollView) rootView, cardInfo,
          configProductList, status, statusTitle, time, timeTitle, title, titleInfoUnit,
          titleProduct);
    }
    // getResourceName turns the id into its package:type/entry name, throwing
    // Resources.NotFoundException for an id the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
