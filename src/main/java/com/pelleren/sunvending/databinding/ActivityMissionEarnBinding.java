/*
 * Gives typed access to the mission earn layout: its root ConstraintLayout and one FrameLayout
 * child with id container. inflate creates the view tree and passes the root to bind. bind looks
 * the child up and either builds the binding or throws a NullPointerException carrying the id's
 * resource name.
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

/**
 * Holds the views of R.layout.activity_mission_earn. Every field is non-null once bind returns.
 */
public final class ActivityMissionEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and public: the reference is fixed for the life of the binding, though the FrameLayout's
   * own contents can still be changed.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityMissionEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissionEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root's layout params come
    // from the layout alone, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mission_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissionEarnBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMissionEarnBinding((ConstraintLayout) rootView, container);
    }
    // With a single lookup, this is reached only when container is missing, so the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
