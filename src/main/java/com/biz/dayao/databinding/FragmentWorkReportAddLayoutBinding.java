/*
 * Holds typed references to the views of the work report add layout, whose root is a
 * ConstraintLayout with two RecyclerViews, an EditText, two image views and several text views.
 * inflate creates the view tree without attaching, optionally adds it to the parent, and hands it
 * to bind. bind resolves each of the ten child ids in order and stops at the first null. The
 * binding is built only when all ten are present, so every public field is non-null.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentWorkReportAddLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText edit;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final TextView reportIndex;

  @NonNull
  public final RecyclerView reportTypeList;

  @NonNull
  public final TextView textSelectedTheme;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup; no type-specific
   * methods are available through this field without a cast.
   */
  @NonNull
  public final View textSelectedThemeLine;

  @NonNull
  public final RecyclerView uploadImageList;

  /**
   * Private; bind is the only caller, and the parameter order must match the order in which bind
   * passes the found views.
   */
  private FragmentWorkReportAddLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView btnSubmit, @NonNull EditText edit,
      @NonNull AppCompatImageView locationIcon, @NonNull AppCompatImageView refreshIcon,
      @NonNull TextView reportIndex, @NonNull RecyclerView reportTypeList,
      @NonNull TextView textSelectedTheme, @NonNull View textSelectedThemeLine,
      @NonNull RecyclerView uploadImageList) {
    this.rootView = rootView;
    this.address = address;
    this.btnSubmit = btnSubmit;
    this.edit = edit;
    this.locationIcon = locationIcon;
    this.refreshIcon = refreshIcon;
    this.reportIndex = reportIndex;
    this.reportTypeList = reportTypeList;
    this.textSelectedTheme = textSelectedTheme;
    this.textSelectedThemeLine = textSelectedThemeLine;
    this.uploadImageList = uploadImageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkReportAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkReportAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the return value is the layout
    // root that bind expects; with a null parent the root's layout params from XML are not
    // applied.
    View root = inflater.inflate(R.layout.fragment_work_report_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkReportAddLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in the listed order, and the first one that returns null ends the block,
    // so later ids are never searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.refreshIcon;
      AppCompatImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.reportIndex;
      TextView reportIndex = ViewBindings.findChildViewById(rootView, id);
      if (reportIndex == null) {
        break missingId;
      }

      id = R.id.reportTypeList;
      RecyclerView reportTypeList = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeList == null) {
        break missingId;
      }

      id = R.id.textSelectedTheme;
      TextView textSelectedTheme = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedTheme == null) {
        break missingId;
      }

      id = R.id.textSelectedThemeLine;
      // Requests a plain View, so unlike the other lookups this one cannot fail with a
      // ClassCastException; only absence sends it to the error path.
      View textSelectedThemeLine = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedThemeLine == null) {
        break missingId;
      }

      id = R.id.uploadImageList;
      RecyclerView uploadImageList = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageList == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every child was found, so a wrong
      // root type is reported only when the layout otherwise matches.
      return new FragmentWorkReportAddLayoutBinding((ConstraintLayout) rootView, address, btnSubmit,
          edit, locationIcon, refreshIcon, reportIndex, reportTypeList, textSelectedTheme,
          textSelectedThemeLine, uploadImageList);
    }
    // Example: if edit is absent, id holds R.id.edit at the break, and the exception message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
