/*
 * Binds the single btn_positive TextView of a dialog layout and keeps the ConstraintLayout root
 * for getRoot. Both inflate overloads end in bind, so inflating and binding an existing view go
 * through the same check.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.dialog_delete_account_success. Every field is non-null once bind returns.
 */
public final class DialogDeleteAccountSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child the binding exposes. Any other views in the layout stay reachable only
   * through getRoot.
   */
  @NonNull
  public final TextView btnPositive;

  private DialogDeleteAccountSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated detached, and it is attached to parent below only when the caller
    // asks.
    View root = inflater.inflate(R.layout.dialog_delete_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // With a single lookup, btn_positive is the only id this method can report as missing.
      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogDeleteAccountSuccessBinding((ConstraintLayout) rootView, btnPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for example Missing required view
    // with ID: <package>:id/btn_positive.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
