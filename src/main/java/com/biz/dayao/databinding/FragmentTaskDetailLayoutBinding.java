/*
 * Binds the task detail layout, rooted in a ConstraintLayout, to final typed fields covering its
 * buttons, text views, image containers and cards. The two inflate overloads inflate the layout
 * and pass its root to bind, which is also the entry point for roots inflated elsewhere. bind
 * checks twenty-four child IDs in a fixed sequence. It constructs the binding only when all of
 * them resolve, so callers never see a partly filled instance. When one is absent it throws,
 * naming that ID, and the rest are not checked.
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

public final class FragmentTaskDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  /**
   * configImageList and imageList are both LinearLayouts, so if their IDs were swapped in the
   * layout, the lookups would still succeed and bind the wrong containers without error.
   */
  @NonNull
  public final LinearLayout configImageList;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView endData;

  @NonNull
  public final TextView endDataTitle;

  @NonNull
  public final LinearLayout imageList;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final TextView objectTitle;

  @NonNull
  public final TextView objectValue;

  @NonNull
  public final TextView sendUser;

  @NonNull
  public final TextView sendUserTitle;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskValue;

  @NonNull
  public final TextView titleImage;

  /**
   * Typed as CardView, so the view under titleImageUnit must be a CardView or a subclass, or the
   * lookup's implicit cast throws.
   */
  @NonNull
  public final CardView titleImageUnit;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final CardView titleProductUnit;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView userCopy;

  @NonNull
  public final TextView userCopyTitle;

  @NonNull
  public final TextView userTitle;

  /**
   * Private, so instances come only from bind, which supplies a checked non-null view for each
   * parameter.
   */
  private FragmentTaskDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnCancel, @NonNull TextView btnSubmit,
      @NonNull LinearLayout configImageList, @NonNull TextView content,
      @NonNull TextView contentTitle, @NonNull TextView endData, @NonNull TextView endDataTitle,
      @NonNull LinearLayout imageList, @NonNull TextView imageTitle, @NonNull TextView objectTitle,
      @NonNull TextView objectValue, @NonNull TextView sendUser, @NonNull TextView sendUserTitle,
      @NonNull TextView taskTitle, @NonNull TextView taskValue, @NonNull TextView titleImage,
      @NonNull CardView titleImageUnit, @NonNull TextView titleProduct,
      @NonNull CardView titleProductUnit, @NonNull TextView user, @NonNull TextView userCopy,
      @NonNull TextView userCopyTitle, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.configImageList = configImageList;
    this.content = content;
    this.contentTitle = contentTitle;
    this.endData = endData;
    this.endDataTitle = endDataTitle;
    this.imageList = imageList;
    this.imageTitle = imageTitle;
    this.objectTitle = objectTitle;
    this.objectValue = objectValue;
    this.sendUser = sendUser;
    this.sendUserTitle = sendUserTitle;
    this.taskTitle = taskTitle;
    this.taskValue = taskValue;
    this.titleImage = titleImage;
    this.titleImageUnit = titleImageUnit;
    this.titleProduct = titleProduct;
    this.titleProductUnit = titleProductUnit;
    this.user = user;
    this.userCopy = userCopy;
    this.userCopyTitle = userCopyTitle;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params match its type, while attaching is left to the
    // separate addView call.
    View root = inflater.inflate(R.layout.fragment_task_detail_layout, parent, false);
    // A caller passing true must also pass a parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDetailLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // The checks run in field order, and id is reassigned before each lookup. For example, if
      // only userTitle is absent, the twenty-three lookups before it succeed, and the message
      // names userTitle.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.configImageList;
      LinearLayout configImageList = ViewBindings.findChildViewById(rootView, id);
      if (configImageList == null) {
        break missingId;
      }

      id = R.id.content;
      // content is a TextView here. A different widget under this ID fails with ClassCastException
      // rather than the missing-view exception.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.endData;
      TextView endData = ViewBindings.findChildViewById(rootView, id);
      if (endData == null) {
        break missingId;
      }

      id = R.id.endDataTitle;
      TextView endDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDataTitle == null) {
        break missingId;
      }

      id = R.id.imageList;
      LinearLayout imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.objectTitle;
      TextView objectTitle = ViewBindings.findChildViewById(rootView, id);
      if (objectTitle == null) {
        break missingId;
      }

      id = R.id.objectValue;
      TextView objectValue = ViewBindings.findChildViewById(rootView, id);
      if (objectValue == null) {
        break missingId;
      }

      id = R.id.sendUser;
      TextView sendUser = ViewBindings.findChildViewById(rootView, id);
      if (sendUser == null) {
        break missingId;
      }

      id = R.id.sendUserTitle;
      TextView sendUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendUserTitle == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.taskValue;
      TextView taskValue = ViewBindings.findChildViewById(rootView, id);
      if (taskValue == null) {
        break missingId;
      }

      id = R.id.titleImage;
      TextView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleImageUnit;
      // Like titleProductUnit below, this lookup expects a CardView.
      CardView titleImageUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleImageUnit == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.titleProductUnit;
      CardView titleProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleProductUnit == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userCopy;
      TextView userCopy = ViewBindings.findChildViewById(rootView, id);
      if (userCopy == null) {
        break missingId;
      }

      id = R.id.userCopyTitle;
      TextView userCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCopyTitle == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even after every child
      // lookup has passed.
      return new FragmentTaskDetailLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          btnCancel, btnSubmit, configImageList, content, contentTitle, endData, endDataTitle,
          imageList, imageTitle, objectTitle, objectValue, sendUser, sendUserTitle, taskTitle,
          taskValue, titleImage, titleImageUnit, titleProduct, titleProductUnit, user, userCopy,
          userCopyTitle, userTitle);
    }
    // Reached only by a break, so id is the first ID that resolved to no child; getResourceName
    // gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
