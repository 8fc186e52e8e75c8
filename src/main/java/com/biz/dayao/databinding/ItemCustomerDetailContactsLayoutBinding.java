/*
 * Binds the item_customer_detail_contacts_layout layout, whose root is a CardView, to typed
 * fields. inflate creates the layout and passes the root to bind. bind takes the root itself as
 * one field and then looks up three children by id. It throws, naming the first missing id, if any
 * child is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class ItemCustomerDetailContactsLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as cardDetail5.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root view itself rather than from a lookup, so it and getRoot() return the same
   * CardView.
   */
  @NonNull
  public final CardView cardDetail5;

  @NonNull
  public final LinearLayout configList5;

  @NonNull
  public final TextView title5;

  @NonNull
  public final CardView title5Unit;

  private ItemCustomerDetailContactsLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardDetail5, @NonNull LinearLayout configList5, @NonNull TextView title5,
      @NonNull CardView title5Unit) {
    this.rootView = rootView;
    this.cardDetail5 = cardDetail5;
    this.configList5 = configList5;
    this.title5 = title5;
    this.title5Unit = title5Unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerDetailContactsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params, and attaching goes through addView. A null parent
   * with attachToParent true cannot be attached.
   */
  @NonNull
  public static ItemCustomerDetailContactsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_detail_contacts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerDetailContactsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check is needed here. id is first assigned at the next step, so the
      // throw below only ever sees an id set by a failed lookup.
      CardView cardDetail5 = (CardView) rootView;

      id = R.id.configList5;
      LinearLayout configList5 = ViewBindings.findChildViewById(rootView, id);
      if (configList5 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title5Unit;
      CardView title5Unit = ViewBindings.findChildViewById(rootView, id);
      if (title5Unit == null) {
        break missingId;
      }

      return new ItemCustomerDetailContactsLayoutBinding((CardView) rootView, cardDetail5,
          configList5, title5, title5Unit);
    }
    // Reports the first of configList5, title5 and title5Unit that was not found, by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
