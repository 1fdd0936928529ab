/*
 * Exposes the fragment_favourite layout as a ConstraintLayout root plus five fields, of which
 * layoutNoData and loadingView are nested bindings over included views and the other three are
 * direct view references. inflate builds the layout and delegates to bind, the only caller of the
 * private constructor, which returns only when every id resolves and otherwise throws naming the
 * first missing one.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapped with LayoutNoDataFavouriteBinding, whereas the earn-point history layout wraps its
   * view with the same id in LayoutNoDataBinding.
   */
  @NonNull
  public final LayoutNoDataFavouriteBinding layoutNoData;

  @NonNull
  public final ViewPageLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataFavouriteBinding layoutNoData,
      @NonNull ViewPageLoadingBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; the attach step is separate below.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order layout_no_data, loading_view, recycler_view, swipe_refresh,
    // toolbar; the first null stops the rest and leaves its id for the message.
    missingId: {
      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The nested bind runs before later ids are checked, so a failure inside it surfaces even if
      // recycler_view is also missing.
      LayoutNoDataFavouriteBinding binding_layoutNoData = LayoutNoDataFavouriteBinding.bind(layoutNoData);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ViewPageLoadingBinding binding_loadingView = ViewPageLoadingBinding.bind(loadingView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens last, so a non-ConstraintLayout root throws ClassCastException only
      // after every child lookup succeeded.
      return new FragmentFavouriteBinding((ConstraintLayout) rootView, binding_layoutNoData,
          binding_loadingView, recyclerView, swipeRefresh, toolbar);
    }
    // Only reached through a break, so id is always one of the five ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
