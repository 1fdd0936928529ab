/*
 * Wraps the layout_no_data_notification resource in a holder exposing only its ConstraintLayout
 * root. inflate builds the view tree and hands it to bind, which rejects null and casts the root
 * without any child lookups.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelleren.sunvending.R;

public final class LayoutNoDataNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNoDataNotificationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data_notification, parent, false);
    // Attaching is done here rather than by the inflater, and it needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataNotificationBinding bind(@NonNull View rootView) {
    // This check is explicit because @NonNull is only an annotation; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNoDataNotificationBinding((ConstraintLayout) rootView);
  }
}
