/*
 * Binds R.layout.layout_app_pin_view, a ConstraintLayout root holding six EditText fields, digit1
 * through digit6. contentOtp is the root itself: bind casts rootView once for contentOtp and again
 * for the constructor's root argument. So getRoot() and contentOtp return the same view. bind
 * checks digit_1 through digit_6 in that order and throws a NullPointerException naming the first
 * one not found.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class LayoutAppPinViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child, so changing it changes the root.
   */
  @NonNull
  public final ConstraintLayout contentOtp;

  /**
   * The six digit fields are ordered by their ids digit_1 to digit_6; this class sets no focus or
   * input behaviour between them.
   */
  @NonNull
  public final EditText digit1;

  @NonNull
  public final EditText digit2;

  @NonNull
  public final EditText digit3;

  @NonNull
  public final EditText digit4;

  @NonNull
  public final EditText digit5;

  @NonNull
  public final EditText digit6;

  /**
   * contentOtp and rootView are passed as separate arguments, but bind supplies the same view for
   * both.
   */
  private LayoutAppPinViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentOtp, @NonNull EditText digit1, @NonNull EditText digit2,
      @NonNull EditText digit3, @NonNull EditText digit4, @NonNull EditText digit5,
      @NonNull EditText digit6) {
    this.rootView = rootView;
    this.contentOtp = contentOtp;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppPinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_app_pin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppPinViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Every break out of this block happens after id has been set, because each lookup assigns id
    // first.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException here rather
      // than a missing-view error.
      ConstraintLayout contentOtp = (ConstraintLayout) rootView;

      id = R.id.digit_1;
      // findChildViewById searches beneath rootView, so the root's own id is never matched here.
      EditText digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit_2;
      EditText digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit_3;
      EditText digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = R.id.digit_4;
      EditText digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.digit_5;
      EditText digit5 = ViewBindings.findChildViewById(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      id = R.id.digit_6;
      EditText digit6 = ViewBindings.findChildViewById(rootView, id);
      if (digit6 == null) {
        break missingId;
      }

      // Reached only when all six digits are found; the root is cast a second time for the root
      // field.
      return new LayoutAppPinViewBinding((ConstraintLayout) rootView, contentOtp, digit1, digit2,
          digit3, digit4, digit5, digit6);
    }
    // For example, if digit_1 to digit_3 are found and digit_4 is absent, id is R.id.digit_4, and
    // the message names that entry even if digit_5 or digit_6 are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
