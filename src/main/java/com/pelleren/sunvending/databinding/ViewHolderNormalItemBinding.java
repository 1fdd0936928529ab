/*
 * Gives typed access to four children of the view_holder_normal_item layout: a CardView, two
 * ImageViews and a TextView, under a ConstraintLayout root. inflate builds the tree and delegates
 * to bind, which looks up cv_menu, img, img_arrow and tv_name in that order. It throws
 * NullPointerException naming the first ID it cannot find. No field refers to the root, so getRoot
 * is the only way to reach it.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class ViewHolderNormalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMenu;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvName;

  private ViewHolderNormalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMenu, @NonNull ImageView img, @NonNull ImageView imgArrow,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvMenu = cvMenu;
    this.img = img;
    this.imgArrow = imgArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_holder_normal_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNormalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_menu;
      CardView cvMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvMenu == null) {
        break missingId;
      }

      id = R.id.img;
      // R.id.img is one app-wide constant shared with other layouts; here its result is cast to
      // ImageView, so any ImageView subclass with this ID is accepted.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ViewHolderNormalItemBinding((ConstraintLayout) rootView, cvMenu, img, imgArrow,
          tvName);
    }
    // id still holds the ID of the failed lookup, for example R.id.tv_name when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
