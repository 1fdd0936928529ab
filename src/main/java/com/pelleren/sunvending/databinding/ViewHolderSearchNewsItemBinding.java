/*
 * Binds the view_holder_search_news_item layout to typed fields: a detail button text, an image
 * and a name text under a ConstraintLayout root that is also exposed as linkCampaignItem. inflate
 * creates the views and delegates to bind. bind returns a binding only when all three children are
 * found; otherwise it throws a NullPointerException with the missing resource name.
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

public final class ViewHolderSearchNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSeeDetail;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Same view as the root; getRoot and this field return the same object.
   */
  @NonNull
  public final ConstraintLayout linkCampaignItem;

  @NonNull
  public final TextView tvName;

  private ViewHolderSearchNewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSeeDetail, @NonNull ShapeableImageView img,
      @NonNull ConstraintLayout linkCampaignItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSeeDetail = btnSeeDetail;
    this.img = img;
    this.linkCampaignItem = linkCampaignItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root; the explicit addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.view_holder_search_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchNewsItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_see_detail, img, tv_name; the first null lookup breaks out with id left at that
    // view's ID.
    missingId: {
      id = R.id.btn_see_detail;
      TextView btnSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeDetail == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast and reused rather than looked up; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout linkCampaignItem = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewHolderSearchNewsItemBinding((ConstraintLayout) rootView, btnSeeDetail, img,
          linkCampaignItem, tvName);
    }
    // Reached only via a break, so the message always names a view that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
