/*
 * Gives typed access to item_task_list_layout: a CardView root holding one MaterialCardView and
 * ten TextViews. Both inflate overloads inflate the layout and forward the result to bind. bind
 * looks up the eleven children in a fixed order, and the first missing one aborts binding with an
 * exception carrying its resource name. The fields are final and set once by the private
 * constructor, so a returned binding never contains a null view.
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

public final class ItemTaskListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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
  public final TextView textStatus;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameTitle;

  private ItemTaskListLayoutBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView cardStatus, @NonNull TextView content,
      @NonNull TextView contentTitle, @NonNull TextView createTime,
      @NonNull TextView createTimeTitle, @NonNull TextView endTime,
      @NonNull TextView endTimeTitle, @NonNull TextView textStatus, @NonNull TextView title,
      @NonNull TextView userName, @NonNull TextView userNameTitle) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.content = content;
    this.contentTitle = contentTitle;
    this.createTime = createTime;
    this.createTimeTitle = createTimeTitle;
    this.endTime = endTime;
    this.endTimeTitle = endTimeTitle;
    this.textStatus = textStatus;
    this.title = title;
    this.userName = userName;
    this.userNameTitle = userNameTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call, so root is the layout's own top view, which bind
    // expects; adding it to the parent happens in the next step only if asked.
    View root = inflater.inflate(R.layout.item_task_list_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      // The order matters for reporting: cardStatus is checked first, so if the whole tree is
      // wrong the message names cardStatus and nothing after it.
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

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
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

      // The root must be a CardView; a different root type fails with ClassCastException even
      // though every child was found.
      return new ItemTaskListLayoutBinding((CardView) rootView, cardStatus, content, contentTitle,
          createTime, createTimeTitle, endTime, endTimeTitle, textStatus, title, userName,
          userNameTitle);
    }
    // Converts the failed numeric ID into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
