/*
 * Wraps the change-password layout, exposing its two password fields, the two hide icons, five
 * icCondition images and the register button. inflate builds the tree and passes its root to bind.
 * bind checks the ten children by id in a fixed order and returns the binding only when all are
 * present. A missing view stops the lookup at once, so only the first absent id is reported even
 * if later ones are also missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.activity_change_password. Every field is non-null once bind returns.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView icCondition1;

  @NonNull
  public final ImageView icCondition2;

  @NonNull
  public final ImageView icCondition3;

  @NonNull
  public final ImageView icCondition4;

  @NonNull
  public final ImageView icCondition5;

  @NonNull
  public final ImageView ivHideConfirmPass;

  @NonNull
  public final ImageView ivHidePass;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRegister, @NonNull EditText edtConfirmPassword,
      @NonNull EditText edtPassword, @NonNull ImageView icCondition1,
      @NonNull ImageView icCondition2, @NonNull ImageView icCondition3,
      @NonNull ImageView icCondition4, @NonNull ImageView icCondition5,
      @NonNull ImageView ivHideConfirmPass, @NonNull ImageView ivHidePass) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.icCondition1 = icCondition1;
    this.icCondition2 = icCondition2;
    this.icCondition3 = icCondition3;
    this.icCondition4 = icCondition4;
    this.icCondition5 = icCondition5;
    this.ivHideConfirmPass = ivHideConfirmPass;
    this.ivHidePass = ivHidePass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from parent while
    // still returning the inflated root itself; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Labelled block: each break jumps past the return to the throw below, carrying the id set
    // just before it.
    missingId: {
      id = R.id.btn_register;
      // The view type is inferred from the variable, so a child with this id but another class
      // throws ClassCastException on assignment instead of reaching the null branch.
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // The five condition images are looked up under separate ids and each one is required;
      // removing any one from the layout makes bind throw for it.
      id = R.id.ic_condition1;
      ImageView icCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (icCondition1 == null) {
        break missingId;
      }

      id = R.id.ic_condition2;
      ImageView icCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (icCondition2 == null) {
        break missingId;
      }

      id = R.id.ic_condition3;
      ImageView icCondition3 = ViewBindings.findChildViewById(rootView, id);
      if (icCondition3 == null) {
        break missingId;
      }

      id = R.id.ic_condition4;
      ImageView icCondition4 = ViewBindings.findChildViewById(rootView, id);
      if (icCondition4 == null) {
        break missingId;
      }

      id = R.id.ic_condition5;
      ImageView icCondition5 = ViewBindings.findChildViewById(rootView, id);
      if (icCondition5 == null) {
        break missingId;
      }

      id = R.id.iv_hide_confirm_pass;
      ImageView ivHideConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (ivHideConfirmPass == null) {
        break missingId;
      }

      id = R.id.iv_hide_pass;
      ImageView ivHidePass = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePass == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnRegister,
          edtConfirmPassword, edtPassword, icCondition1, icCondition2, icCondition3, icCondition4,
          icCondition5, ivHideConfirmPass, ivHidePass);
    }
    // Example: with btn_register and both edit texts present but ic_condition1 missing, the block
    // breaks at its check, id is R.id.ic_condition1, and the message names ic_condition1, not any
    // later missing icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
