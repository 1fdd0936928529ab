/*
 * Binds the fragment_mission_earn layout and exposes eleven typed children: two images, two
 * guidelines, a ConstraintLayout named layoutList, a RecyclerView, a ConstraintLayout under the
 * toolbar id, and four text views. Inflating goes through bind, which can also wrap a root
 * inflated elsewhere. bind resolves the ids in a fixed order and builds the binding only when all
 * eleven are present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class FragmentMissionEarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgSuccess;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Its id is the camel-case layoutList rather than snake case, so lookups must use
   * R.id.layoutList.
   */
  @NonNull
  public final ConstraintLayout layoutList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * A plain ConstraintLayout sits under the toolbar id here, not an AppToolbar, so only ViewGroup
   * methods are reachable through this field.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSumPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming every view. The fields are final, so a binding never
   * changes which views it points to.
   */
  private FragmentMissionEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgSuccess, @NonNull ImageView btnBack, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout layoutList, @NonNull RecyclerView recyclerView,
      @NonNull Guideline startGuideline, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvCondition, @NonNull TextView tvMonth, @NonNull TextView tvSumPoint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgSuccess = bgSuccess;
    this.btnBack = btnBack;
    this.endGuideline = endGuideline;
    this.layoutList = layoutList;
    this.recyclerView = recyclerView;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.tvCondition = tvCondition;
    this.tvMonth = tvMonth;
    this.tvSumPoint = tvSumPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, with parent used only for layout
    // params; addView below attaches the root on request.
    View root = inflater.inflate(R.layout.fragment_mission_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionEarnBinding bind(@NonNull View rootView) {
    int id;
    // A missing view jumps out of this block with id still holding that view's id. For example, if
    // recycler_view is absent, bg_success through layoutList are found, id is R.id.recycler_view,
    // and the remaining six ids are skipped.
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

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.layoutList;
      ConstraintLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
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

      // The cast requires the layout's outermost element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new FragmentMissionEarnBinding((ConstraintLayout) rootView, bgSuccess, btnBack,
          endGuideline, layoutList, recyclerView, startGuideline, toolbar, tvCondition, tvMonth,
          tvSumPoint, tvTitle);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
