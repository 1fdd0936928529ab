/*
 * Wraps the view_app_bottom_navigation resource in a holder exposing its FrameLayout root and nine
 * required children: three LinearLayouts, three ImageViews and three TextViews. inflate creates
 * the tree and hands it to bind, and bind can also wrap a tree made elsewhere. bind resolves the
 * children in a fixed order and stops at the first one that is absent. A returned holder therefore
 * always carries nine non-null references.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class ViewAppBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnProfile;

  @NonNull
  public final LinearLayout btnReward;

  @NonNull
  public final ImageView icHome;

  @NonNull
  public final ImageView icProfile;

  @NonNull
  public final ImageView icReward;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvReward;

  /**
   * Private, so the only path to an instance goes through bind and its lookups.
   */
  private ViewAppBottomNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnHome, @NonNull LinearLayout btnProfile,
      @NonNull LinearLayout btnReward, @NonNull ImageView icHome, @NonNull ImageView icProfile,
      @NonNull ImageView icReward, @NonNull TextView tvHome, @NonNull TextView tvProfile,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnProfile = btnProfile;
    this.btnReward = btnReward;
    this.icHome = icHome;
    this.icProfile = icProfile;
    this.icReward = icReward;
    this.tvHome = tvHome;
    this.tvProfile = tvProfile;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root comes back because attachToRoot is false, which is what bind expects.
    View root = inflater.inflate(R.layout.view_app_bottom_navigation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from btn_home through tv_reward. If, say, ic_profile and tv_home were both
      // absent, the exception would name ic_profile only.
      id = R.id.btn_home;
      // findChildViewById is generic, so assigning its result to LinearLayout inserts a cast that
      // throws ClassCastException if the view with this id has another type.
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      LinearLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      LinearLayout btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.ic_home;
      ImageView icHome = ViewBindings.findChildViewById(rootView, id);
      if (icHome == null) {
        break missingId;
      }

      id = R.id.ic_profile;
      ImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.ic_reward;
      ImageView icReward = ViewBindings.findChildViewById(rootView, id);
      if (icReward == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new ViewAppBottomNavigationBinding((FrameLayout) rootView, btnHome, btnProfile,
          btnReward, icHome, icProfile, icReward, tvHome, tvProfile, tvReward);
    }
    // id still holds the value from the failing lookup, which is turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
