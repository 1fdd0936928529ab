/*
 * Binds the view_holder_notification_campaign_item layout: a ShapeableImageView, a remove
 * ImageView, a ConstraintLayout with ID link_notification_item, and date and title TextViews,
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks
 * up all five children in a fixed order and throws NullPointerException naming the first ID it
 * cannot find. linkNotificationItem comes from an ID lookup rather than a cast of the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewHolderNotificationCampaignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgCampaign;

  @NonNull
  public final ImageView ivRemove;

  /**
   * Filled by looking up link_notification_item, not by casting the root as the mission bindings
   * do; a layout without a ConstraintLayout carrying that ID makes bind throw.
   */
  @NonNull
  public final ConstraintLayout linkNotificationItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all five lookups have succeeded, so no field is null.
   */
  private ViewHolderNotificationCampaignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgCampaign, @NonNull ImageView ivRemove,
      @NonNull ConstraintLayout linkNotificationItem, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCampaign = imgCampaign;
    this.ivRemove = ivRemove;
    this.linkNotificationItem = linkNotificationItem;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNotificationCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNotificationCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item root for bind; the parent is used only for LayoutParams until addView
    // below.
    View root = inflater.inflate(R.layout.view_holder_notification_campaign_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNotificationCampaignItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_campaign;
      ShapeableImageView imgCampaign = ViewBindings.findChildViewById(rootView, id);
      if (imgCampaign == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.link_notification_item;
      // The ConstraintLayout type is enforced only by the cast on this assignment, so a view of
      // another class with this ID throws ClassCastException.
      ConstraintLayout linkNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (linkNotificationItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed.
      return new ViewHolderNotificationCampaignItemBinding((ConstraintLayout) rootView, imgCampaign,
          ivRemove, linkNotificationItem, tvDate, tvTitle);
    }
    // The message names the ID of the first lookup that returned null, for example R.id.tv_date
    // when the title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
