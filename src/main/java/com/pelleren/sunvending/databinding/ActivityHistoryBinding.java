/*
 * Wraps the history layout: a toolbar, burn and earn buttons and a FrameLayout container under a
 * ConstraintLayout root. inflate produces the tree, and bind looks up the four children by id in
 * declaration order. It stops at the first one absent and throws an NPE naming it.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

/**
 * Holds the views of R.layout.activity_history. Every field is non-null once bind returns.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBurn;

  @NonNull
  public final TextView btnEarn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppToolbar toolbar;

  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBurn,
      @NonNull TextView btnEarn, @NonNull FrameLayout container, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnBurn = btnBurn;
    this.btnEarn = btnEarn;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false hands bind the layout's own root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The block ends in the return, so the throw after it runs only when a break has left the
    // block.
    missingId: {
      id = R.id.btn_burn;
      TextView btnBurn = ViewBindings.findChildViewById(rootView, id);
      if (btnBurn == null) {
        break missingId;
      }

      id = R.id.btn_earn;
      TextView btnEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnEarn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup's inferred type requires AppToolbar for this id, so a view of any other class
      // under this id fails with ClassCastException.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, btnBurn, btnEarn, container,
          toolbar);
    }
    // Example: if btn_burn and btn_earn exist but container does not, id is R.id.container when
    // the break fires, and the message ends in id/container; toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
