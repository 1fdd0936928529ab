/*
 * Binds the view_holder_reward_campaign_item layout to typed fields. inflate builds the view tree
 * and forwards it to bind, which looks up four named children and reuses the root as
 * linkCampaignItem. If any child is missing, bind throws a NullPointerException naming it, so
 * every returned instance has all fields non-null.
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

public final class ViewHolderRewardCampaignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCoin;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Same object as the root view, exposed under its own name; bind sets it by casting rootView
   * rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout linkCampaignItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  private ViewHolderRewardCampaignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCoin, @NonNull ShapeableImageView img,
      @NonNull ConstraintLayout linkCampaignItem, @NonNull TextView tvName,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.icCoin = icCoin;
    this.img = img;
    this.linkCampaignItem = linkCampaignItem;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRewardCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRewardCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the new layout's root rather than
    // the parent; attaching happens through addView below.
    View root = inflater.inflate(R.layout.view_holder_reward_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRewardCampaignItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ic_coin, img, tv_name, tv_point; the first null breaks out with id
    // still holding that view's ID.
    missingId: {
      id = R.id.ic_coin;
      ImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup or null check for this field, because the root itself is the item; a root that
      // is not a ConstraintLayout fails here with ClassCastException before tv_name is checked.
      ConstraintLayout linkCampaignItem = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new ViewHolderRewardCampaignItemBinding((ConstraintLayout) rootView, icCoin, img,
          linkCampaignItem, tvName, tvPoint);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
