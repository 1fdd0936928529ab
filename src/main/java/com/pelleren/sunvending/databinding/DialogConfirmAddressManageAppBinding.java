/*
 * Collects six children of one dialog layout into public final fields. Callers either inflate the
 * layout through inflate or wrap an existing root with bind. bind does the lookups in declaration
 * order and stops at the first one that comes back null. It turns that id into a resource name for
 * the thrown exception. The root must be a ConstraintLayout, and the fields never change after
 * construction.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.dialog_confirm_address_manage_app. Every field is non-null once bind returns.
 */
public final class DialogConfirmAddressManageAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * The only ImageView here; the other children are TextViews. A view with id iv_icon of another
   * type makes its assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already checked and verifies nothing itself, so bind is its only
   * caller.
   */
  private DialogConfirmAddressManageAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive, @NonNull ImageView ivIcon,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmAddressManageAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, which the caller must add to a parent or window before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmAddressManageAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout_ attributes
    // without adding it. Adding is done by hand below, and only on request.
    View root = inflater.inflate(R.layout.dialog_confirm_address_manage_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmAddressManageAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Each lookup runs only if every earlier one succeeded, so a layout missing both tv_address
      // and tv_name reports tv_address.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogConfirmAddressManageAppBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, ivIcon, tvAddress, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so a caller catching a different
    // exception type such as IllegalStateException will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
