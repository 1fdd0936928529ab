/*
 * Binds view_holder_campaign_rotate_medium to a ConstraintLayout root and three required children:
 * a DotsIndicator, an ImageView and a ViewPager2. Control flows from either inflate overload
 * through bind to the private constructor, and bind also accepts a root that was inflated by other
 * code. Each child is found by id beneath the root. The first lookup that returns null stops
 * construction and reports that id in a NullPointerException. The root is cast to ConstraintLayout
 * only after all three children are found.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelleren.sunvending.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds the views of R.layout.view_holder_campaign_rotate_medium. Every field is non-null once bind returns.
 */
public final class ViewHolderCampaignRotateMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewHolderCampaignRotateMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView img, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.img = img;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCampaignRotateMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams are generated for the root and nothing is
    // attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCampaignRotateMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and then done by hand with addView. With attachToParent true and
    // parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_campaign_rotate_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCampaignRotateMediumBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Children are checked in the order dots_indicator, img, view_pager. If both img and
    // view_pager are missing, only img appears in the error.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHolderCampaignRotateMediumBinding((ConstraintLayout) rootView, dotsIndicator,
          img, viewPager);
    }
    // getResourceName turns the failed numeric id back into its package:type/entry name, so the
    // error names the layout id and not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
