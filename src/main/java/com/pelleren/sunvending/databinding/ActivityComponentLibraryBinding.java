/*
 * Binding for a layout whose root ConstraintLayout is the only view exposed; there are no children
 * to look up, so bind just checks and casts the root.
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

/**
 * Holds the views of R.layout.activity_component_library. Every field is non-null once bind returns.
 */
public final class ActivityComponentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityComponentLibraryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComponentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComponentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_component_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComponentLibraryBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what turns a null root into an NPE named
    // rootView; a root that is not a ConstraintLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityComponentLibraryBinding((ConstraintLayout) rootView);
  }
}
