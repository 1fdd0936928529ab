/*
 * Gives typed access to three children of a dialog layout: two TextViews and a ViewPager2. Both
 * inflate methods funnel into bind. bind fetches btn_positive, tv_content and view_pager in that
 * order and builds the binding only when all three are found. Otherwise it throws, naming the
 * first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.dialog_alert_welcome_coupon_app. Every field is non-null once bind returns.
 */
public final class DialogAlertWelcomeCouponAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as ViewPager2, so a view_pager child of another type fails with ClassCastException at
   * its assignment in bind, not at first use.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private DialogAlertWelcomeCouponAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull TextView tvContent, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.tvContent = tvContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance bind was given, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static DialogAlertWelcomeCouponAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertWelcomeCouponAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this method controls attaching itself and always gets the layout
    // root back to pass to bind.
    View root = inflater.inflate(R.layout.dialog_alert_welcome_coupon_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertWelcomeCouponAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogAlertWelcomeCouponAppBinding((ConstraintLayout) rootView, btnPositive,
          tvContent, viewPager);
    }
    // Example: with btn_positive and tv_content found but view_pager absent, id equals
    // R.id.view_pager here, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
