/*
 * Gives typed access to the twelve required child views of the fragment_visit_activity_layout
 * resource, plus its ConstraintLayout root. Either inflate overload builds the view tree from that
 * resource and passes it to bind, which can also be called on a tree inflated elsewhere. bind
 * resolves every child by id and stops at the first absent one with an exception, so any instance
 * it returns holds a reference for all twelve fields.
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

public final class FragmentVisitActivityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, narrowed by a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final LinearLayout configProductList;

  @NonNull
  public final TextView editResult;

  @NonNull
  public final TextView his1;

  @NonNull
  public final TextView his2;

  @NonNull
  public final CardView resultCard;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final CardView titleInfoUnit;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final CardView titleResultUnit;

  /**
   * Private, so the only way to get an instance is through bind after all lookups succeed; the
   * references are stored exactly as passed, with no checks of their own.
   */
  private FragmentVisitActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull CardView cardInfo, @NonNull LinearLayout configList,
      @NonNull LinearLayout configProductList, @NonNull TextView editResult, @NonNull TextView his1,
      @NonNull TextView his2, @NonNull CardView resultCard, @NonNull LinearLayout resultLayout,
      @NonNull CardView titleInfoUnit, @NonNull TextView titleProduct,
      @NonNull CardView titleResultUnit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardInfo = cardInfo;
    this.configList = configList;
    this.configProductList = configProductList;
    this.editResult = editResult;
    this.his1 = his1;
    this.his2 = his2;
    this.resultCard = resultCard;
    this.resultLayout = resultLayout;
    this.titleInfoUnit = titleInfoUnit;
    this.titleProduct = titleProduct;
    this.titleResultUnit = titleResultUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached tree whose root
    // has no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; a non-null parent here only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_visit_activity_layout, parent, false);
    // Attaching separately keeps root pointing at the layout root; with attachToParent true a null
    // parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if a child is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVisitActivityLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block past the constructor call, leaving id set to the id
    // just tried. For example, if btnSubmit and cardInfo are found but configList is not, id
    // equals R.id.configList when the message is built.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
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

      id = R.id.editResult;
      TextView editResult = ViewBindings.findChildViewById(rootView, id);
      if (editResult == null) {
        break missingId;
      }

      id = R.id.his1;
      TextView his1 = ViewBindings.findChildViewById(rootView, id);
      if (his1 == null) {
        break missingId;
      }

      id = R.id.his2;
      TextView his2 = ViewBindings.findChildViewById(rootView, id);
      if (his2 == null) {
        break missingId;
      }

      id = R.id.resultCard;
      CardView resultCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCard == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.titleInfoUnit;
      CardView titleInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoUnit == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = R.id.titleResultUnit;
      CardView titleResultUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleResultUnit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if the view given to bind is not a ConstraintLayout.
      return new FragmentVisitActivityLayoutBinding((ConstraintLayout) rootView, btnSubmit,
          cardInfo, configList, configProductList, editResult, his1, his2, resultCard, resultLayout,
          titleInfoUnit, titleProduct, titleResultUnit);
    }
    // Converts the numeric id into its readable package:type/entry form for the message;
    // Resources.getResourceName throws Resources.NotFoundException if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
