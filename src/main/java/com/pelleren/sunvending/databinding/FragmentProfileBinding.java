/*
 * Wraps the profile fragment layout in one object. Its fields are an edit TextView, a loading view
 * held as a nested ViewPageLoadingBinding, an AppToolbar, five TextViews for address, birth date,
 * display name, email and phone, and a UserLevelProgressBar. Each inflate overload ends in bind.
 * bind resolves the nine ids one after another and stops at the first missing one with a
 * NullPointerException that carries its resource name. Callers fill and read the views through the
 * public fields and display getRoot.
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
import com.pelleren.sunvending.utils.widget.AppToolbar;
import com.pelleren.sunvending.utils.widget.UserLevelProgressBar;

/**
 * Holds the views of R.layout.fragment_profile. Every field is non-null once bind returns.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view with id btn_edit is not a TextView, the assignment in bind throws
   * ClassCastException, because findChildViewById is generic and the cast happens at the
   * assignment.
   */
  @NonNull
  public final TextView btnEdit;

  /**
   * Nested binding for the included loading view; its root is reached through loadingView.getRoot.
   */
  @NonNull
  public final ViewPageLoadingBinding loadingView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Custom widget; bind fetches it by id like the plain views and does no further setup on it.
   */
  @NonNull
  public final UserLevelProgressBar userLevel;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEdit,
      @NonNull ViewPageLoadingBinding loadingView, @NonNull AppToolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvBirthDate, @NonNull TextView tvDisplayName,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone,
      @NonNull UserLevelProgressBar userLevel) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBirthDate = tvBirthDate;
    this.tvDisplayName = tvDisplayName;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is only allowed with attachToParent false, since true leads to parent.addView.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Fetched as a plain View and handed to ViewPageLoadingBinding.bind, because the field
      // stores the nested binding rather than the view.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ViewPageLoadingBinding binding_loadingView = ViewPageLoadingBinding.bind(loadingView);

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Ninth and final lookup; a missing user_level is reported only when all eight earlier ids
      // were found.
      id = R.id.user_level;
      UserLevelProgressBar userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnEdit, binding_loadingView,
          toolbar, tvAddress, tvBirthDate, tvDisplayName, tvEmail, tvPhone, userLevel);
    }
    // getResourceName gives the full name, in package:type/entry form, which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
