/*
 * Inflates or wraps the change-mobile layout and exposes its confirm button, number field and
 * toolbar as typed fields. inflate creates the view tree, optionally adds it to a parent, then
 * hands it to bind. bind looks the three children up by id in a fixed order and fails on the first
 * one missing. The root must be a ConstraintLayout.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

/**
 * Holds the views of R.layout.activity_change_mobile. Every field is non-null once bind returns.
 */
public final class ActivityChangeMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final AppToolbar toolbar;

  private ActivityChangeMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText edtMobileNumber,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtMobileNumber = edtMobileNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs, while parent still supplies layout params; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id always holds the last id looked up, so after a break it names the missing view.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_mobile_number;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityChangeMobileBinding((ConstraintLayout) rootView, btnConfirm,
          edtMobileNumber, toolbar);
    }
    // Example: if edt_mobile_number is absent, the message gives its full resource name in
    // package:id/name form, ending in id/edt_mobile_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
