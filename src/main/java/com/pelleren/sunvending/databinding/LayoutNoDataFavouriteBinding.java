/*
 * Wraps the layout_no_data_favourite resource in a holder that exposes only its ConstraintLayout
 * root, since no child views are looked up. inflate delegates to bind, which just checks and casts
 * the root.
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

public final class LayoutNoDataFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNoDataFavouriteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params from it; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataFavouriteBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNoDataFavouriteBinding((ConstraintLayout) rootView);
  }
}
