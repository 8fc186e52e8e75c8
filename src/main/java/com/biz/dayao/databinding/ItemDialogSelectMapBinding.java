/*
 * Binds the item_dialog_select_map layout, a LinearLayout root holding two parallel groups, bd and
 * gd. Each group is a LinearLayout with an AppCompatImageView and a TextView. inflate builds the
 * tree and delegates to bind, which looks up all six children by id and builds the binding through
 * the private constructor. If a child is missing, bind throws and names the first id it could not
 * find. Fields are final and set once by the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemDialogSelectMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bd;

  @NonNull
  public final AppCompatImageView bdIcon;

  @NonNull
  public final TextView bdTitle;

  @NonNull
  public final LinearLayout gd;

  @NonNull
  public final AppCompatImageView gdIcon;

  @NonNull
  public final TextView gdTitle;

  private ItemDialogSelectMapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bd,
      @NonNull AppCompatImageView bdIcon, @NonNull TextView bdTitle, @NonNull LinearLayout gd,
      @NonNull AppCompatImageView gdIcon, @NonNull TextView gdTitle) {
    this.rootView = rootView;
    this.bd = bd;
    this.bdIcon = bdIcon;
    this.bdTitle = bdTitle;
    this.gd = gd;
    this.gdIcon = gdIcon;
    this.gdTitle = gdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated detached, using parent
    // only for layout params, and is then added by hand when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dialog_select_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in field order. The first null result breaks out with id still set to
    // that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.bd;
      LinearLayout bd = ViewBindings.findChildViewById(rootView, id);
      if (bd == null) {
        break missingId;
      }

      id = R.id.bd_icon;
      AppCompatImageView bdIcon = ViewBindings.findChildViewById(rootView, id);
      if (bdIcon == null) {
        break missingId;
      }

      id = R.id.bd_title;
      TextView bdTitle = ViewBindings.findChildViewById(rootView, id);
      if (bdTitle == null) {
        break missingId;
      }

      id = R.id.gd;
      LinearLayout gd = ViewBindings.findChildViewById(rootView, id);
      if (gd == null) {
        break missingId;
      }

      id = R.id.gd_icon;
      AppCompatImageView gdIcon = ViewBindings.findChildViewById(rootView, id);
      if (gdIcon == null) {
        break missingId;
      }

      id = R.id.gd_title;
      TextView gdTitle = ViewBindings.findChildViewById(rootView, id);
      if (gdTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if bind is given a tree
      // whose root is another type.
      return new ItemDialogSelectMapBinding((LinearLayout) rootView, bd, bdIcon, bdTitle, gd,
          gdIcon, gdTitle);
    }
    // For example, if bd, bd_icon and bd_title exist but gd does not, id is R.id.gd and the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
