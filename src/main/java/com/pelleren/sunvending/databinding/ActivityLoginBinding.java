/*
 * Wraps the view tree of the login layout, giving typed, named access to its sixteen child views
 * plus the root. An instance comes from either inflate overload, which builds the tree and hands
 * its root to bind, or from bind called directly on a tree built elsewhere. bind resolves each
 * child by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that id's resource name. A returned binding therefore never holds a
 * partial set of views, and its references never change after the private constructor sets them.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.activity_login. Every field is non-null once bind returns.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and exposed only through getRoot; bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEn;

  @NonNull
  public final TextView btnFacebookLogin;

  @NonNull
  public final TextView btnGmailLogin;

  @NonNull
  public final ImageView btnHidePassword;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnTh;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final TextView errorPassword;

  /**
   * Typed as plain View, so the lookup for this id accepts a view of any class; most other fields
   * demand a specific subclass.
   */
  @NonNull
  public final View linePassword;

  @NonNull
  public final View lineUsername;

  @NonNull
  public final TextView linkForgetPassword;

  @NonNull
  public final LinearLayout linkLoginDevice;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final TextView tvLoginDevice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEn,
      @NonNull TextView btnFacebookLogin, @NonNull TextView btnGmailLogin,
      @NonNull ImageView btnHidePassword, @NonNull TextView btnLogin, @NonNull TextView btnRegister,
      @NonNull TextView btnTh, @NonNull EditText edtPassword, @NonNull EditText edtUsername,
      @NonNull TextView errorPassword, @NonNull View linePassword, @NonNull View lineUsername,
      @NonNull TextView linkForgetPassword, @NonNull LinearLayout linkLoginDevice,
      @NonNull FrameLayout progressOverlay, @NonNull TextView tvLoginDevice) {
    this.rootView = rootView;
    this.btnEn = btnEn;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGmailLogin = btnGmailLogin;
    this.btnHidePassword = btnHidePassword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnTh = btnTh;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.errorPassword = errorPassword;
    this.linePassword = linePassword;
    this.lineUsername = lineUsername;
    this.linkForgetPassword = linkForgetPassword;
    this.linkLoginDevice = linkLoginDevice;
    this.progressOverlay = progressOverlay;
    this.tvLoginDevice = tvLoginDevice;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use it
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView; when it is false, parent may be null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent still lets LayoutInflater build the root's
    // layout params, and attaching is done separately so that inflate returns the layout's own
    // root, not the parent, for bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id that
    // was not found; the order of the checks below decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.btn_en;
      // findChildViewById is generic, so the assignment to TextView inserts a cast: a view with
      // this id but of an unrelated class throws ClassCastException instead of yielding null.
      TextView btnEn = ViewBindings.findChildViewById(rootView, id);
      if (btnEn == null) {
        break missingId;
      }

      id = R.id.btn_facebook_login;
      TextView btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btn_gmail_login;
      TextView btnGmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGmailLogin == null) {
        break missingId;
      }

      id = R.id.btn_hide_password;
      ImageView btnHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnHidePassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_th;
      TextView btnTh = ViewBindings.findChildViewById(rootView, id);
      if (btnTh == null) {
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

      id = R.id.error_password;
      TextView errorPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.line_password;
      View linePassword = ViewBindings.findChildViewById(rootView, id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.line_username;
      View lineUsername = ViewBindings.findChildViewById(rootView, id);
      if (lineUsername == null) {
        break missingId;
      }

      id = R.id.link_forget_password;
      TextView linkForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (linkForgetPassword == null) {
        break missingId;
      }

      id = R.id.link_login_device;
      LinearLayout linkLoginDevice = ViewBindings.findChildViewById(rootView, id);
      if (linkLoginDevice == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.tv_login_device;
      TextView tvLoginDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDevice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnEn, btnFacebookLogin,
          btnGmailLogin, btnHidePassword, btnLogin, btnRegister, btnTh, edtPassword, edtUsername,
          errorPassword, linePassword, lineUsername, linkForgetPassword, linkLoginDevice,
          progressOverlay, tvLoginDevice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
