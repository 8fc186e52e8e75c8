/*
 * Holds typed references to the views of the item_summary_layout layout, whose root is a CardView.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing view
 * tree to bind, and both paths end in bind. bind looks up each of the sixteen child views by ID
 * and hands them, with the root, to the private constructor. Every field is set once there and
 * then read directly by callers, so a returned binding never holds a null view. A lookup that
 * comes back null stops binding and throws an exception naming the missing ID.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;
import com.biz.dayao.widget.StarProgressBar;
import com.widemouth.library.wmview.WMEditText;

public final class ItemSummaryLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CardView cardContext;

  @NonNull
  public final CardView cardTag;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final WMEditText content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView more;

  @NonNull
  public final StarProgressBar starBar;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleTime;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvScorerName;

  @NonNull
  public final TextView waitEvaluate;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed a null check.
   */
  private ItemSummaryLayoutBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull CardView cardContext, @NonNull CardView cardTag, @NonNull ConstraintLayout clComment,
      @NonNull WMEditText content, @NonNull AppCompatImageView icon, @NonNull ImageView imageView,
      @NonNull TextView more, @NonNull StarProgressBar starBar, @NonNull LinearLayout statusLayout,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView titleTime,
      @NonNull TextView tvCommentContent, @NonNull TextView tvScorerName,
      @NonNull TextView waitEvaluate) {
    this.rootView = rootView;
    this.address = address;
    this.cardContext = cardContext;
    this.cardTag = cardTag;
    this.clComment = clComment;
    this.content = content;
    this.icon = icon;
    this.imageView = imageView;
    this.more = more;
    this.starBar = starBar;
    this.statusLayout = statusLayout;
    this.time = time;
    this.title = title;
    this.titleTime = titleTime;
    this.tvCommentContent = tvCommentContent;
    this.tvScorerName = tvScorerName;
    this.waitEvaluate = waitEvaluate;
  }

  /**
   * Returns CardView rather than plain View, so callers can use CardView methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not built from any container and
   * the tree is left detached.
   */
  @NonNull
  public static ItemSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachment is
    // forced off here; this way root is always the layout's own top view and not the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_summary_layout, parent, false);
    // When attachToParent is true, parent must be non-null; the root is appended after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside it means all sixteen views were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if address and cardContext are
      // found but cardTag is not, id is R.id.cardTag at the break, and only that name is reported
      // even if later views are also missing.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cardContext;
      CardView cardContext = ViewBindings.findChildViewById(rootView, id);
      if (cardContext == null) {
        break missingId;
      }

      id = R.id.cardTag;
      CardView cardTag = ViewBindings.findChildViewById(rootView, id);
      if (cardTag == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.content;
      WMEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarProgressBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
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

      id = R.id.titleTime;
      TextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_scorer_name;
      TextView tvScorerName = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerName == null) {
        break missingId;
      }

      id = R.id.waitEvaluate;
      TextView waitEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (waitEvaluate == null) {
        break missingId;
      }

      // The cast requires the passed root to be a CardView; any other view type fails here with
      // ClassCastException, and only after every child lookup has succeeded.
      return new ItemSummaryLayoutBinding((CardView) rootView, address, cardContext, cardTag,
          clComment, content, icon, imageView, more, starBar, statusLayout, time, title, titleTime,
          tvCommentContent, tvScorerName, waitEvaluate);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the view tree given to bind does not match the layout this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
