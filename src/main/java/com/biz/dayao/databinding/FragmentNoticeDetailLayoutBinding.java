/*
 * Binds the ten views of the fragment_notice_detail_layout tree to public final fields: six
 * TextViews, a LinearLayout, a RecyclerView, a WMEditText and a plain View. inflate builds the
 * tree without attaching it, attaches it itself when asked, and passes the root to bind. bind
 * looks each child up by id in a fixed order, casts the root to ConstraintLayout and constructs
 * the binding. If any child is absent, no binding is created and a NullPointerException naming
 * that id is thrown.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.widemouth.library.wmview.WMEditText;

public final class FragmentNoticeDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnList;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPre;

  /**
   * Typed as the library's WMEditText, so the view found under R.id.content must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WMEditText content;

  /**
   * Declared only as View, so callers get no widget-specific methods from this field without
   * casting.
   */
  @NonNull
  public final View fileLine;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind, which checks every child first, is the only way to get an instance.
   */
  private FragmentNoticeDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnList, @NonNull TextView btnNext,
      @NonNull TextView btnPre, @NonNull WMEditText content, @NonNull View fileLine,
      @NonNull RecyclerView fileList, @NonNull TextView fileTitle, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnList = btnList;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.content = content;
    this.fileLine = fileLine;
    this.fileList = fileList;
    this.fileTitle = fileTitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; attaching through the inflater is avoided so
    // that the attach and the bind both see the same root view.
    View root = inflater.inflate(R.layout.fragment_notice_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnList;
      TextView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPre;
      TextView btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.content;
      WMEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fileLine;
      // Because fileLine is typed as View, this lookup can fail only when the id is absent, never
      // on type.
      View fileLine = ViewBindings.findChildViewById(rootView, id);
      if (fileLine == null) {
        break missingId;
      }

      id = R.id.fileList;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.fileTitle;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a ConstraintLayout; if it is another class
      // the ClassCastException arises here, after all ten lookups.
      return new FragmentNoticeDetailLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          btnList, btnNext, btnPre, content, fileLine, fileList, fileTitle, time, title);
    }
    // For example, if bottomLayout, btnList and btnNext are found but btnPre is not, id holds
    // R.id.btnPre and the message names btnPre, even when later children such as title are missing
    // as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
