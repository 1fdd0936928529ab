/*
 * Holds typed references to the campaign list and toolbar of the fragment_info_normal layout,
 * built either by inflating that layout or by binding an existing root. Both inflate paths end in
 * bind, which looks up the two children in a fixed order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

public final class FragmentInfoNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCampaign;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentInfoNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewCampaign, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewCampaign = recyclerViewCampaign;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when attachToParent is
    // true, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_info_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_campaign;
      RecyclerView recyclerViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCampaign == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentInfoNormalBinding((ConstraintLayout) rootView, recyclerViewCampaign,
          toolbar);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
