/*
 * Gives typed access to the eight views of the fragment_shipping_address layout under a
 * ConstraintLayout root, two of them included layouts wrapped in their own binding classes.
 * inflate builds the tree and passes it to bind. bind looks up each id in a fixed order and builds
 * the binding only when all are found, otherwise throwing with the name of the first missing id.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentShippingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgToolbar;

  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final TextView btnContinue;

  /**
   * Wraps the included layout_no_data tree in LayoutAddressNoDataBinding; reach its root with
   * layoutNoData.getRoot().
   */
  @NonNull
  public final LayoutAddressNoDataBinding layoutNoData;

  @NonNull
  public final ViewPageLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Only bind calls this, after every lookup returned non-null.
   */
  private FragmentShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgToolbar, @NonNull TextView btnAddAddress, @NonNull TextView btnContinue,
      @NonNull LayoutAddressNoDataBinding layoutNoData, @NonNull ViewPageLoadingBinding loadingView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.bgToolbar = bgToolbar;
    this.btnAddAddress = btnAddAddress;
    this.btnContinue = btnContinue;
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
  public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root rather than parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.fragment_shipping_address, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first: if bg_toolbar and swipe_refresh are both absent, the message names
      // bg_toolbar.
      id = R.id.bg_toolbar;
      ImageView bgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bgToolbar == null) {
        break missingId;
      }

      id = R.id.btn_add_address;
      TextView btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before loading_view and
      // the rest are looked up.
      LayoutAddressNoDataBinding binding_layoutNoData = LayoutAddressNoDataBinding.bind(layoutNoData);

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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here after all lookups pass.
      return new FragmentShippingAddressBinding((ConstraintLayout) rootView, bgToolbar,
          btnAddAddress, btnContinue, binding_layoutNoData, binding_loadingView, recyclerView,
          swipeRefresh, toolbar);
    }
    // Only reached via a break, so id is the failing lookup; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
