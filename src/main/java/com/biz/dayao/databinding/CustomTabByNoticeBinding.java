/*
 * Binds custom_tab_by_notice: a LinearLayout root with a CardView, a count TextView and a title
 * TextView. inflate creates the tree and returns through bind. bind finds cv_num, tv_num and
 * tvTitle in that order and throws a NullPointerException naming the first missing id, so each
 * field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.custom_tab_by_notice.
 */
public final class CustomTabByNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id cv_num becomes the field cvNum and tv_num becomes tvNum, while tvTitle keeps its id's
   * spelling.
   */
  @NonNull
  public final CardView cvNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private CustomTabByNoticeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvNum,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvNum = cvNum;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabByNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabByNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_by_notice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabByNoticeBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, cvNum first, so a missing card is reported before any missing
      // text view.
      id = R.id.cv_num;
      CardView cvNum = ViewBindings.findChildViewById(rootView, id);
      if (cvNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CustomTabByNoticeBinding((LinearLayout) rootView, cvNum, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
