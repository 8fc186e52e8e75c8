/*
 * Binds the item_freezer_data_layout layout, whose root is a CardView rather than a LinearLayout.
 * Its final fields expose a LinearLayout, three AppCompatImageViews, two TextViews and a
 * ConstraintLayout. inflate builds the tree and calls bind, which finds each of the seven children
 * by id in field order and passes them to the private constructor. If a child is absent, bind
 * throws instead. getRoot returns the CardView type, so callers can use card methods without
 * casting.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemFreezerDataLayoutBinding implements ViewBinding {
  /**
   * Typed as CardView to match the layout root. bind casts to this type, so the layout's root must
   * stay a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout configChildList;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconEdit;

  @NonNull
  public final AppCompatImageView iconScan;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Called from bind only after all seven lookups return non-null views.
   */
  private ItemFreezerDataLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout configChildList, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView iconEdit, @NonNull AppCompatImageView iconScan,
      @NonNull TextView status, @NonNull TextView title, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.configChildList = configChildList;
    this.icon = icon;
    this.iconEdit = iconEdit;
    this.iconScan = iconScan;
    this.status = status;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezerDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the card comes back detached and the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreezerDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the card itself, which bind
    // needs. addView attaches it only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_freezer_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezerDataLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, leaving id holding that view's id for the message below.
    missingId: {
      id = R.id.configChildList;
      LinearLayout configChildList = ViewBindings.findChildViewById(rootView, id);
      if (configChildList == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      AppCompatImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.iconScan;
      AppCompatImageView iconScan = ViewBindings.findChildViewById(rootView, id);
      if (iconScan == null) {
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

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // A root that is not a CardView would fail this cast with ClassCastException.
      return new ItemFreezerDataLayoutBinding((CardView) rootView, configChildList, icon, iconEdit,
          iconScan, status, title, titleLayout);
    }
    // For example, if configChildList through title are found but titleLayout is missing, id is
    // R.id.titleLayout and the thrown message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
