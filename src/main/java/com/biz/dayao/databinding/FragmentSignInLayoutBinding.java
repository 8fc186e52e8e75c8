/*
 * Gives typed access to the views of the fragment_sign_in_layout layout: its cards, texts, icons
 * and two photo lists. inflate creates the view tree and always passes its root to bind, and bind
 * can also be called directly on a root built elsewhere. bind looks up each id below the root in
 * the order of the fields. It gives up at the first one not found, throwing an exception that
 * names it. Otherwise it hands every found view to the private constructor, which stores them in
 * final fields. getRoot returns the top ConstraintLayout.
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
import com.google.android.material.card.MaterialCardView;

public final class FragmentSignInLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and exposed through getRoot typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final LinearLayout btnEditAddress;

  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final CardView cardPhoto;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final LinearLayout configList;

  @NonNull
  public final TextView deviationText;

  @NonNull
  public final AppCompatImageView iconAddress;

  @NonNull
  public final AppCompatImageView iconRefresh;

  @NonNull
  public final AppCompatImageView iconSign;

  @NonNull
  public final TextView iconSignText;

  @NonNull
  public final AppCompatImageView iconWarning;

  @NonNull
  public final TextView managerUser;

  /**
   * photo1List and photo2List are each paired with a title and a unit TextView. All six are looked
   * up independently, so any one missing stops bind.
   */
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

  /**
   * A ConstraintLayout nested under the root and separate from rootView, though of the same type.
   * bind finds it by searching below the root, so this field never refers to rootView itself.
   */
  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView userName;

  /**
   * Declared as MaterialCardView, while cardAddress, cardPhoto and cardUser are plain CardView.
   * The type must match the layout's class for this id, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView warningLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private FragmentSignInLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView addressTitle, @NonNull LinearLayout btnEditAddress,
      @NonNull CardView cardAddress, @NonNull CardView cardPhoto, @NonNull CardView cardUser,
      @NonNull LinearLayout configList, @NonNull TextView deviationText,
      @NonNull AppCompatImageView iconAddress, @NonNull AppCompatImageView iconRefresh,
      @NonNull AppCompatImageView iconSign, @NonNull TextView iconSignText,
      @NonNull AppCompatImageView iconWarning, @NonNull TextView managerUser,
      @NonNull RecyclerView photo1List, @NonNull TextView photo1Title,
      @NonNull TextView photo1TitleUnit, @NonNull RecyclerView photo2List,
      @NonNull TextView photo2Title, @NonNull TextView photo2TitleUnit, @NonNull TextView photoTitle,
      @NonNull TextView tagText, @NonNull AppCompatImageView userIcon,
      @NonNull ConstraintLayout userLayout, @NonNull TextView userName,
      @NonNull MaterialCardView warningLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.btnEditAddress = btnEditAddress;
    this.cardAddress = cardAddress;
    this.cardPhoto = cardPhoto;
    this.cardUser = cardUser;
    this.configList = configList;
    this.deviationText = deviationText;
    this.iconAddress = iconAddress;
    this.iconRefresh = iconRefresh;
    this.iconSign = iconSign;
    this.iconSignText = iconSignText;
    this.iconWarning = iconWarning;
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
    this.userLayout = userLayout;
    this.userName = userName;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a container and no
    // addView call is made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build the root's LayoutParams. Keeping
    // attachToRoot false makes inflate return the layout's own root instead of the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_sign_in_layout, parent, false);
    // Attaching requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return below. Reaching the
    // code after the block therefore always means some id was missing.
    missingId: {
      // Assigned before each lookup and not touched on a break, so after the block id is the one
      // that was not found.
      id = R.id.address;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. The found view is assigned to the field's declared type.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.btnEditAddress;
      LinearLayout btnEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAddress == null) {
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

      id = R.id.deviationText;
      TextView deviationText = ViewBindings.findChildViewById(rootView, id);
      if (deviationText == null) {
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

      id = R.id.iconWarning;
      AppCompatImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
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

      id = R.id.userLayout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Last lookup. If only warningLayout is absent, every earlier lookup succeeds and the break
      // happens here, so the message names warningLayout.
      id = R.id.warningLayout;
      MaterialCardView warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with a ClassCastException if bind is called with a root
      // of another class, even after every child was found.
      return new FragmentSignInLayoutBinding((ConstraintLayout) rootView, address, addressTitle,
          btnEditAddress, cardAddress, cardPhoto, cardUser, configList, deviationText, iconAddress,
          iconRefresh, iconSign, iconSignText, iconWarning, managerUser, photo1List, photo1Title,
          photo1TitleUnit, photo2List, photo2Title, photo2TitleUnit, photoTitle, tagText, userIcon,
          userLayout, userName, warningLayout);
    }
    // Maps the missing id back to its package:id/entry resource name. For example, a missing
    // tagText gives a message ending in id/tagText.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that has to cope with a layout lacking one of
    // these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
