/*
 * Gives typed access to the views of the fragment_search_map layout. inflate builds the view tree
 * and hands it to bind, and bind can also take a tree inflated elsewhere. bind looks up eleven
 * required ids under the root and wraps the two included layouts in their own bindings. It builds
 * the instance only if every lookup succeeds, and otherwise throws with the name of the first
 * missing id.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSearchMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearchMap;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgSearch;

  /**
   * A nested binding, not a View; its own root is reached with layoutNoData.getRoot().
   */
  @NonNull
  public final LayoutNoDataMapBinding layoutNoData;

  @NonNull
  public final MaterialCardView layoutSearch;

  @NonNull
  public final ViewPageLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentSearchMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSearchMap, @NonNull EditText edtSearch, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView imageView3, @NonNull ImageView imgSearch,
      @NonNull LayoutNoDataMapBinding layoutNoData, @NonNull MaterialCardView layoutSearch,
      @NonNull ViewPageLoadingBinding loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.btnSearchMap = btnSearchMap;
    this.edtSearch = edtSearch;
    this.frameLayout2 = frameLayout2;
    this.imageView3 = imageView3;
    this.imgSearch = imgSearch;
    this.layoutNoData = layoutNoData;
    this.layoutSearch = layoutSearch;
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
  public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs; with
    // true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_search_map, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the earliest absent view is reported: with both
      // edt_search and toolbar missing, the block breaks at edt_search and the message names it.
      id = R.id.btn_search_map;
      TextView btnSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMap == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the ids below are
      // looked up.
      LayoutNoDataMapBinding binding_layoutNoData = LayoutNoDataMapBinding.bind(layoutNoData);

      id = R.id.layout_search;
      MaterialCardView layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentSearchMapBinding((ConstraintLayout) rootView, btnSearchMap, edtSearch,
          frameLayout2, imageView3, imgSearch, binding_layoutNoData, layoutSearch,
          binding_loadingView, recyclerView, swipeRefresh, toolbar);
    }
    // Reached only through a break, so id holds the failing id; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
