/*
 * Binds view_holder_favourite_item to its views: an ImageView and two TextViews found by id, plus
 * the ConstraintLayout root, which is exposed a second time as linkCampaignItem. The inflate
 * overloads inflate the layout, attach it on request and pass it to bind. bind casts the root
 * partway through the lookups and then builds the binding through the private constructor. A
 * missing child throws a NullPointerException with that child's resource name.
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

/**
 * Holds the views of R.layout.view_holder_favourite_item. Every field is non-null once bind returns.
 */
public final class ViewHolderFavouriteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * This field is the same object as rootView, because bind assigns the cast root to both. Changes
   * made through this field and through getRoot() affect one view.
   */
  @NonNull
  public final ConstraintLayout linkCampaignItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  private ViewHolderFavouriteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout linkCampaignItem, @NonNull TextView tvName,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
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
  public static ViewHolderFavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by addView afterwards. Passing attachToParent true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_favourite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFavouriteItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast happens after img is found but before tv_name and tv_point are looked up. A root
      // of the wrong type therefore throws a ClassCastException even if those children are
      // missing.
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHolderFavouriteItemBinding((ConstraintLayout) rootView, img, linkCampaignItem,
          tvName, tvPoint);
    }
    // id is R.id.img, R.id.tv_name or R.id.tv_point, whichever lookup failed first, and its
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
