/*
 * Wraps the views of the fragment_sign_out_layout resource in one object whose public final fields
 * each hold a child view found by id. Callers reach it through one of the two inflate methods,
 * which build the view tree and pass it to bind, or through bind directly for a tree inflated
 * elsewhere. bind looks up all twenty-one child ids in a fixed order and passes them, with the
 * root, to the private constructor once every one is found. The first id that is absent ends the
 * lookup with a NullPointerException naming it. The references are final and are set once.
 */
package com.biz.dayao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
@SuppressWarnings("all")
public final class FragmentSignOutLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts it to ConstraintLayout, so a layout whose top element is
   * another class fails there with ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final CardView cardPhoto;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final AppCompatImageView iconAddress;

  @NonNull
  public final AppCompatImageView iconRefresh;

  @NonNull
  public final AppCompatImageView iconSign;

  @NonNull
  public final TextView iconSignText;

  @NonNull
  public final TextView managerUser;

  @NonNull
  public final RecyclerView photo1List;

  @NonNull
  public final TextView photo1Title;

  @NonNull
  public final TextView photo1TitleUnit;

  @NonNull
  public final RecyclerView photo2List;

  @NonNull
  public final TextView photo2Title;

  @NonNull
  public final TextView photo2TitleUnit;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Stores references that bind has already checked as non-null. It does no lookups or checks of
   * its own.
   */
  private FragmentSignOutLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView addressTitle, @NonNull CardView cardAddress, @NonNull CardView cardPhoto,
      @NonNull CardView cardUser, @NonNull LinearLayout configList,
      @NonNull AppCompatImageView iconAddress, @NonNull AppCompatImageView iconRefresh,
      @NonNull AppCompatImageView iconSign, @NonNull TextView iconSignText,
      @NonNull TextView managerUser, @NonNull RecyclerView photo1List,
      @NonNull TextView photo1Title, @NonNull TextView photo1TitleUnit,
      @NonNull RecyclerView photo2List, @NonNull TextView photo2Title,
      @NonNull TextView photo2TitleUnit, @NonNull TextView photoTitle, @NonNull TextView tagText,
      @NonNull AppCompatImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.cardAddress = cardAddress;
    this.cardPhoto = cardPhoto;
    this.cardUser = cardUser;
    this.configList = configList;
    this.iconAddress = iconAddress;
    this.iconRefresh = iconRefresh;
    this.iconSign = iconSign;
    this.iconSignText = iconSignText;
    this.managerUser = managerUser;
    this.photo1List = photo1List;
    this.photo1Title = photo1Title;
    this.photo1TitleUnit = photo1TitleUnit;
    this.photo2List = photo2List;
    this.photo2Title = photo2Title;
    this.photo2TitleUnit = photo2TitleUnit;
    this.photoTitle = photoTitle;
    this.tagText = tagText;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * Returns the same object bind received as rootView, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's XML layout params are not resolved against any
   * container, and nothing is attached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentSignOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container. Passing false
    // keeps the returned view as the layout root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_sign_out_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    // Attaching happens before bind, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignOutLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path. Lookups
    // run in field order, so only the first missing view is reported. For example, if address and
    // addressTitle resolve but cardAddress does not, the break leaves id equal to R.id.cardAddress
    // and the message names that entry.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views under rootView, and its generic result is cast at
      // this assignment. A view that has this id but is of another class therefore fails here with
      // ClassCastException.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.cardAddress;
      CardView cardAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddress == null) {
        break missingId;
      }

      id = R.id.cardPhoto;
      CardView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = R.id.cardUser;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.configList;
      LinearLayout configList = ViewBindings.findChildViewById(rootView, id);
      if (configList == null) {
        break missingId;
      }

      id = R.id.iconAddress;
      AppCompatImageView iconAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconAddress == null) {
        break missingId;
      }

      id = R.id.iconRefresh;
      AppCompatImageView iconRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconRefresh == null) {
        break missingId;
      }

      id = R.id.iconSign;
      AppCompatImageView iconSign = ViewBindings.findChildViewById(rootView, id);
      if (iconSign == null) {
        break missingId;
      }

      id = R.id.iconSignText;
      TextView iconSignText = ViewBindings.findChildViewById(rootView, id);
      if (iconSignText == null) {
        break missingId;
      }

      id = R.id.managerUser;
      TextView managerUser = ViewBindings.findChildViewById(rootView, id);
      if (managerUser == null) {
        break missingId;
      }

      id = R.id.photo1List;
      RecyclerView photo1List = ViewBindings.findChildViewById(rootView, id);
      if (photo1List == null) {
        break missingId;
      }

      id = R.id.photo1Title;
      TextView photo1Title = ViewBindings.findChildViewById(rootView, id);
      if (photo1Title == null) {
        break missingId;
      }

      id = R.id.photo1TitleUnit;
      TextView photo1TitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (photo1TitleUnit == null) {
        break missingId;
      }

      id = R.id.photo2List;
      RecyclerView photo2List = ViewBindings.findChildViewById(rootView, id);
      if (photo2List == null) {
        break missingId;
      }

      id = R.id.photo2Title;
      TextView photo2Title = ViewBindings.findChildViewById(rootView, id);
      if (photo2Title == null) {
        break missingId;
      }

      id = R.id.photo2TitleUnit;
      TextView photo2TitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (photo2TitleUnit == null) {
        break missingId;
      }

      id = R.id.photoTitle;
      TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AppCompatImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded. Arguments follow the
      // constructor's parameter order, so adding a view means updating the field, the constructor
      // and this call together.
      return new FragmentSignOutLayoutBinding((ConstraintLayout) rootView, address, addressTitle,
          cardAddress, cardPhoto, cardUser, configList, iconAddress, iconRefresh, iconSign,
          iconSignText, managerUser, photo1List, photo1Title, photo1TitleUnit, photo2List,
          photo2Title, photo2TitleUnit, photoTitle, tagText, userIcon, userName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means a caller can never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
