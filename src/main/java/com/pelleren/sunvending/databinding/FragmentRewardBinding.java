/*
 * Gives typed access to the views of the fragment_reward layout, two of which are included
 * sub-layouts wrapped in their own binding objects. inflate builds the tree detached, adds it to a
 * parent only on request, and calls bind. bind resolves each id in a fixed order and passes the
 * results to the private constructor. A missing id ends the lookups and throws a
 * NullPointerException naming it, so no binding is built with a null field.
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

public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; the included layout's own views are reached through
   * it.
   */
  @NonNull
  public final ViewPageLoadingBinding loadingView;

  @NonNull
  public final LayoutNoDataBinding nodataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCampaign;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Private and called only from bind; the three RecyclerView parameters share a type, so their
   * order must match the call in bind.
   */
  private FragmentRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPageLoadingBinding loadingView, @NonNull LayoutNoDataBinding nodataView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCampaign,
      @NonNull RecyclerView recyclerViewMenu, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.nodataView = nodataView;
    this.recyclerView = recyclerView;
    this.recyclerViewCampaign = recyclerViewCampaign;
    this.recyclerViewMenu = recyclerViewMenu;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToRoot stays false
    // so the returned view is the layout's root, which addView attaches when requested.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loading_view;
      // The include is found as a plain View by its include id and only then wrapped, so this step
      // checks that the include exists and leaves its inner views to ViewPageLoadingBinding.bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ViewPageLoadingBinding binding_loadingView = ViewPageLoadingBinding.bind(loadingView);

      id = R.id.nodata_view;
      View nodataView = ViewBindings.findChildViewById(rootView, id);
      if (nodataView == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_nodataView = LayoutNoDataBinding.bind(nodataView);

      // Three RecyclerViews are bound under separate ids; this class sets no adapter or layout
      // manager on any of them.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_campaign;
      RecyclerView recyclerViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCampaign == null) {
        break missingId;
      }

      id = R.id.recycler_view_menu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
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

      // Casts the root to ConstraintLayout; a root of another class fails here with
      // ClassCastException after all lookups succeeded.
      return new FragmentRewardBinding((ConstraintLayout) rootView, binding_loadingView,
          binding_nodataView, recyclerView, recyclerViewCampaign, recyclerViewMenu, swipeRefresh,
          toolbar);
    }
    // Reached only through a break, with id holding the first missing id; for example, toolbar
    // when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
