/*
 * Wraps a ConstraintLayout root and exposes nine views beneath it: a search EditText, a
 * LinearLayout, a SmartRefreshLayout, two RecyclerViews and four TextViews. inflate builds the
 * view tree and passes its root to bind. bind looks up each child in a fixed order and throws a
 * NullPointerException with the resource name of the first one missing. The private constructor
 * runs only after every lookup has returned a view, so every public field is non-null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBillingChooseGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvGoodsType;

  @NonNull
  public final TextView tipNum;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvNumDesc;

  /**
   * Private and called only from bind. It stores the references without checking them, relying on
   * bind's lookups.
   */
  private FragmentBillingChooseGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout layoutSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGoods,
      @NonNull RecyclerView rvGoodsType, @NonNull TextView tipNum, @NonNull TextView tvAmountTotal,
      @NonNull TextView tvCommit, @NonNull TextView tvNumDesc) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.rvGoods = rvGoods;
    this.rvGoodsType = rvGoodsType;
    this.tipNum = tipNum;
    this.tvAmountTotal = tvAmountTotal;
    this.tvCommit = tvCommit;
    this.tvNumDesc = tvNumDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false, so no
    // LayoutParams are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the result is the layout root itself. The
    // optional attach follows as a separate addView.
    View root = inflater.inflate(R.layout.fragment_billing_choose_goods, parent, false);
    // Attaching needs a non-null parent; passing true with null throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingChooseGoodsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failure path after the block can read which
    // lookup failed last.
    int id;
    missingId: {
      // Each step sets id and then searches the root's descendants. On the first null result,
      // control leaves the block, so views after the missing one are never searched for.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rvGoodsType;
      RecyclerView rvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsType == null) {
        break missingId;
      }

      // Found exactly like the other TextViews and given no special handling; it differs only by
      // its ID.
      id = R.id.tipNum;
      TextView tipNum = ViewBindings.findChildViewById(rootView, id);
      if (tipNum == null) {
        break missingId;
      }

      id = R.id.tvAmountTotal;
      TextView tvAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvNumDesc;
      TextView tvNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new FragmentBillingChooseGoodsBinding((ConstraintLayout) rootView, etSearch, layoutSearch, refreshLayout, rvGoods, rvGoodsType, tipNum, tvAmountTotal, tvCommit, tvNumDesc);
    }
    // Converts the failed ID to its package-qualified resource name. Resources.NotFoundException
    // would be thrown instead if the root's resources did not contain that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Always throws on this path, so bind never returns null and never returns a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
