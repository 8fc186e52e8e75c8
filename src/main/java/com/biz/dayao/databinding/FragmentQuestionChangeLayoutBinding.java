/*
 * Binds fragment_question_change_layout to typed view references. Either inflate overload inflates
 * the layout and passes its root to bind. bind finds the twelve required children by id in
 * declaration order and hands them to the private constructor. Instances therefore exist only with
 * every field non-null; the first missing id stops the lookups and raises a NullPointerException
 * naming that id.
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

public final class FragmentQuestionChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so bind accepts a view with this id only if it is a TextView or a
   * subclass. Any other class fails with ClassCastException where the result of findChildViewById
   * is assigned.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardTaskInfo;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final TextView editTask;

  @NonNull
  public final TextView editTime;

  @NonNull
  public final TextView editUser;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskTitleUnit;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeTitleUnit;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView userTitleUnit;

  /**
   * Called only from bind after all twelve lookups succeed; it stores the references without
   * checking them.
   */
  private FragmentQuestionChangeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull CardView cardTaskInfo,
      @NonNull LinearLayout configList, @NonNull TextView editTask, @NonNull TextView editTime,
      @NonNull TextView editUser, @NonNull TextView taskTitle, @NonNull TextView taskTitleUnit,
      @NonNull TextView timeTitle, @NonNull TextView timeTitleUnit, @NonNull TextView userTitle,
      @NonNull TextView userTitleUnit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardTaskInfo = cardTaskInfo;
    this.configList = configList;
    this.editTask = editTask;
    this.editTime = editTime;
    this.editUser = editUser;
    this.taskTitle = taskTitle;
    this.taskTitleUnit = taskTitleUnit;
    this.timeTitle = timeTitle;
    this.timeTitleUnit = timeTitleUnit;
    this.userTitle = userTitle;
    this.userTitleUnit = userTitleUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added as the last child of parent with addView. The
   * returned binding is the same either way.
   */
  @NonNull
  public static FragmentQuestionChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself, which bind needs,
    // while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_question_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionChangeLayoutBinding bind(@NonNull View rootView) {
    // Reused for every lookup. Its value when the labeled block is left by break is the id
    // reported in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are absent only the earliest is
      // reported. For example, if both cardTaskInfo and editUser are missing, the block stops at
      // R.id.cardTaskInfo and editUser is never searched.
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardTaskInfo;
      CardView cardTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardTaskInfo == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.editTask;
      TextView editTask = ViewBindings.findChildViewById(rootView, id);
      if (editTask == null) {
        break missingId;
      }

      id = R.id.editTime;
      TextView editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.editUser;
      TextView editUser = ViewBindings.findChildViewById(rootView, id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.taskTitleUnit;
      TextView taskTitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleUnit == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timeTitleUnit;
      TextView timeTitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleUnit == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.userTitleUnit;
      TextView userTitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (userTitleUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentQuestionChangeLayoutBinding((ConstraintLayout) rootView, btnSubmit,
          cardTaskInfo, configList, editTask, editTime, editUser, taskTitle, taskTitleUnit,
          timeTitle, timeTitleUnit, userTitle, userTitleUnit);
    }
    // Reached only through a break, after which id names the missing view, shown here in its full
    // resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
