/*
 * Wraps the notifications fragment layout: a RecyclerView, an AppToolbar, and two included layouts
 * held as nested bindings, a loading view under progress and an empty-state view under viewEmpty.
 * bind resolves the ids in the order progress, recycler_view, toolbar, view_empty. It builds each
 * nested binding as soon as its view is found and throws NullPointerException naming the first id
 * it cannot find. Both inflate overloads end in bind, so every instance has all four children.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

/**
 * Holds the views of R.layout.fragment_notifications. Every field is non-null once bind returns.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewPageLoadingBinding for the child with id progress, not the View; that view is
   * reached through the binding's getRoot.
   */
  @NonNull
  public final ViewPageLoadingBinding progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final LayoutNoDataNotificationBinding viewEmpty;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPageLoadingBinding progress, @NonNull RecyclerView recyclerView,
      @NonNull AppToolbar toolbar, @NonNull LayoutNoDataNotificationBinding viewEmpty) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Built as soon as progress is found, before recycler_view is looked up; if a later id is
      // missing, this binding is dropped along with the exception.
      ViewPageLoadingBinding binding_progress = ViewPageLoadingBinding.bind(progress);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutNoDataNotificationBinding binding_viewEmpty = LayoutNoDataNotificationBinding.bind(viewEmpty);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, binding_progress,
          recyclerView, toolbar, binding_viewEmpty);
    }
    // For example, with progress and recycler_view present but toolbar missing, id is R.id.toolbar
    // here and view_empty is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
