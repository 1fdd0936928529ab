/*
 * Wraps the big banner item layout: one ImageView with id img and the ConstraintLayout root, which
 * is exposed twice, through getRoot and as linkCampaignRotateBigItem. bind makes a single lookup,
 * so img is the only id it can report missing. Both inflate overloads end in bind.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.view_holder_banner_item. Every field is non-null once bind returns.
 */
public final class ViewHolderBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView: bind fills it from the cast root, not from a child lookup, so the
   * root's own id is never searched for.
   */
  @NonNull
  public final ConstraintLayout linkCampaignRotateBigItem;

  private ViewHolderBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout linkCampaignRotateBigItem) {
    this.rootView = rootView;
    this.img = img;
    this.linkCampaignRotateBigItem = linkCampaignRotateBigItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate calls this with a null parent and false; passing true requires a
   * non-null parent for parent.addView.
   */
  @NonNull
  public static ViewHolderBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBannerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This cast runs before the one in the return, so a root of another type throws
      // ClassCastException here; both casts yield the same reference.
      ConstraintLayout linkCampaignRotateBigItem = (ConstraintLayout) rootView;

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHolderBannerItemBinding((ConstraintLayout) rootView, img,
          linkCampaignRotateBigItem);
    }
    // Only R.id.img can reach this point, as it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
