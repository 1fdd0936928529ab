/*
 * Wraps the toolbar layout's view tree in one object that holds its LinearLayoutCompat root and
 * typed references to eighteen child views. Both inflate overloads build the tree from
 * R.layout.layout_app_toolbar and pass it to bind, which is also the entry point when the tree
 * already exists. bind looks each child up by id in a fixed order and builds the object only when
 * every lookup succeeds; the first miss stops the search and throws NullPointerException naming
 * that id. The constructor is private and only bind calls it, so every field of a returned
 * instance is non-null and never changes.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Holds view references and nothing else, so two bindings made from the same root share the same
 * view objects.
 */
public final class LayoutAppToolbarBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayoutCompat; getRoot returns it unchanged, so it is the
   * same object inflate produced.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final FrameLayout contentNoti;

  @NonNull
  public final ConstraintLayout contentPoints;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView icCoin;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final LinearLayout layoutExpirePoint;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final Guideline startGuideline;

  /**
   * This is a child found by R.id.toolbar, not the root; the root is the LinearLayoutCompat kept
   * in rootView.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvDateExpire;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsExpire;

  @NonNull
  public final TextView tvPointsLabel;

  @NonNull
  public final TextView tvTitle;

  private LayoutAppToolbarBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSearch, @NonNull FrameLayout contentNoti,
      @NonNull ConstraintLayout contentPoints, @NonNull Guideline endGuideline,
      @NonNull ImageView icCoin, @NonNull ImageView icLogo, @NonNull ImageView imgNotification,
      @NonNull LinearLayout layoutExpirePoint, @NonNull LinearLayout linearLayout,
      @NonNull TextView notificationBadge, @NonNull Guideline startGuideline,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvDateExpire, @NonNull TextView tvPoints,
      @NonNull TextView tvPointsExpire, @NonNull TextView tvPointsLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.contentNoti = contentNoti;
    this.contentPoints = contentPoints;
    this.endGuideline = endGuideline;
    this.icCoin = icCoin;
    this.icLogo = icLogo;
    this.imgNotification = imgNotification;
    this.layoutExpirePoint = layoutExpirePoint;
    this.linearLayout = linearLayout;
    this.notificationBadge = notificationBadge;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.tvDateExpire = tvDateExpire;
    this.tvPoints = tvPoints;
    this.tvPointsExpire = tvPointsExpire;
    this.tvPointsLabel = tvPointsLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still turns the root's layout_ attributes into layout
    // parameters for that parent type; attaching by hand afterwards keeps bind working on the
    // inflated root, since inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_app_toolbar, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppToolbarBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so with several views missing only the first in this order
      // is reported: if btn_back and tv_title are both absent, the message names btn_back.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.content_noti;
      FrameLayout contentNoti = ViewBindings.findChildViewById(rootView, id);
      if (contentNoti == null) {
        break missingId;
      }

      id = R.id.content_points;
      ConstraintLayout contentPoints = ViewBindings.findChildViewById(rootView, id);
      if (contentPoints == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      ImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.layout_expire_point;
      LinearLayout layoutExpirePoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpirePoint == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date_expire;
      TextView tvDateExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvDateExpire == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_expire;
      TextView tvPointsExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsExpire == null) {
        break missingId;
      }

      id = R.id.tv_points_label;
      TextView tvPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAppToolbarBinding((LinearLayoutCompat) rootView, btnBack, btnSearch,
          contentNoti, contentPoints, endGuideline, icCoin, icLogo, imgNotification,
          layoutExpirePoint, linearLayout, notificationBadge, startGuideline, toolbar,
          tvDateExpire, tvPoints, tvPointsExpire, tvPointsLabel, tvTitle);
    }
    // Yields the full resource name, for example com.pelleren.sunvending:id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never need a null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
