/*
 * Binds item_terminal_line_list_layout, giving a LinearLayout root with three TextViews and an
 * AppCompatImageView as public fields. The inflate overloads and bind form one pipeline. Inflate
 * builds the tree and optionally adds it to a parent, then bind resolves cityGroup, iconSelect,
 * user and userName before calling the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.biz.dayao.R;

/**
 * View binding for R.layout.item_terminal_line_list_layout.
 */
public final class ItemTerminalLineListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityGroup;

  @NonNull
  public final AppCompatImageView iconSelect;

  /**
   * user and userName are distinct views with their own ids, and bind requires both.
   */
  @NonNull
  public final TextView user;

  @NonNull
  public final TextView userName;

  private ItemTerminalLineListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityGroup, @NonNull AppCompatImageView iconSelect, @NonNull TextView user,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.cityGroup = cityGroup;
    this.iconSelect = iconSelect;
    this.user = user;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTerminalLineListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, parent only supplies layout params and the
   * root stays detached; when it is true, the root is appended via addView.
   */
  @NonNull
  public static ItemTerminalLineListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_terminal_line_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerminalLineListLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so a break leaves it naming the first missing view.
    int id;
    // If the layout lacks both user and userName, id is R.id.user when the block exits, so only
    // user appears in the message.
    missingId: {
      id = R.id.cityGroup;
      TextView cityGroup = ViewBindings.findChildViewById(rootView, id);
      if (cityGroup == null) {
        break missingId;
      }

      id = R.id.iconSelect;
      AppCompatImageView iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached with all four lookups non-null, which backs the @NonNull marks on every field.
      return new ItemTerminalLineListLayoutBinding((LinearLayout) rootView, cityGroup, iconSelect,
          user, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout and this class disagree on ids, not that an
    // argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
