/*
 * Gives typed access to the seven required children of the fragment_visit_competition_layout
 * resource, plus its ConstraintLayout root. Either inflate overload inflates that resource and
 * hands the tree to bind, which resolves each child by id and throws on the first one missing, so
 * a returned instance always has all seven fields set. btnAddProduct is typed as a LinearLayout,
 * so callers handle it as a container rather than a Button.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

public final class FragmentVisitCompetitionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddProduct;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final LinearLayout configProductList;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final CardView titleProductUnit;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private FragmentVisitCompetitionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddProduct, @NonNull TextView btnSubmit,
      @NonNull CardView cardProduct, @NonNull LinearLayout configList,
      @NonNull LinearLayout configProductList, @NonNull TextView titleProduct,
      @NonNull CardView titleProductUnit) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnSubmit = btnSubmit;
    this.cardProduct = cardProduct;
    this.configList = configList;
    this.configProductList = configProductList;
    this.titleProduct = titleProduct;
    this.titleProductUnit = titleProductUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitCompetitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and nothing attached, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitCompetitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, not the parent, so bind gets
    // the view whose children it must search.
    View root = inflater.inflate(R.layout.fragment_visit_competition_layout, parent, false);
    // When true, parent must be non-null; the root is added before bind runs, so a bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitCompetitionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out with id set to that lookup's id; if btnAddProduct and
    // btnSubmit exist but cardProduct does not, the message names cardProduct.
    missingId: {
      id = R.id.btnAddProduct;
      // The generic result type is taken from this variable, so a view with this id that is not a
      // LinearLayout throws ClassCastException here instead of producing null.
      LinearLayout btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardProduct;
      CardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.configProductList;
      LinearLayout configProductList = ViewBindings.findChildViewById(rootView, id);
      if (configProductList == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.titleProductUnit;
      CardView titleProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleProductUnit == null) {
        break missingId;
      }

      // All seven references are non-null by this point; the root cast throws ClassCastException
      // if it is not a ConstraintLayout.
      return new FragmentVisitCompetitionLayoutBinding((ConstraintLayout) rootView, btnAddProduct,
          btnSubmit, cardProduct, configList, configProductList, titleProduct, titleProductUnit);
    }
    // getResourceName gives the readable name of the missing id and throws
    // Resources.NotFoundException if that id is undefined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
