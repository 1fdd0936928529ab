/*
 * Wraps the layout_profile_edit resource in a holder with a LinearLayoutCompat root and thirteen
 * required child views: one MaterialButton, five EditTexts, two ImageViews and five TextViews.
 * Callers get it through inflate, which builds the view tree and optionally adds it to a parent,
 * or through bind on an existing tree. bind looks the children up one by one in a fixed order and
 * fails on the first one that is absent. A holder therefore exists only when every reference is
 * non-null.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are immutable: every view reference is a final field set once by the private
 * constructor.
 */
public final class LayoutProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public final fields give callers direct access to each looked-up view, and none is null once
   * the holder exists.
   */
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView ivEditMobileNumber;

  @NonNull
  public final ImageView ivEditPassword;

  @NonNull
  public final TextView tvFirstNameTitle;

  @NonNull
  public final TextView tvLastNameTitle;

  @NonNull
  public final TextView tvMobileNoTitle;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvUsernameTitle;

  /**
   * Arguments follow the same order as the fields. bind passes them positionally, so reordering
   * parameters means changing that call too.
   */
  private LayoutProfileEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnSave, @NonNull EditText edtFirstName,
      @NonNull EditText edtLastName, @NonNull EditText edtMobileNumber,
      @NonNull EditText edtPassword, @NonNull EditText edtUsername,
      @NonNull ImageView ivEditMobileNumber, @NonNull ImageView ivEditPassword,
      @NonNull TextView tvFirstNameTitle, @NonNull TextView tvLastNameTitle,
      @NonNull TextView tvMobileNoTitle, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvUsernameTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMobileNumber = edtMobileNumber;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.ivEditMobileNumber = ivEditMobileNumber;
    this.ivEditPassword = ivEditPassword;
    this.tvFirstNameTitle = tvFirstNameTitle;
    this.tvLastNameTitle = tvLastNameTitle;
    this.tvMobileNoTitle = tvMobileNoTitle;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvUsernameTitle = tvUsernameTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs. With true it would return parent instead.
    View root = inflater.inflate(R.layout.layout_profile_edit, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditBinding bind(@NonNull View rootView) {
    // id records the id currently being looked up. After a break it still holds the failing one,
    // which the error path turns into a name.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below, so only the
    // first missing view is reported. For example, if edt_last_name and tv_username_title were
    // both absent, only edt_last_name would be named.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_mobile_number;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_username;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.iv_edit_mobile_number;
      ImageView ivEditMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMobileNumber == null) {
        break missingId;
      }

      id = R.id.iv_edit_password;
      ImageView ivEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPassword == null) {
        break missingId;
      }

      id = R.id.tv_first_name_title;
      TextView tvFirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_name_title;
      TextView tvLastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no_title;
      TextView tvMobileNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_username_title;
      TextView tvUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new LayoutProfileEditBinding((LinearLayoutCompat) rootView, btnSave, edtFirstName,
          edtLastName, edtMobileNumber, edtPassword, edtUsername, ivEditMobileNumber,
          ivEditPassword, tvFirstNameTitle, tvLastNameTitle, tvMobileNoTitle, tvPasswordTitle,
          tvUsernameTitle);
    }
    // getResourceName returns the package:type/entry form, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
