/*
 * Binds the view_holder_reward_menu_item layout, whose FrameLayout root holds a lineSelect view
 * and a tvTitle text view. inflate creates the tree and calls bind. bind looks up the two
 * children, treats the root itself as linkRewardMenuItem, and throws a NullPointerException naming
 * the first missing child.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class ViewHolderRewardMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View lineSelect;

  @NonNull
  public final FrameLayout linkRewardMenuItem;

  @NonNull
  public final TextView tvTitle;

  private ViewHolderRewardMenuItemBinding(@NonNull FrameLayout rootView, @NonNull View lineSelect,
      @NonNull FrameLayout linkRewardMenuItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineSelect = lineSelect;
    this.linkRewardMenuItem = linkRewardMenuItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRewardMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRewardMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout root is what reaches bind; addView attaches it
    // only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_reward_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRewardMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // line_select is checked before tv_title, so if both are missing the error names line_select.
    missingId: {
      id = R.id.line_select;
      View lineSelect = ViewBindings.findChildViewById(rootView, id);
      if (lineSelect == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused, so this field and getRoot return the same view.
      FrameLayout linkRewardMenuItem = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewHolderRewardMenuItemBinding((FrameLayout) rootView, lineSelect,
          linkRewardMenuItem, tvTitle);
    }
    // Reached only after a break; id still holds whichever of the two IDs returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
