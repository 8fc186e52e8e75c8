/*
 * Holds typed references to the views of the fragment_visit_cross_selling_good_his_detail_layout
 * layout, whose root is a NestedScrollView, so callers need no findViewById calls or casts. Either
 * inflate overload builds the view tree and passes its root to bind, which looks up all seventeen
 * child views by id, in field order, and hands them to the private constructor. A binding exists
 * only once every listed view has been found. The first id that yields nothing aborts bind with a
 * NullPointerException naming that resource, and callers then reach the tree through getRoot.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitCrossSellingGoodHisDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public view fields are final and set once in the constructor, so each points at the same
   * view for the binding's lifetime. None is null, because bind constructs the binding only after
   * every lookup succeeds.
   */
  @NonNull
  public final LinearLayout configPhotoList;

  @NonNull
  public final LinearLayout configProductList;

  @NonNull
  public final LinearLayout configRemarkList;

  @NonNull
  public final AppCompatImageView iconTerminal;

  @NonNull
  public final AppCompatImageView iconTime;

  @NonNull
  public final CardView linePhoto;

  @NonNull
  public final CardView lineProduct;

  @NonNull
  public final CardView lineRemark;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView terminal;

  @NonNull
  public final TextView terminalTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView titlePhoto;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final TextView titleRemark;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which has already rejected null views. The
   * constructor just stores the references and does no checks of its own.
   */
  private FragmentVisitCrossSellingGoodHisDetailLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout configPhotoList, @NonNull LinearLayout configProductList,
      @NonNull LinearLayout configRemarkList, @NonNull AppCompatImageView iconTerminal,
      @NonNull AppCompatImageView iconTime, @NonNull CardView linePhoto,
      @NonNull CardView lineProduct, @NonNull CardView lineRemark, @NonNull TextView remark,
      @NonNull TextView terminal, @NonNull TextView terminalTitle, @NonNull TextView time,
      @NonNull TextView timeTitle, @NonNull TextView titlePhoto, @NonNull TextView titleProduct,
      @NonNull TextView titleRemark, @NonNull TextView userName) {
    this.rootView = rootView;
    this.configPhotoList = configPhotoList;
    this.configProductList = configProductList;
    this.configRemarkList = configRemarkList;
    this.iconTerminal = iconTerminal;
    this.iconTime = iconTime;
    this.linePhoto = linePhoto;
    this.lineProduct = lineProduct;
    this.lineRemark = lineRemark;
    this.remark = remark;
    this.terminal = terminal;
    this.terminalTitle = terminalTitle;
    this.time = time;
    this.timeTitle = timeTitle;
    this.titlePhoto = titlePhoto;
    this.titleProduct = titleProduct;
    this.titleRemark = titleRemark;
    this.userName = userName;
  }

  /**
   * Narrows ViewBinding.getRoot to return NestedScrollView, so callers can use scroll-view methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * For use when there is no parent: inflates with a null parent and no attachment, so the root
   * gets no layout params from a container.
   */
  @NonNull
  public static FragmentVisitCrossSellingGoodHisDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentVisitCrossSellingGoodHisDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. A given parent still supplies the root's layout params, and attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.fragment_visit_cross_selling_good_his_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout. rootView must be a NestedScrollView, or the
   * cast at construction throws ClassCastException, and that happens only after all lookups
   * succeed.
   */
  @NonNull
  public static FragmentVisitCrossSellingGoodHisDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. For
      // example, if configPhotoList is found but configProductList is not, the exception names
      // configProductList and the later views are never searched.
      id = R.id.configPhotoList;
      LinearLayout configPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (configPhotoList == null) {
        break missingId;
      }

      id = R.id.configProductList;
      LinearLayout configProductList = ViewBindings.findChildViewById(rootView, id);
      if (configProductList == null) {
        break missingId;
      }

      id = R.id.configRemarkList;
      LinearLayout configRemarkList = ViewBindings.findChildViewById(rootView, id);
      if (configRemarkList == null) {
        break missingId;
      }

      id = R.id.iconTerminal;
      AppCompatImageView iconTerminal = ViewBindings.findChildViewById(rootView, id);
      if (iconTerminal == null) {
        break missingId;
      }

      id = R.id.iconTime;
      AppCompatImageView iconTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.linePhoto;
      CardView linePhoto = ViewBindings.findChildViewById(rootView, id);
      if (linePhoto == null) {
        break missingId;
      }

      id = R.id.lineProduct;
      CardView lineProduct = ViewBindings.findChildViewById(rootView, id);
      if (lineProduct == null) {
        break missingId;
      }

      id = R.id.lineRemark;
      CardView lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.terminal;
      TextView terminal = ViewBindings.findChildViewById(rootView, id);
      if (terminal == null) {
        break missingId;
      }

      id = R.id.terminalTitle;
      TextView terminalTitle = ViewBindings.findChildViewById(rootView, id);
      if (terminalTitle == null) {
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

      id = R.id.titlePhoto;
      TextView titlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (titlePhoto == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.titleRemark;
      TextView titleRemark = ViewBindings.findChildViewById(rootView, id);
      if (titleRemark == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new FragmentVisitCrossSellingGoodHisDetailLayoutBinding((NestedScrollView) rootView,
          configPhotoList, configProductList, configRemarkList, iconTerminal, iconTime, linePhoto,
          lineProduct, lineRemark, remark, terminal, terminalTitle, time, timeTitle, titlePhoto,
          titleProduct, titleRemark, userName);
    }
    // Turns the numeric id into its full resource name for the message, so an absent view surfaces
    // as a NullPointerException at bind time rather than as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
