/*
 * Turns the layout view_holder_menu_item into typed view references. inflate inflates the layout
 * and passes its root to bind, which finds the image and title children by id. bind wraps them
 * with the root, which is also exposed as linkCategoryItem. A missing child makes bind throw
 * instead of returning a partial object.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.view_holder_menu_item. Every field is non-null once bind returns.
 */
public final class ViewHolderMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * This is not a separate child: bind fills it with the root itself, the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout linkCategoryItem;

  @NonNull
  public final TextView tvTitle;

  private ViewHolderMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout linkCategoryItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.linkCategoryItem = linkCategoryItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while the
    // branch below decides whether to attach. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_holder_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws at this line, before
      // tv_title is looked up.
      LinearLayout linkCategoryItem = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewHolderMenuItemBinding((LinearLayout) rootView, img, linkCategoryItem, tvTitle);
    }
    // Turns the id of the first missing child into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
