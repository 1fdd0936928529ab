/*
 * Gives typed access to the views of the fragment_search_campaign layout, including two included
 * sub-layouts held as nested bindings. inflate builds the tree without attaching it, adds it to a
 * parent only when asked, and passes the root to bind. bind finds each required view by id in
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

public final class FragmentSearchCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgToolbar;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  /**
   * layoutNoData and loadingView are nested bindings for included layouts; the views inside them
   * are reached through those objects, not through fields of this class.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final ViewPageLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Private, so the only way to get an instance is bind, which supplies views already checked for
   * null.
   */
  private FragmentSearchCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgToolbar, @NonNull EditText edtSearch, @NonNull ImageView imgSearch,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull ViewPageLoadingBinding loadingView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.bgToolbar = bgToolbar;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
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
  public static FragmentSearchCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the layout's root is what bind
    // receives; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_search_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCampaignBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup decides the error when nothing matches: calling bind on an unrelated view
      // reports bg_toolbar.
      id = R.id.bg_toolbar;
      ImageView bgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bgToolbar == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      // Found as a plain View because it is an include; wrapping it is left to
      // LayoutNoDataBinding.bind on the next step.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      id = R.id.loading_view;
      // FragmentRewardBinding also looks up loading_view, but each search is limited to the root
      // it is given, so the two layouts do not interfere.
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

      // Casts the root to ConstraintLayout; a root of another class fails here with
      // ClassCastException even though every child was found.
      return new FragmentSearchCampaignBinding((ConstraintLayout) rootView, bgToolbar, edtSearch,
          imgSearch, binding_layoutNoData, binding_loadingView, recyclerView, swipeRefresh,
          toolbar);
    }
    // Only reached by a break, so id names the first view that was missing, e.g. edt_search when
    // bg_toolbar exists but the search field does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
