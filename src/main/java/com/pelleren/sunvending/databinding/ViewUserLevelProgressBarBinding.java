/*
 * Binds a larger layout and exposes thirty child views (images, text views, nested layouts, plain
 * views) plus the root as final fields. inflate loads the layout and hands the root to bind. bind
 * looks up each child by id in a fixed order and aborts at the first absent one with a
 * NullPointerException naming it; otherwise it passes everything to the private constructor. The
 * root ConstraintLayout is reachable both through getRoot and through rootLayout, which are the
 * same object.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewUserLevelProgressBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets both this and rootLayout from the same rootView reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEditImage;

  @NonNull
  public final LinearLayoutCompat contentCurrentPoints;

  /**
   * Must be the AndroidX CardView or a subclass, under id cv_level.
   */
  @NonNull
  public final CardView cvLevel;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * gateGold, gateSilver, line, progress and progressBg are plain View fields, so their lookups
   * accept any widget class under those ids.
   */
  @NonNull
  public final View gateGold;

  @NonNull
  public final View gateSilver;

  /**
   * Requires the Material ShapeableImageView class, or a subclass, under id img_profile.
   */
  @NonNull
  public final ShapeableImageView imgProfile;

  /**
   * Four rank image views and four rank text views are each looked up separately, so each of the
   * eight ids must exist in the layout.
   */
  @NonNull
  public final ImageView imgRankGold;

  @NonNull
  public final ImageView imgRankPlatinum;

  @NonNull
  public final ImageView imgRankSilver;

  @NonNull
  public final ImageView imgRankSun;

  @NonNull
  public final ImageView imgSunLevel;

  /**
   * layoutGate, layoutProfile and layoutTvGate are child ConstraintLayouts found by id, distinct
   * from the root.
   */
  @NonNull
  public final ConstraintLayout layoutGate;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final ConstraintLayout layoutTvGate;

  @NonNull
  public final View line;

  @NonNull
  public final View progress;

  @NonNull
  public final View progressBg;

  /**
   * Same object as rootView, taken from the root without a lookup, so it has no effect on which id
   * is reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed LinearLayoutCompat, so the views with ids tv_gate_gold and tv_gate_silver must be
   * instances of that class. Any other class fails with ClassCastException when the lookup result
   * is assigned.
   */
  @NonNull
  public final LinearLayoutCompat tvGateGold;

  @NonNull
  public final LinearLayoutCompat tvGateSilver;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointForLevel;

  @NonNull
  public final TextView tvPointTitle;

  @NonNull
  public final TextView tvRankGold;

  @NonNull
  public final TextView tvRankPlatinum;

  @NonNull
  public final TextView tvRankSilver;

  @NonNull
  public final TextView tvRankSun;

  @NonNull
  public final TextView tvSunLevel;

  /**
   * Parameters run in the same order as the field declarations; only bind calls this, once all
   * thirty lookups have succeeded.
   */
  private ViewUserLevelProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEditImage, @NonNull LinearLayoutCompat contentCurrentPoints,
      @NonNull CardView cvLevel, @NonNull FrameLayout frameLayout3, @NonNull View gateGold,
      @NonNull View gateSilver, @NonNull ShapeableImageView imgProfile,
      @NonNull ImageView imgRankGold, @NonNull ImageView imgRankPlatinum,
      @NonNull ImageView imgRankSilver, @NonNull ImageView imgRankSun, @NonNull ImageView imgSunLevel,
      @NonNull ConstraintLayout layoutGate, @NonNull ConstraintLayout layoutProfile,
      @NonNull ConstraintLayout layoutTvGate, @NonNull View line, @NonNull View progress,
      @NonNull View progressBg, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayoutCompat tvGateGold, @NonNull LinearLayoutCompat tvGateSilver,
      @NonNull TextView tvLevelTitle, @NonNull TextView tvName, @NonNull TextView tvPoint,
      @NonNull TextView tvPointForLevel, @NonNull TextView tvPointTitle, @NonNull TextView tvRankGold,
      @NonNull TextView tvRankPlatinum, @NonNull TextView tvRankSilver, @NonNull TextView tvRankSun,
      @NonNull TextView tvSunLevel) {
    this.rootView = rootView;
    this.btnEditImage = btnEditImage;
    this.contentCurrentPoints = contentCurrentPoints;
    this.cvLevel = cvLevel;
    this.frameLayout3 = frameLayout3;
    this.gateGold = gateGold;
    this.gateSilver = gateSilver;
    this.imgProfile = imgProfile;
    this.imgRankGold = imgRankGold;
    this.imgRankPlatinum = imgRankPlatinum;
    this.imgRankSilver = imgRankSilver;
    this.imgRankSun = imgRankSun;
    this.imgSunLevel = imgSunLevel;
    this.layoutGate = layoutGate;
    this.layoutProfile = layoutProfile;
    this.layoutTvGate = layoutTvGate;
    this.line = line;
    this.progress = progress;
    this.progressBg = progressBg;
    this.rootLayout = rootLayout;
    this.tvGateGold = tvGateGold;
    this.tvGateSilver = tvGateSilver;
    this.tvLevelTitle = tvLevelTitle;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPointForLevel = tvPointForLevel;
    this.tvPointTitle = tvPointTitle;
    this.tvRankGold = tvRankGold;
    this.tvRankPlatinum = tvRankPlatinum;
    this.tvRankSilver = tvRankSilver;
    this.tvRankSun = tvRankSun;
    this.tvSunLevel = tvSunLevel;
  }

  /**
   * Returns the ConstraintLayout, narrowing the View return type of the ViewBinding interface so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserLevelProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ViewUserLevelProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root, not the parent, back to
    // bind; here the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_user_level_progress_bar, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if a child is missing, the root stays added to
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but only a ConstraintLayout root carrying all thirty ids with matching
   * classes binds without an exception.
   */
  @NonNull
  public static ViewUserLevelProgressBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Thirty lookups run in the order below, each an id search from rootView, and the earliest
    // absent id wins the message. For example, with both cv_level and tv_point missing, the
    // exception names cv_level.
    missingId: {
      id = R.id.btn_edit_image;
      ImageView btnEditImage = ViewBindings.findChildViewById(rootView, id);
      if (btnEditImage == null) {
        break missingId;
      }

      id = R.id.content_current_points;
      LinearLayoutCompat contentCurrentPoints = ViewBindings.findChildViewById(rootView, id);
      if (contentCurrentPoints == null) {
        break missingId;
      }

      id = R.id.cv_level;
      CardView cvLevel = ViewBindings.findChildViewById(rootView, id);
      if (cvLevel == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.gate_gold;
      View gateGold = ViewBindings.findChildViewById(rootView, id);
      if (gateGold == null) {
        break missingId;
      }

      id = R.id.gate_silver;
      View gateSilver = ViewBindings.findChildViewById(rootView, id);
      if (gateSilver == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_rank_gold;
      ImageView imgRankGold = ViewBindings.findChildViewById(rootView, id);
      if (imgRankGold == null) {
        break missingId;
      }

      id = R.id.img_rank_platinum;
      ImageView imgRankPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (imgRankPlatinum == null) {
        break missingId;
      }

      id = R.id.img_rank_silver;
      ImageView imgRankSilver = ViewBindings.findChildViewById(rootView, id);
      if (imgRankSilver == null) {
        break missingId;
      }

      id = R.id.img_rank_sun;
      ImageView imgRankSun = ViewBindings.findChildViewById(rootView, id);
      if (imgRankSun == null) {
        break missingId;
      }

      id = R.id.img_sun_level;
      ImageView imgSunLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgSunLevel == null) {
        break missingId;
      }

      id = R.id.layout_gate;
      ConstraintLayout layoutGate = ViewBindings.findChildViewById(rootView, id);
      if (layoutGate == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_tv_gate;
      ConstraintLayout layoutTvGate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvGate == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // progress and progress_bg are found as separate views; bind only captures them and sets no
      // size or position.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bg;
      View progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      // Taken from the root instead of searched, so no id is set here. A root of another class
      // makes this cast throw ClassCastException before tv_gate_gold is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_gate_gold;
      LinearLayoutCompat tvGateGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGateGold == null) {
        break missingId;
      }

      id = R.id.tv_gate_silver;
      LinearLayoutCompat tvGateSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvGateSilver == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_for_level;
      TextView tvPointForLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointForLevel == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank_gold;
      TextView tvRankGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRankGold == null) {
        break missingId;
      }

      id = R.id.tv_rank_platinum;
      TextView tvRankPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPlatinum == null) {
        break missingId;
      }

      id = R.id.tv_rank_silver;
      TextView tvRankSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSilver == null) {
        break missingId;
      }

      id = R.id.tv_rank_sun;
      TextView tvRankSun = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSun == null) {
        break missingId;
      }

      id = R.id.tv_sun_level;
      TextView tvSunLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSunLevel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; rootView is cast again here,
      // giving the same object as rootLayout.
      return new ViewUserLevelProgressBarBinding((ConstraintLayout) rootView, btnEditImage,
          contentCurrentPoints, cvLevel, frameLayout3, gateGold, gateSilver, imgProfile, imgRankGold,
          imgRankPlatinum, imgRankSilver, imgRankSun, imgSunLevel, layoutGate, layoutProfile,
          layoutTvGate, line, progress, progressBg, rootLayout, tvGateGold, tvGateSilver, tvLevelTitle,
          tvName, tvPoint, tvPointForLevel, tvPointTitle, tvRankGold, tvRankPlatinum, tvRankSilver,
          tvRankSun, tvSunLevel);
    }
    // The message carries the full resource name, for example "com.pelleren.sunvending:id/tv_point",
    // of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so it propagates unchanged out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
