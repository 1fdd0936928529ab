/*
 * Binds the view_holder_search_campaign_item layout to typed fields for an image, a name text and
 * a point text under a ConstraintLayout root. Callers get an instance from inflate, which inflates
 * the layout and forwards it to bind, or from bind directly on an existing view. bind stops with a
 * NullPointerException naming the first missing child, so a returned binding never has a null
 * field.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewHolderSearchCampaignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout linkCampaignItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  private ViewHolderSearchCampaignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView img, @NonNull ConstraintLayout linkCampaignItem,
      @NonNull TextView tvName, @NonNull TextView tvPoint) {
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
  public static ViewHolderSearchCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the return value is the layout root; addView then attaches it when
    // requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_holder_search_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchCampaignItemBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order img, tv_name, tv_point; a null result breaks out with id naming that
    // view.
    missingId: {
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast between the img and tv_name lookups; a root of another type throws
      // ClassCastException here.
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

      return new ViewHolderSearchCampaignItemBinding((ConstraintLayout) rootView, img,
          linkCampaignItem, tvName, tvPoint);
    }
    // Reached only through a break; the resource name of the failing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
