/*
 * Binds the mission list layout, with a FrameLayout container and an AppToolbar, to typed fields.
 * Either inflate overload inflates the layout without attaching, optionally adds it to a parent,
 * and then calls bind. bind looks up container and then toolbar, and throws a NullPointerException
 * with the resource name of the first one not found.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

/**
 * Holds the views of R.layout.activity_mission_list. Every field is non-null once bind returns.
 */
public final class ActivityMissionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as AppToolbar, so the view with id toolbar must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppToolbar toolbar;

  private ActivityMissionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root; a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_mission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissionListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after container was found, so with both missing the reported id is container.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMissionListBinding((ConstraintLayout) rootView, container, toolbar);
    }
    // getResourceName produces the readable name used in the message; an id absent from the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
