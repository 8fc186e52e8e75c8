/*
 * Gives typed access to the five child views of the atmosphere customer report layout and to its
 * ConstraintLayout root. inflate builds the layout and calls bind. bind finds the children by ID
 * in order, then either builds an instance holding all of them or throws, naming the first one
 * missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentAtmosphereCustomerReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWar;

  /**
   * Reachable only through bind, so the fields above are set once and are never null.
   */
  private FragmentAtmosphereCustomerReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout layoutFilter, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle, @NonNull TextView tvWar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutFilter = layoutFilter;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.tvWar = tvWar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtmosphereCustomerReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtmosphereCustomerReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_atmosphere_customer_report, parent, false);
    // Adding the view here, rather than inside the inflater, keeps root pointing at the inflated
    // layout itself. parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtmosphereCustomerReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Example: if rvList is absent, etSearch and layoutFilter are found, then id becomes
    // R.id.rvList. That lookup returns null, and control jumps past the return to the throw with
    // that ID.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWar;
      TextView tvWar = ViewBindings.findChildViewById(rootView, id);
      if (tvWar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new FragmentAtmosphereCustomerReportBinding((ConstraintLayout) rootView, etSearch,
          layoutFilter, rvList, tvTitle, tvWar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
