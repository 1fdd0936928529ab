/*
 * Exposes four children of a dialog layout through public final fields: an ImageView, two
 * TextViews and an EditText. bind is the only place instances are made. Both inflate methods
 * create the tree from the layout resource and hand its root to bind. bind checks btn_close,
 * btn_negative, btn_positive and edt_mobile_number in that order.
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
 * Holds the views of R.layout.dialog_profile_change_mobile_number. Every field is non-null once bind returns.
 */
public final class DialogProfileChangeMobileNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * Only the view is bound; the binding neither reads nor validates what is typed into it.
   */
  @NonNull
  public final EditText edtMobileNumber;

  private DialogProfileChangeMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull EditText edtMobileNumber) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtMobileNumber = edtMobileNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind. For an inflated binding that is the tree's top view, which
    // has a parent only if inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static DialogProfileChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A given parent only supplies layout params, and attaching
    // happens in the next step if requested.
    View root = inflater.inflate(R.layout.dialog_profile_change_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileChangeMobileNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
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

      id = R.id.edt_mobile_number;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogProfileChangeMobileNumberBinding((ConstraintLayout) rootView, btnClose,
          btnNegative, btnPositive, edtMobileNumber);
    }
    // id is assigned before every lookup, so after a break it names the lookup that returned null.
    // For example, a missing btn_negative gives a message ending in id/btn_negative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
