/*
 * Binds view_holder_empty, whose root is a FrameLayout with no children that are looked up. The
 * inflate overloads inflate and optionally attach the layout, then call bind. bind only checks the
 * root for null and casts it.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.view_holder_empty. Every field is non-null once bind returns.
 */
public final class ViewHolderEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewHolderEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below on request. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEmptyBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and produce a binding with a null root. Here,
    // null throws a NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because no children are required, any FrameLayout is accepted, while a view of any other
    // type throws a ClassCastException.
    return new ViewHolderEmptyBinding((FrameLayout) rootView);
  }
}
