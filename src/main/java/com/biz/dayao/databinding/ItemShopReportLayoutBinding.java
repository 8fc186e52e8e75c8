/*
 * Binds the item_shop_report_layout layout, a ConstraintLayout root with eighteen child views. The
 * children are TextViews, CardViews, LinearLayouts and plain Views. Inflation through either
 * overload reaches bind, which resolves the children by ID in alphabetical field order, then hands
 * them all to the private constructor. The first ID that cannot be found stops the lookups and
 * raises a NullPointerException with that ID's resource name, so none of the fields can be null on
 * a constructed instance.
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

public final class ItemShopReportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Three CardView containers are bound here (cardEndTime, cardLayout, cardTime), and bind must
   * find every one of them before it constructs the instance.
   */
  @NonNull
  public final CardView cardEndTime;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final CardView cardTime;

  @NonNull
  public final TextView comment;

  /**
   * commentList and icon are typed LinearLayout, so each must be a LinearLayout in the layout. A
   * different view type there would fail the assignment in bind.
   */
  @NonNull
  public final LinearLayout commentList;

  @NonNull
  public final LinearLayout icon;

  /**
   * lineBottom, lineCenter, lineTop, red and redBottom are typed only as View. Any view type with
   * these IDs satisfies bind, but callers get no widget-specific methods on them.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View red;

  @NonNull
  public final View redBottom;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeEndTitle;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView totalTime;

  /**
   * Parameters arrive in the same order bind resolves them, and each is stored unchanged in the
   * public field of the same name.
   */
  private ItemShopReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull CardView cardEndTime, @NonNull CardView cardLayout,
      @NonNull CardView cardTime, @NonNull TextView comment, @NonNull LinearLayout commentList,
      @NonNull LinearLayout icon, @NonNull View lineBottom, @NonNull View lineCenter,
      @NonNull View lineTop, @NonNull View red, @NonNull View redBottom, @NonNull TextView timeEnd,
      @NonNull TextView timeEndTitle, @NonNull TextView timeTitle, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.address = address;
    this.cardEndTime = cardEndTime;
    this.cardLayout = cardLayout;
    this.cardTime = cardTime;
    this.comment = comment;
    this.commentList = commentList;
    this.icon = icon;
    this.lineBottom = lineBottom;
    this.lineCenter = lineCenter;
    this.lineTop = lineTop;
    this.red = red;
    this.redBottom = redBottom;
    this.timeEnd = timeEnd;
    this.timeEndTitle = timeEndTitle;
    this.timeTitle = timeTitle;
    this.title1 = title1;
    this.title2 = title2;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopReportLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eighteen sequential lookups share one exit: each sets id before searching, so the exception
    // code below always names the view that was missing. For example, if only title2 were absent,
    // the first fifteen lookups would succeed, and the block would then break with id equal to
    // R.id.title2.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cardEndTime;
      CardView cardEndTime = ViewBindings.findChildViewById(rootView, id);
      if (cardEndTime == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardTime;
      CardView cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentList;
      LinearLayout commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.icon;
      LinearLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineCenter;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.red;
      // Typed View, so whatever view carries this ID is accepted.
      View red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.redBottom;
      View redBottom = ViewBindings.findChildViewById(rootView, id);
      if (redBottom == null) {
        break missingId;
      }

      id = R.id.timeEnd;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.timeEndTitle;
      TextView timeEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeEndTitle == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since several
      // parameters share a type. Swapping two TextViews would compile but bind the wrong views.
      // The root cast requires a ConstraintLayout.
      return new ItemShopReportLayoutBinding((ConstraintLayout) rootView, address, cardEndTime,
          cardLayout, cardTime, comment, commentList, icon, lineBottom, lineCenter, lineTop, red,
          redBottom, timeEnd, timeEndTitle, timeTitle, title1, title2, totalTime);
    }
    // Builds the exception message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
