/*
 * Gives typed, non-null access to the thirteen TextViews of the fragment_execute_filter layout
 * under a LinearLayout root. Callers get an instance through either inflate overload, or through
 * bind on a view that is already inflated. Every path ends in bind, which looks up each child by
 * ID and then either constructs the binding or throws with the missing ID. The binding holds no
 * state beyond these fixed references.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentExecuteFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChannelCy;

  @NonNull
  public final TextView tvChannelLt;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTimeAll;

  @NonNull
  public final TextView tvTimeLastMonth;

  @NonNull
  public final TextView tvTimeLastWeek;

  @NonNull
  public final TextView tvTimeMonth;

  @NonNull
  public final TextView tvTimeToday;

  @NonNull
  public final TextView tvTimeWeek;

  @NonNull
  public final TextView tvTimeYesterday;

  /**
   * Arguments arrive in the order bind resolves them. Adding a view means updating the field, this
   * parameter list, the lookup and the constructor call together.
   */
  private FragmentExecuteFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChannelCy, @NonNull TextView tvChannelLt, @NonNull TextView tvEndTime,
      @NonNull TextView tvReset, @NonNull TextView tvStartTime, @NonNull TextView tvSure,
      @NonNull TextView tvTimeAll, @NonNull TextView tvTimeLastMonth,
      @NonNull TextView tvTimeLastWeek, @NonNull TextView tvTimeMonth,
      @NonNull TextView tvTimeToday, @NonNull TextView tvTimeWeek,
      @NonNull TextView tvTimeYesterday) {
    this.rootView = rootView;
    this.tvChannelCy = tvChannelCy;
    this.tvChannelLt = tvChannelLt;
    this.tvEndTime = tvEndTime;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
    this.tvSure = tvSure;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeLastMonth = tvTimeLastMonth;
    this.tvTimeLastWeek = tvTimeLastWeek;
    this.tvTimeMonth = tvTimeMonth;
    this.tvTimeToday = tvTimeToday;
    this.tvTimeWeek = tvTimeWeek;
    this.tvTimeYesterday = tvTimeYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root attributes that need a container, such as layout width and height, are
   * not turned into layout params.
   */
  @NonNull
  public static FragmentExecuteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExecuteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens through addView
    // afterwards, so bind always receives the panel's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_execute_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExecuteFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single failure exit: any null lookup breaks out to the code after
    // it and skips the return inside.
    missingId: {
      id = R.id.tvChannelCy;
      // Searches the views below rootView for this ID; null means the inflated layout has no such
      // view.
      TextView tvChannelCy = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelCy == null) {
        break missingId;
      }

      id = R.id.tvChannelLt;
      TextView tvChannelLt = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelLt == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      id = R.id.tvTimeLastMonth;
      TextView tvTimeLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLastMonth == null) {
        break missingId;
      }

      id = R.id.tvTimeLastWeek;
      TextView tvTimeLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLastWeek == null) {
        break missingId;
      }

      id = R.id.tvTimeMonth;
      TextView tvTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMonth == null) {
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

      id = R.id.tvTimeYesterday;
      TextView tvTimeYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYesterday == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all thirteen lookups have succeeded.
      return new FragmentExecuteFilterBinding((LinearLayout) rootView, tvChannelCy, tvChannelLt,
          tvEndTime, tvReset, tvStartTime, tvSure, tvTimeAll, tvTimeLastMonth, tvTimeLastWeek,
          tvTimeMonth, tvTimeToday, tvTimeWeek, tvTimeYesterday);
    }
    // If tvTimeYesterday were the only view missing, every earlier lookup would succeed. id would
    // end as R.id.tvTimeYesterday, and the message would end in id/tvTimeYesterday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
