/*
 * Binds the view_holder_recycler_view layout: a FrameLayout root holding a RecyclerView with ID
 * recycler_view. inflate builds the tree and passes its root to bind. bind casts the root, exposed
 * as both getRoot and linkCategoryItem, then looks up the RecyclerView and throws
 * NullPointerException naming its ID if it is absent.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class ViewHolderRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root cast, not from a lookup.
   */
  @NonNull
  public final FrameLayout linkCategoryItem;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewHolderRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout linkCategoryItem, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linkCategoryItem = linkCategoryItem;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout root, which bind casts; true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.view_holder_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRecyclerViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before the RecyclerView is searched for.
    FrameLayout linkCategoryItem = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.recycler_view;
      // A view with this ID that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewHolderRecyclerViewBinding((FrameLayout) rootView, linkCategoryItem,
          recyclerView);
    }
    // Only recycler_view is looked up, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
