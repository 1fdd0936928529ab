/*
 * Binds the fragment_map layout and exposes its text views, images, two linear containers, toolbar
 * and two included layouts as typed fields. Construction runs through bind, whether a caller
 * inflates fresh or passes an existing root. bind resolves the ten children in a fixed order and
 * returns a binding only when all are found. Two of them, the loading view and the description
 * view, are wrapped in their own binding classes, so their inner views are reached through nested
 * fields.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgCurrent;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayoutCompat layoutDescription;

  @NonNull
  public final LinearLayoutCompat layoutSearch;

  /**
   * Nested binding for the included loading layout rather than a plain View; reach its inner views
   * through this object.
   */
  @NonNull
  public final ViewPageLoadingBinding loadingView;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Nested binding built by bind from the view found under view_description.
   */
  @NonNull
  public final ViewBottomDescriptionMapBinding viewDescription;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPositive,
      @NonNull TextView edtSearch, @NonNull ImageView imageView3, @NonNull ImageView imgCurrent,
      @NonNull ImageView imgSearch, @NonNull LinearLayoutCompat layoutDescription,
      @NonNull LinearLayoutCompat layoutSearch, @NonNull ViewPageLoadingBinding loadingView,
      @NonNull AppToolbar toolbar, @NonNull ViewBottomDescriptionMapBinding viewDescription) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.edtSearch = edtSearch;
    this.imageView3 = imageView3;
    this.imgCurrent = imgCurrent;
    this.imgSearch = imgSearch;
    this.layoutDescription = layoutDescription;
    this.layoutSearch = layoutSearch;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.viewDescription = viewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method gets the layout root back; parent only contributes
    // layout params until addView below runs.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order written, so when several are missing the exception reports the
    // earliest. For example, if both img_search and toolbar are absent, the break happens at
    // img_search and toolbar is never looked up.
    missingId: {
      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.edt_search;
      TextView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_current;
      ImageView imgCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrent == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayoutCompat layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayoutCompat layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Looked up as a plain View because it is an included layout. Its own binding is created
      // right after the null check, so an absent include stops here before any child binding is
      // attempted.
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

      id = R.id.view_description;
      View viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }
      ViewBottomDescriptionMapBinding binding_viewDescription = ViewBottomDescriptionMapBinding.bind(viewDescription);

      // The cast requires the layout's outermost element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new FragmentMapBinding((ConstraintLayout) rootView, btnPositive, edtSearch, imageView3,
          imgCurrent, imgSearch, layoutDescription, layoutSearch, binding_loadingView, toolbar,
          binding_viewDescription);
    }
    // Only reached through a break. getResourceName turns the stored int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
