/*
 * Holds typed references to the views of the work screen layout: a LinearLayout root holding a
 * SmartRefreshLayout, a menu RecyclerView, a ViewFlipper and notice text views. inflate inflates
 * the layout and passes the tree to bind. bind looks up each required child by id in order and
 * builds the immutable binding only if all are present; otherwise it throws with the resource name
 * of the first missing id.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconNoticeLayout;

  @NonNull
  public final TextView noticeText1;

  @NonNull
  public final TextView noticeText2;

  /**
   * refreshLayout comes from the SmartRefresh library rather than the platform, so the layout must
   * use that exact class, or a subclass, for the id refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconNoticeLayout, @NonNull TextView noticeText1,
      @NonNull TextView noticeText2, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMenu, @NonNull TextView toolbar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.iconNoticeLayout = iconNoticeLayout;
    this.noticeText1 = noticeText1;
    this.noticeText2 = noticeText2;
    this.refreshLayout = refreshLayout;
    this.rvMenu = rvMenu;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is done separately below so the call
    // returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Same pattern as the other bindings: id is updated before each search, so on a null result
    // the break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.iconNoticeLayout;
      LinearLayout iconNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconNoticeLayout == null) {
        break missingId;
      }

      id = R.id.noticeText1;
      TextView noticeText1 = ViewBindings.findChildViewById(rootView, id);
      if (noticeText1 == null) {
        break missingId;
      }

      id = R.id.noticeText2;
      TextView noticeText2 = ViewBindings.findChildViewById(rootView, id);
      if (noticeText2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The field is named rvMenu while the resource id is rv_menu; changing either side must keep
      // this mapping, since the lookup goes by R.id.rv_menu.
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new FragmentWorkBinding((LinearLayout) rootView, iconNoticeLayout, noticeText1,
          noticeText2, refreshLayout, rvMenu, toolbar, viewFlipper);
    }
    // Turns the remembered id into its full resource name; for instance, a layout lacking
    // viewFlipper ends here with id equal to R.id.viewFlipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
