/*
 * Binds the item_billing_main_group layout: a LinearLayout root holding a group delete icon, a
 * group title text and a RecyclerView named list. inflate creates the layout and passes it to
 * bind. bind looks each child up once, stores it in a final field, and throws an exception naming
 * the first child it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemBillingMainGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupDelete;

  /**
   * Only the reference is kept; the adapter and layout manager for this nested list are left to
   * the caller.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvGroupTitle;

  private ItemBillingMainGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupDelete, @NonNull RecyclerView list,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivGroupDelete = ivGroupDelete;
    this.list = list;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only. addView does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_billing_main_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingMainGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivGroupDelete, list, tvGroupTitle; id always holds the one being tried, so a
    // break reports that one.
    missingId: {
      id = R.id.ivGroupDelete;
      ImageView ivGroupDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupDelete == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ItemBillingMainGroupBinding((LinearLayout) rootView, ivGroupDelete, list,
          tvGroupTitle);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
