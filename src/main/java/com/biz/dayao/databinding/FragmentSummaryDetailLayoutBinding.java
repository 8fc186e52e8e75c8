/*
 * Wraps the views of the fragment_summary_detail_layout resource, whose root is a LinearLayout, in
 * one object holding seventeen child views as final public fields. The inflate overloads create
 * the tree and hand it to bind. bind resolves every child id in field order and passes them to the
 * private constructor. The first id it cannot find stops the process with a NullPointerException
 * carrying that id's resource name. Two fields use view classes from outside the framework:
 * WMEditText from an imported library and StarProgressBar from the app's widget package.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.StarProgressBar;
import com.widemouth.library.wmview.WMEditText;

/**
 * Instances exist only through bind, because the constructor is private.
 */
@SuppressWarnings("all")
public final class FragmentSummaryDetailLayoutBinding implements ViewBinding {
  /**
   * Unlike the other two bindings, this root is a LinearLayout. bind casts rootView to that class,
   * so a different top element fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout bottomComment;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSubmitComment;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final LinearLayout configCommentList;

  @NonNull
  public final LinearLayout configImageList;

  /**
   * Typed as WMEditText from an external package. The layout must declare this class or a subclass
   * under this id for the cast in bind to succeed.
   */
  @NonNull
  public final WMEditText content;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as plain View, so any view class with this id binds. The same holds for lineComment.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineComment;

  /**
   * Typed as the app's StarProgressBar, so the view declared with this id must be that class or
   * extend it.
   */
  @NonNull
  public final StarProgressBar starBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleComment;

  @NonNull
  public final TextView waitEvaluate;

  /**
   * Only assigns references that bind has verified as non-null. Its parameter order defines the
   * order of the arguments in bind's return statement.
   */
  private FragmentSummaryDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull ConstraintLayout bottomComment,
      @NonNull TextView btnEdit, @NonNull TextView btnSubmitComment,
      @NonNull TextView commentTitle, @NonNull LinearLayout configCommentList,
      @NonNull LinearLayout configImageList, @NonNull WMEditText content,
      @NonNull EditText editComment, @NonNull AppCompatImageView icon, @NonNull View line,
      @NonNull View lineComment, @NonNull StarProgressBar starBar, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView titleComment, @NonNull TextView waitEvaluate) {
    this.rootView = rootView;
    this.address = address;
    this.bottomComment = bottomComment;
    this.btnEdit = btnEdit;
    this.btnSubmitComment = btnSubmitComment;
    this.commentTitle = commentTitle;
    this.configCommentList = configCommentList;
    this.configImageList = configImageList;
    this.content = content;
    this.editComment = editComment;
    this.icon = icon;
    this.line = line;
    this.lineComment = lineComment;
    this.starBar = starBar;
    this.time = time;
    this.title = title;
    this.titleComment = titleComment;
    this.waitEvaluate = waitEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false makes the inflater pick layout params for that container while
    // returning the layout root. A true flag then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_summary_detail_layout, parent, false);
    // The root is attached before binding, so a missing view throws after the root is already a
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from either inflate overload, or on one inflated elsewhere that uses the same
   * layout.
   */
  @NonNull
  public static FragmentSummaryDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming that view. For example, if address through
    // configImageList resolve but content does not, id equals R.id.content and the later ids, from
    // editComment on, are not searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottomComment;
      ConstraintLayout bottomComment = ViewBindings.findChildViewById(rootView, id);
      if (bottomComment == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSubmitComment;
      TextView btnSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitComment == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.configCommentList;
      LinearLayout configCommentList = ViewBindings.findChildViewById(rootView, id);
      if (configCommentList == null) {
        break missingId;
      }

      id = R.id.configImageList;
      LinearLayout configImageList = ViewBindings.findChildViewById(rootView, id);
      if (configImageList == null) {
        break missingId;
      }

      id = R.id.content;
      // The generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException here instead of being reported as missing.
      WMEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editComment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineComment;
      View lineComment = ViewBindings.findChildViewById(rootView, id);
      if (lineComment == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarProgressBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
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

      id = R.id.titleComment;
      TextView titleComment = ViewBindings.findChildViewById(rootView, id);
      if (titleComment == null) {
        break missingId;
      }

      id = R.id.waitEvaluate;
      TextView waitEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (waitEvaluate == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The arguments must stay in constructor
      // order when views are added or removed.
      return new FragmentSummaryDetailLayoutBinding((LinearLayout) rootView, address, bottomComment,
          btnEdit, btnSubmitComment, commentTitle, configCommentList, configImageList, content,
          editComment, icon, line, lineComment, starBar, time, title, titleComment, waitEvaluate);
    }
    // getResourceName expands the numeric id into a package:type/entry name, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
