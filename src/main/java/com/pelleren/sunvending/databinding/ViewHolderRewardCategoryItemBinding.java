/*
 * Wraps the root LinearLayout of the view_holder_reward_category_item layout and exposes no child
 * views, only the root through getRoot. Both inflate methods route through bind, which wraps
 * whatever view it is given after a null check.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelleren.sunvending.R;

public final class ViewHolderRewardCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHolderRewardCategoryItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRewardCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRewardCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_reward_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRewardCategoryItemBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, because there are no child IDs to look up; a null root
    // fails here with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHolderRewardCategoryItemBinding((LinearLayout) rootView);
  }
}
