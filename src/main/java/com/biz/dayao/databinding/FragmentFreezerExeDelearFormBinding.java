/*
 * Inflates or wraps the fragment_freezer_exe_delear_form layout and keeps typed references to its
 * LinearLayout root, an EditText, a RecyclerView and a TextView. inflate always passes its result
 * to bind. bind returns a binding only when all three descendants are found, and otherwise throws
 * an exception naming the first one not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentFreezerExeDelearFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvWar;

  private FragmentFreezerExeDelearFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView rvList, @NonNull TextView tvWar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.tvWar = tvWar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreezerExeDelearFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreezerExeDelearFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent is handled by the addView call below, so
    // the same detached-or-attached root reaches bind.
    View root = inflater.inflate(R.layout.fragment_freezer_exe_delear_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreezerExeDelearFormBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the three searches. If rvList is absent, the second check
    // breaks with id equal to R.id.rvList, and tvWar is not searched.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvWar;
      TextView tvWar = ViewBindings.findChildViewById(rootView, id);
      if (tvWar == null) {
        break missingId;
      }

      return new FragmentFreezerExeDelearFormBinding((LinearLayout) rootView, etSearch, rvList,
          tvWar);
    }
    // Runs after a break only, converting the stored int id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
