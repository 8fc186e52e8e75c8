/*
 * Binds the fragment_freezer_sign_detail layout, whose root is a LinearLayout, to typed references
 * for ten child views: an ImageView, a ProgressBar, a RecyclerView and seven TextViews. The
 * inflate overloads create the view tree and delegate to bind, which resolves all ten by ID and
 * constructs the binding only once each is found. Every reference is final, so a binding stays
 * tied to the view tree it was built from.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentFreezerSignDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAllNum;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvDeviceStr;

  @NonNull
  public final TextView tvDoneNum;

  @NonNull
  public final TextView tvInName;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOutName;

  /**
   * Only bind calls this, and only after all ten lookups have returned non-null views.
   */
  private FragmentFreezerSignDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScan, @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvList,
      @NonNull TextView tvAllNum, @NonNull TextView tvDeviceNum, @NonNull TextView tvDeviceStr,
      @NonNull TextView tvDoneNum, @NonNull TextView tvInName, @NonNull TextView tvOrderCode,
      @NonNull TextView tvOutName) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.pbProgress = pbProgress;
    this.rvList = rvList;
    this.tvAllNum = tvAllNum;
    this.tvDeviceNum = tvDeviceNum;
    this.tvDeviceStr = tvDeviceStr;
    this.tvDoneNum = tvDoneNum;
    this.tvInName = tvInName;
    this.tvOrderCode = tvOrderCode;
    this.tvOutName = tvOutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachment off, so this form can never reach addView.
   */
  @NonNull
  public static FragmentFreezerSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent afterwards when attachToParent
   * is true, which makes a non-null parent a precondition for that case.
   */
  @NonNull
  public static FragmentFreezerSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_freezer_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, so when one fails the labeled block is left with that ID in
   * place. Only the first missing view is reported: if both tvInName and tvOutName are absent, the
   * message names tvInName.
   */
  @NonNull
  public static FragmentFreezerSignDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAllNum;
      TextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tvDeviceNum;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvDeviceStr;
      TextView tvDeviceStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStr == null) {
        break missingId;
      }

      id = R.id.tvDoneNum;
      TextView tvDoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneNum == null) {
        break missingId;
      }

      id = R.id.tvInName;
      TextView tvInName = ViewBindings.findChildViewById(rootView, id);
      if (tvInName == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOutName;
      TextView tvOutName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutName == null) {
        break missingId;
      }

      // Reached only when all ten lookups passed; the cast to LinearLayout throws
      // ClassCastException if the root is another type.
      return new FragmentFreezerSignDetailBinding((LinearLayout) rootView, ivScan, pbProgress,
          rvList, tvAllNum, tvDeviceNum, tvDeviceStr, tvDoneNum, tvInName, tvOrderCode, tvOutName);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
