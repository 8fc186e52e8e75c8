/*
 * Binds a layout whose root view is itself a single TextView, exposing it both through getRoot()
 * and as title. No child lookup is needed, so bind only checks for null and casts. The inflate
 * methods follow the same inflate-then-bind path as the other bindings.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.biz.dayao.R;

public final class ItemWorkReportTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemWorkReportTypeLayoutBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkReportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkReportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_report_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkReportTypeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and rootView are the same TextView object, so changing title also changes the root. A
    // root of any other view class fails this cast with ClassCastException.
    TextView title = (TextView) rootView;

    return new ItemWorkReportTypeLayoutBinding((TextView) rootView, title);
  }
}
