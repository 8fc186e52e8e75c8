/*
 * Holds typed references to the thirteen child views of the item_daily_task_list_layout layout,
 * which is rooted in a CardView. inflate creates the layout and passes its root to bind. bind
 * searches for each child by id in field order and constructs the holder only if every search
 * succeeds. If one fails, it throws at once, naming that id, and skips the rest. Fields are final,
 * so the holder always reflects the views found during that one bind.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemDailyTaskListLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to CardView, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * MaterialCardView here, while iconCard is a plain CardView, so each lookup's result is assigned
   * to a different type.
   */
  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView createTimeTitle;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeTitle;

  @NonNull
  public final CardView iconCard;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameTitle;

  /**
   * Private. bind is the only caller, and it passes only views it has found.
   */
  private ItemDailyTaskListLayoutBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView cardStatus, @NonNull TextView content,
      @NonNull TextView contentTitle, @NonNull TextView createTime,
      @NonNull TextView createTimeTitle, @NonNull TextView endTime,
      @NonNull TextView endTimeTitle, @NonNull CardView iconCard, @NonNull View line1,
      @NonNull TextView status, @NonNull TextView title, @NonNull TextView userName,
      @NonNull TextView userNameTitle) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.content = content;
    this.contentTitle = contentTitle;
    this.createTime = createTime;
    this.createTimeTitle = createTimeTitle;
    this.endTime = endTime;
    this.endTimeTitle = endTimeTitle;
    this.iconCard = iconCard;
    this.line1 = line1;
    this.status = status;
    this.title = title;
    this.userName = userName;
    this.userNameTitle = userNameTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Creates the layout detached and without parent layout params.
   */
  @NonNull
  public static ItemDailyTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the root's layout params match it. Attaching is a separate
   * addView, which needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemDailyTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_task_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and runs the throw below.
    missingId: {
      id = R.id.cardStatus;
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.createTimeTitle;
      TextView createTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTitle == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeTitle;
      TextView endTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTitle == null) {
        break missingId;
      }

      id = R.id.iconCard;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameTitle;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their view.
      return new ItemDailyTaskListLayoutBinding((CardView) rootView, cardStatus, content,
          contentTitle, createTime, createTimeTitle, endTime, endTimeTitle, iconCard, line1, status,
          title, userName, userNameTitle);
    }
    // getResourceName gives the readable name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
