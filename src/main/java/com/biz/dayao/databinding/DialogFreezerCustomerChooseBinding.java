/*
 * Binds dialog_freezer_customer_choose: a LinearLayout root with an EditText etCustomer and three
 * TextViews. inflate creates the view tree and passes it to bind. bind requires all four children
 * and throws naming the first one not found, so a returned binding always has every field set.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class DialogFreezerCustomerChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the layout must use an EditText or subclass under this id, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final TextView tvCityManager;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNext;

  private DialogFreezerCustomerChooseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCustomer, @NonNull TextView tvCityManager, @NonNull TextView tvClose,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etCustomer = etCustomer;
    this.tvCityManager = tvCityManager;
    this.tvClose = tvClose;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreezerCustomerChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot()
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreezerCustomerChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_freezer_customer_choose, parent, false);
    // Attaching is done here instead of by the inflater, so root stays the layout's own top view.
    // parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreezerCustomerChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the throw below can name exactly the view that
    // was missing.
    missingId: {
      id = R.id.etCustomer;
      EditText etCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.tvCityManager;
      TextView tvCityManager = ViewBindings.findChildViewById(rootView, id);
      if (tvCityManager == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast, so bind only works on a LinearLayout even when every child is present.
      return new DialogFreezerCustomerChooseBinding((LinearLayout) rootView, etCustomer,
          tvCityManager, tvClose, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
