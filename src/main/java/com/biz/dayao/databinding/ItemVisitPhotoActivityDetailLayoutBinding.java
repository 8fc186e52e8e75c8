/*
 * Binds a card-rooted detail entry with six TextViews: title, detail, time, more, titleName and
 * titleTime. The inflate overloads produce the view tree from the layout resource and pass it to
 * bind. bind resolves each child by ID in turn and either builds the binding or throws, naming the
 * first one missing.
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

public final class ItemVisitPhotoActivityDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleTime;

  /**
   * Only bind invokes this, after all six lookups have returned non-null views; with six TextView
   * parameters, the order here and at the call site must agree.
   */
  private ItemVisitPhotoActivityDetailLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView detail, @NonNull TextView more, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView titleName, @NonNull TextView titleTime) {
    this.rootView = rootView;
    this.detail = detail;
    this.more = more;
    this.time = time;
    this.title = title;
    this.titleName = titleName;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitPhotoActivityDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitPhotoActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the returned View is the card itself; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_visit_photo_activity_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitPhotoActivityDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order detail, more, time, title, titleName, titleTime; with time and
    // title both absent, the message would name time.
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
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

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titleTime;
      TextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CardView.
      return new ItemVisitPhotoActivityDetailLayoutBinding((CardView) rootView, detail, more, time,
          title, titleName, titleTime);
    }
    // getResourceName maps the ID to a readable name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
