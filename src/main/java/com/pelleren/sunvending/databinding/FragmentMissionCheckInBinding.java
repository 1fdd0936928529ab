/*
 * Binds the fragment_mission_check_in layout and gives typed access to its seventeen named
 * children: images, text views, two guidelines, two containers and a ConstraintLayout under the
 * toolbar id. Both inflate overloads funnel into bind, and bind can also be used on a root
 * inflated elsewhere. bind looks up each id in a fixed order and returns a binding only when all
 * seventeen exist; otherwise it throws a NullPointerException naming the first absent id. Unlike
 * the home, map and mission-list bindings, this one holds no nested binding for included layouts.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class FragmentMissionCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgSuccess;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCheckIn;

  /**
   * A Guideline draws nothing; holding a reference lets callers reposition it with its
   * setGuidelineBegin, setGuidelineEnd or setGuidelinePercent methods.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageCheckInSucces;

  @NonNull
  public final ImageView imgCheckIn;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Unlike the AppToolbar in the home, info and map bindings, the view under the toolbar id here
   * is a ConstraintLayout, so toolbar-specific methods are not available through this field.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCheckInDaySum;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvSumPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCheckInSuccess;

  /**
   * Private, so instances come only from bind; each argument is a view already confirmed non-null
   * there.
   */
  private FragmentMissionCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgSuccess, @NonNull ImageView btnBack, @NonNull TextView btnCheckIn,
      @NonNull Guideline endGuideline, @NonNull ImageView imageBottom,
      @NonNull ImageView imageCheckInSucces, @NonNull ImageView imgCheckIn,
      @NonNull ConstraintLayout layoutBottom, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull Guideline startGuideline, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvBottom, @NonNull TextView tvCheckInDaySum, @NonNull TextView tvCondition,
      @NonNull TextView tvSumPoint, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCheckInSuccess) {
    this.rootView = rootView;
    this.bgSuccess = bgSuccess;
    this.btnBack = btnBack;
    this.btnCheckIn = btnCheckIn;
    this.endGuideline = endGuideline;
    this.imageBottom = imageBottom;
    this.imageCheckInSucces = imageCheckInSucces;
    this.imgCheckIn = imgCheckIn;
    this.layoutBottom = layoutBottom;
    this.linearLayoutCompat = linearLayoutCompat;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.tvBottom = tvBottom;
    this.tvCheckInDaySum = tvCheckInDaySum;
    this.tvCondition = tvCondition;
    this.tvSumPoint = tvSumPoint;
    this.tvTitle = tvTitle;
    this.tvTitleCheckInSuccess = tvTitleCheckInSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true, it
    // is added to parent afterwards and then bound.
    View root = inflater.inflate(R.layout.fragment_mission_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so a break leaves id set to the first view not found.
    // For example, if only tv_condition is absent, the thirteen earlier lookups succeed, id
    // becomes R.id.tv_condition, and tv_sum_point and the later ids are never searched.
    missingId: {
      id = R.id.bg_success;
      ImageView bgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bgSuccess == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check_in;
      TextView btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_bottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.image_check_in_succes;
      ImageView imageCheckInSucces = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckInSucces == null) {
        break missingId;
      }

      id = R.id.img_check_in;
      ImageView imgCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckIn == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than returning null.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_check_in_day_sum;
      TextView tvCheckInDaySum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDaySum == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_sum_point;
      TextView tvSumPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSumPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_check_in_success;
      TextView tvTitleCheckInSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCheckInSuccess == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; the arguments follow
      // the constructor's parameter order.
      return new FragmentMissionCheckInBinding((ConstraintLayout) rootView, bgSuccess, btnBack,
          btnCheckIn, endGuideline, imageBottom, imageCheckInSucces, imgCheckIn, layoutBottom,
          linearLayoutCompat, startGuideline, toolbar, tvBottom, tvCheckInDaySum, tvCondition,
          tvSumPoint, tvTitle, tvTitleCheckInSuccess);
    }
    // Resolves the stored id to its resource name, for example one ending in id/tv_condition, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
