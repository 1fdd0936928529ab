/*
 * Wraps the inflated change-password dialog layout in an object with one typed field per required
 * child: a close icon, negative and positive text buttons, three password EditTexts and three hide
 * icons. Both inflate overloads end in bind. bind looks each child up by id and throws
 * NullPointerException naming the first absent id. Otherwise it calls the private constructor, so
 * no instance can exist with a missing view. Callers read the public final fields directly and use
 * getRoot as the view to display.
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
 * Holds the views of R.layout.dialog_profile_change_password. Every field is non-null once bind returns.
 */
public final class DialogProfileChangePasswordBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, typed as ConstraintLayout by the cast in bind, and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView ivHideConfirmPass;

  @NonNull
  public final ImageView ivHideNewPass;

  @NonNull
  public final ImageView ivHidePass;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores
   * references and does no checks of its own.
   */
  private DialogProfileChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull EditText edtConfirmPassword, @NonNull EditText edtNewPassword,
      @NonNull EditText edtPassword, @NonNull ImageView ivHideConfirmPass,
      @NonNull ImageView ivHideNewPass, @NonNull ImageView ivHidePass) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtPassword = edtPassword;
    this.ivHideConfirmPass = ivHideConfirmPass;
    this.ivHideNewPass = ivHideNewPass;
    this.ivHidePass = ivHidePass;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DialogProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so a non-null parent supplies layout params without the
    // root being added. The addView below then attaches it, which needs a non-null parent whenever
    // attachToParent is true, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_profile_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; the
      // throw after the block reads it.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      // Checks run in a fixed order, so the earliest missing id is the one reported. For example,
      // if edt_new_password and edt_password are both absent, the break here fires and
      // edt_password is never looked up.
      id = R.id.edt_new_password;
      EditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.iv_hide_confirm_pass;
      ImageView ivHideConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (ivHideConfirmPass == null) {
        break missingId;
      }

      id = R.id.iv_hide_new_pass;
      ImageView ivHideNewPass = ViewBindings.findChildViewById(rootView, id);
      if (ivHideNewPass == null) {
        break missingId;
      }

      id = R.id.iv_hide_pass;
      ImageView ivHidePass = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePass == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogProfileChangePasswordBinding((ConstraintLayout) rootView, btnClose,
          btnNegative, btnPositive, edtConfirmPassword, edtNewPassword, edtPassword,
          ivHideConfirmPass, ivHideNewPass, ivHidePass);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
