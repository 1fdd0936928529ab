/*
 * Binds the view_holder_search_map_item layout: a ConstraintLayout root with a navigator button
 * text, two LinearLayoutCompat containers, a Space, and address and title texts. inflate builds
 * the tree and passes it to bind. bind finds six children by ID, reuses the root as
 * linkCampaignItem, and returns an instance only when all six were found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class ViewHolderSearchMapItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view found under btn_navigator is assigned as a TextView, and a view
   * of another class there would fail with ClassCastException in bind.
   */
  @NonNull
  public final TextView btnNavigator;

  @NonNull
  public final LinearLayoutCompat layoutBtnNavigator;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final ConstraintLayout linkCampaignItem;

  /**
   * Bound like any other child, so bind fails if the layout lacks R.id.space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTitle;

  private ViewHolderSearchMapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNavigator, @NonNull LinearLayoutCompat layoutBtnNavigator,
      @NonNull LinearLayoutCompat layoutTitle, @NonNull ConstraintLayout linkCampaignItem,
      @NonNull Space space, @NonNull TextView tvAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNavigator = btnNavigator;
    this.layoutBtnNavigator = layoutBtnNavigator;
    this.layoutTitle = layoutTitle;
    this.linkCampaignItem = linkCampaignItem;
    this.space = space;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added to it afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_search_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchMapItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_navigator, layout_btn_navigator, layout_title, space,
    // tv_address, tv_title, and each sets id first; if only tv_address is missing, the first four
    // succeed and the message names tv_address.
    missingId: {
      id = R.id.btn_navigator;
      TextView btnNavigator = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigator == null) {
        break missingId;
      }

      id = R.id.layout_btn_navigator;
      LinearLayoutCompat layoutBtnNavigator = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnNavigator == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayoutCompat layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so this step has no null branch in the labeled
      // block.
      ConstraintLayout linkCampaignItem = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewHolderSearchMapItemBinding((ConstraintLayout) rootView, btnNavigator,
          layoutBtnNavigator, layoutTitle, linkCampaignItem, space, tvAddress, tvTitle);
    }
    // Resolved only on failure, so the resource-name lookup costs nothing on the normal path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
