/*
 * Wraps the views of the fragment_summary_at_user_list_layout resource, a ConstraintLayout root
 * plus nine child views, in one object with final public fields. The inflate overloads build the
 * tree and pass it to bind. bind finds each child by id in field order and either constructs the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * The private constructor makes bind the sole way to obtain an instance.
 */
@SuppressWarnings("all")
public final class FragmentSummaryAtUserListLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be that class or a
   * subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView cartCount;

  @NonNull
  public final AppCompatImageView cartIcon;

  /**
   * Typed as the framework ImageView, so any ImageView subclass declared with this id satisfies
   * the cast in bind.
   */
  @NonNull
  public final ImageView filter;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Typed as the AppCompat SearchView. A framework android.widget.SearchView with this id would
   * fail the assignment cast in bind with ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleCartCount;

  private FragmentSummaryAtUserListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bottomLayout, @NonNull TextView btnSubmit, @NonNull TextView cartCount,
      @NonNull AppCompatImageView cartIcon, @NonNull ImageView filter, @NonNull RecyclerView list,
      @NonNull LinearLayout searchLayout, @NonNull SearchView searchView,
      @NonNull TextView titleCartCount) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.cartCount = cartCount;
    this.cartIcon = cartIcon;
    this.filter = filter;
    this.list = list;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.titleCartCount = titleCartCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryAtUserListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryAtUserListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout params for that container but returns the layout
    // root itself. addView then attaches it only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_summary_at_user_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryAtUserListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id still set to the failed lookup. For example, if
    // bottomLayout through filter are found but list is not, id holds R.id.list and the message
    // names it, so later ids are never checked.
    missingId: {
      id = R.id.bottomLayout;
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cartCount;
      TextView cartCount = ViewBindings.findChildViewById(rootView, id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      AppCompatImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleCartCount;
      TextView titleCartCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCartCount == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The argument order must match the constructor's
      // parameter order.
      return new FragmentSummaryAtUserListLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          btnSubmit, cartCount, cartIcon, filter, list, searchLayout, searchView, titleCartCount);
    }
    // Converts the remembered numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
