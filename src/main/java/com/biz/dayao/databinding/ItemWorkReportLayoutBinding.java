/*
 * Binds the work report item layout, a ConstraintLayout root with twelve named children, to final
 * public fields. The children are six text views, two card views, a LinearLayout and three plain
 * views. The inflate methods inflate the layout and hand the root to bind. bind resolves each
 * child by id in declaration order and either builds the binding or throws, naming the first
 * missing id. The binding holds only these references, so it can be created once per item view and
 * kept for later updates.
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

public final class ItemWorkReportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final CardView cardTime;

  @NonNull
  public final LinearLayout configImageList;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView more;

  @NonNull
  public final View red;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found in
   * the inflated tree.
   */
  private ItemWorkReportLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull CardView cardLayout, @NonNull CardView cardTime,
      @NonNull LinearLayout configImageList, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull TextView more, @NonNull View red, @NonNull TextView timeTitle,
      @NonNull TextView title, @NonNull TextView totalTime, @NonNull TextView userName) {
    this.rootView = rootView;
    this.address = address;
    this.cardLayout = cardLayout;
    this.cardTime = cardTime;
    this.configImageList = configImageList;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.more = more;
    this.red = red;
    this.timeTitle = timeTitle;
    this.title = title;
    this.totalTime = totalTime;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container: the root stays detached and gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater only uses parent to
    // build layout params, and attaching is left to the explicit addView. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_work_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkReportLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The labeled block has a single exit for failure. Each failed lookup leaves it with id still
    // holding the missing view's id, while success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      // Each lookup is typed by its assignment, so if the view with this id has a different class,
      // the assignment throws ClassCastException instead of reaching the missing-view path.
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardTime;
      CardView cardTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTime == null) {
        break missingId;
      }

      id = R.id.configImageList;
      LinearLayout configImageList = ViewBindings.findChildViewById(rootView, id);
      if (configImageList == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.red;
      View red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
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

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemWorkReportLayoutBinding((ConstraintLayout) rootView, address, cardLayout,
          cardTime, configImageList, lineBottom, lineTop, more, red, timeTitle, title, totalTime,
          userName);
    }
    // Example: if only red is absent, the seven earlier lookups succeed, id equals R.id.red, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix, so the exception message names exactly
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
