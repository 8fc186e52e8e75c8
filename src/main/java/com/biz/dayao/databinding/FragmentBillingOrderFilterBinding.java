/*
 * Holds typed references to the views of the fragment_billing_order_filter layout, whose root is a
 * LinearLayout. Both inflate overloads expand the layout without attaching it, optionally add it
 * to the given parent, and pass the root to bind. bind looks up each of the sixteen children by id
 * and only then builds the holder through the private constructor. bind can also be called on an
 * already inflated view; if any required child is absent it throws a NullPointerException naming
 * that resource instead of returning a partly filled object.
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

public final class FragmentBillingOrderFilterBinding implements ViewBinding {
  /**
   * Private and final, and exposed only through getRoot, which callers use as the content view of
   * the fragment or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCreateMan;

  @NonNull
  public final EditText etDeliveryMan;

  @NonNull
  public final EditText etSaleMan;

  @NonNull
  public final TextView tvCreateEndTime;

  @NonNull
  public final TextView tvCreateStartTime;

  /**
   * Typed as EditText despite the tv prefix, because bind assigns the view with this id to an
   * EditText variable; the layout must declare an EditText here or that assignment fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditText tvCustomerName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTimeAll;

  @NonNull
  public final TextView tvTimeToday;

  @NonNull
  public final TextView tvTimeWeek;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private FragmentBillingOrderFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCreateMan, @NonNull EditText etDeliveryMan, @NonNull EditText etSaleMan,
      @NonNull TextView tvCreateEndTime, @NonNull TextView tvCreateStartTime,
      @NonNull EditText tvCustomerName, @NonNull TextView tvEndTime, @NonNull TextView tvException,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderType, @NonNull TextView tvReset,
      @NonNull TextView tvStartTime, @NonNull TextView tvSure, @NonNull TextView tvTimeAll,
      @NonNull TextView tvTimeToday, @NonNull TextView tvTimeWeek) {
    this.rootView = rootView;
    this.etCreateMan = etCreateMan;
    this.etDeliveryMan = etDeliveryMan;
    this.etSaleMan = etSaleMan;
    this.tvCreateEndTime = tvCreateEndTime;
    this.tvCreateStartTime = tvCreateStartTime;
    this.tvCustomerName = tvCustomerName;
    this.tvEndTime = tvEndTime;
    this.tvException = tvException;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeToday = tvTimeToday;
    this.tvTimeWeek = tvTimeWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root element have no
    // container to be applied to; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment and adds the view by hand below, so that bind receives
    // the layout root and not the parent that inflate returns when it attaches; passing the parent
    // still lets the root's layout parameters be built for it.
    View root = inflater.inflate(R.layout.fragment_billing_order_filter, parent, false);
    // With attachToParent true and a null parent this line throws a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingOrderFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks to the error path below, with id still holding the
    // id that was not found, and the return inside the block runs only when every lookup succeeds.
    // For example, if tvSure is absent, id equals R.id.tvSure when control leaves the block.
    missingId: {
      id = R.id.etCreateMan;
      // findChildViewById searches the descendants of rootView and yields null when none has this
      // id, which is the signal each check below tests.
      EditText etCreateMan = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMan == null) {
        break missingId;
      }

      id = R.id.etDeliveryMan;
      EditText etDeliveryMan = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryMan == null) {
        break missingId;
      }

      id = R.id.etSaleMan;
      EditText etSaleMan = ViewBindings.findChildViewById(rootView, id);
      if (etSaleMan == null) {
        break missingId;
      }

      id = R.id.tvCreateEndTime;
      TextView tvCreateEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEndTime == null) {
        break missingId;
      }

      id = R.id.tvCreateStartTime;
      TextView tvCreateStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateStartTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      EditText tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvException;
      TextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTimeAll;
      TextView tvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAll == null) {
        break missingId;
      }

      id = R.id.tvTimeToday;
      TextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tvTimeWeek;
      TextView tvTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeWeek == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding any other kind of view
      // fails here with a ClassCastException even when every child was found.
      return new FragmentBillingOrderFilterBinding((LinearLayout) rootView, etCreateMan,
          etDeliveryMan, etSaleMan, tvCreateEndTime, tvCreateStartTime, tvCustomerName, tvEndTime,
          tvException, tvOrderStatus, tvOrderType, tvReset, tvStartTime, tvSure, tvTimeAll,
          tvTimeToday, tvTimeWeek);
    }
    // Turns the numeric id into its full resource name, such as package:id/entry, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
