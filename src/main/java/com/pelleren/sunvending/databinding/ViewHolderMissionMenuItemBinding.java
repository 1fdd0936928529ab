/*
 * Binds the view_holder_mission_menu_item layout, which has one child looked up by ID, the
 * ShapeableImageView img, under a ConstraintLayout root. inflate builds the tree and hands the
 * root to bind, which throws NullPointerException naming the ID when img is absent. The root is
 * reachable both through getRoot and as linkMissionList, which are the same object.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewHolderMissionMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ConstraintLayout linkMissionList;

  private ViewHolderMissionMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView img, @NonNull ConstraintLayout linkMissionList) {
    this.rootView = rootView;
    this.img = img;
    this.linkMissionList = linkMissionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMissionMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMissionMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_holder_mission_menu_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMissionMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Cast instead of looked up, so the root doubles as linkMissionList and must be a
      // ConstraintLayout.
      ConstraintLayout linkMissionList = (ConstraintLayout) rootView;

      return new ViewHolderMissionMenuItemBinding((ConstraintLayout) rootView, img,
          linkMissionList);
    }
    // The only lookup is img, so when this line runs id is R.id.img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
