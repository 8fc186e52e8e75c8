/*
 * Gives typed, non-null access to the views of the summary edit layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and callers that already hold an inflated root
 * can call bind directly. bind looks up each required child by its ID and builds the holder only
 * when all of them are found. Since only bind reaches the private constructor, a returned binding
 * has every field set, and none of them can change. A layout that lacks any listed ID fails with
 * an exception naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.CustomWMEditText;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.widemouth.library.wmview.WMToolContainer;

public final class FragmentSummaryEditLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out through getRoot so the binding works wherever a plain
   * ViewBinding is expected.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the same name as its type, so inside this class a bare WMToolContainer in an
   * expression refers to the field, not the class.
   */
  @NonNull
  public final WMToolContainer WMToolContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnAt;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final FlexboxLayout flexCheckBox;

  /**
   * The lookup assigns into this app-specific type, so the view under textEditor must be that
   * class or a subclass, or the implicit cast throws ClassCastException.
   */
  @NonNull
  public final CustomWMEditText textEditor;

  @NonNull
  public final TextView textUser1;

  @NonNull
  public final TextView textUser1Title;

  @NonNull
  public final TextView time;

  @NonNull
  public final MaterialCardView timeLayout;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ConstraintLayout user1;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private FragmentSummaryEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WMToolContainer WMToolContainer, @NonNull LinearLayout bottomLayout,
      @NonNull TextView btnAt, @NonNull TextView btnCancel, @NonNull TextView btnSubmit,
      @NonNull LinearLayout configList, @NonNull FlexboxLayout flexCheckBox,
      @NonNull CustomWMEditText textEditor, @NonNull TextView textUser1,
      @NonNull TextView textUser1Title, @NonNull TextView time,
      @NonNull MaterialCardView timeLayout, @NonNull TextView timeTitle,
      @NonNull LinearLayout titleLayout, @NonNull ConstraintLayout user1) {
    this.rootView = rootView;
    this.WMToolContainer = WMToolContainer;
    this.bottomLayout = bottomLayout;
    this.btnAt = btnAt;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.configList = configList;
    this.flexCheckBox = flexCheckBox;
    this.textEditor = textEditor;
    this.textUser1 = textUser1;
    this.textUser1Title = textUser1Title;
    this.time = time;
    this.timeLayout = timeLayout;
    this.timeTitle = timeTitle;
    this.titleLayout = titleLayout;
    this.user1 = user1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; the caller
    // must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to that parent
    // without attaching the view; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_summary_edit_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryEditLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID below.
    int id;
    // id always holds the ID being looked up, so the first absent view in this fixed order decides
    // the message; for example, if btnAt and time were both missing, only btnAt is reported.
    missingId: {
      id = R.id.WMToolContainer;
      WMToolContainer WMToolContainer = ViewBindings.findChildViewById(rootView, id);
      if (WMToolContainer == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAt;
      TextView btnAt = ViewBindings.findChildViewById(rootView, id);
      if (btnAt == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.flexCheckBox;
      FlexboxLayout flexCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (flexCheckBox == null) {
        break missingId;
      }

      id = R.id.textEditor;
      CustomWMEditText textEditor = ViewBindings.findChildViewById(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      id = R.id.textUser1;
      TextView textUser1 = ViewBindings.findChildViewById(rootView, id);
      if (textUser1 == null) {
        break missingId;
      }

      id = R.id.textUser1Title;
      TextView textUser1Title = ViewBindings.findChildViewById(rootView, id);
      if (textUser1Title == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      MaterialCardView timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.user1;
      ConstraintLayout user1 = ViewBindings.findChildViewById(rootView, id);
      if (user1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the top element of the layout must be a
      // LinearLayout even when every child was found.
      return new FragmentSummaryEditLayoutBinding((LinearLayout) rootView, WMToolContainer,
          bottomLayout, btnAt, btnCancel, btnSubmit, configList, flexCheckBox, textEditor, textUser1,
          textUser1Title, time, timeLayout, timeTitle, titleLayout, user1);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return true on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
