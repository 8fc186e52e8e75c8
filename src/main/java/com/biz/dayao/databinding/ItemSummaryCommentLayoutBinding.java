/*
 * Binds the item_summary_comment_layout layout, a ConstraintLayout root with eight children. One
 * child is the project's StarProgressBar, alongside an AppCompatImageView, a CardView and five
 * TextViews. Both inflate overloads feed bind, which resolves each child by ID in field order and
 * constructs the instance only when every lookup succeeds. A missing ID raises a
 * NullPointerException naming it.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemSummaryCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnDel and btnEdit are typed TextView, so the layout must supply TextViews, or subclasses of
   * them, under these IDs.
   */
  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final CardView cardContext;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as the project's StarProgressBar, so the view under R.id.starBar must be that class or a
   * subclass.
   */
  @NonNull
  public final StarProgressBar starBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Parameter order mirrors the lookup order in bind, and each value lands in the public field of
   * the same name.
   */
  private ItemSummaryCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDel, @NonNull TextView btnEdit, @NonNull CardView cardContext,
      @NonNull TextView content, @NonNull AppCompatImageView icon,
      @NonNull StarProgressBar starBar, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnEdit = btnEdit;
    this.cardContext = cardContext;
    this.content = content;
    this.icon = icon;
    this.starBar = starBar;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, and the addView below performs any attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_summary_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryCommentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID before searching, so breaking out on a null leaves id pointing at
    // the missing view for the message below.
    missingId: {
      id = R.id.btnDel;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cardContext;
      CardView cardContext = ViewBindings.findChildViewById(rootView, id);
      if (cardContext == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      // Typed AppCompatImageView here, unlike the ImageView fields in other item layouts, so the
      // layout must declare a compatible view type under this ID.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // Runs only when all eight children were found; the root cast requires a ConstraintLayout.
      return new ItemSummaryCommentLayoutBinding((ConstraintLayout) rootView, btnDel, btnEdit,
          cardContext, content, icon, starBar, time, title);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
