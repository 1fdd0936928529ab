/*
 * Gives typed access to the root and ten children of the dialog_alert_register_success_app layout.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds each child
 * by id in a fixed order and stops at the first one absent, reporting it through a
 * NullPointerException. Only when all ten are present does bind call the private constructor, so
 * every public field of a returned instance is set and no lookup is needed afterwards.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAlertRegisterSuccessAppBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot is its only reader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * Typed only as View, so any view class with this id passes the lookup; the field below is the
   * same.
   */
  @NonNull
  public final View buzzebeesDummy1;

  @NonNull
  public final View buzzebeesDummy2;

  @NonNull
  public final ImageView dialogAlertImage;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayoutCompat layoutPoint;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; every argument reaching it has been
   * checked against null.
   */
  private DialogAlertRegisterSuccessAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPositive, @NonNull View buzzebeesDummy1,
      @NonNull View buzzebeesDummy2, @NonNull ImageView dialogAlertImage,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayoutCompat layoutPoint,
      @NonNull Space space2, @NonNull TextView tvContent, @NonNull TextView tvPoint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.buzzebeesDummy1 = buzzebeesDummy1;
    this.buzzebeesDummy2 = buzzebeesDummy2;
    this.dialogAlertImage = dialogAlertImage;
    this.layoutMain = layoutMain;
    this.layoutPoint = layoutPoint;
    this.space2 = space2;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view bind received; adding it to a container or dialog shows the whole
   * layout with every bound child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; with a null parent the inflater drops the root's
   * layout_ attributes, so the caller supplies layout params when adding the view.
   */
  @NonNull
  public static DialogAlertRegisterSuccessAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertRegisterSuccessAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only shapes the layout params and the returned view is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_alert_register_success_app, parent, false);
    // Attaching needs a non-null parent; with parent null and attachToParent true, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_positive first and tv_title last; if both buzzebees_dummy_2 and tv_point are
   * absent, the block is left at buzzebees_dummy_2 and only that id is reported.
   */
  @NonNull
  public static DialogAlertRegisterSuccessAppBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.buzzebees_dummy_1;
      View buzzebeesDummy1 = ViewBindings.findChildViewById(rootView, id);
      if (buzzebeesDummy1 == null) {
        break missingId;
      }

      id = R.id.buzzebees_dummy_2;
      View buzzebeesDummy2 = ViewBindings.findChildViewById(rootView, id);
      if (buzzebeesDummy2 == null) {
        break missingId;
      }

      id = R.id.dialog_alert_image;
      ImageView dialogAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlertImage == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_point;
      LinearLayoutCompat layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout, which no lookup tests.
      return new DialogAlertRegisterSuccessAppBinding((ConstraintLayout) rootView, btnPositive,
          buzzebeesDummy1, buzzebeesDummy2, dialogAlertImage, layoutMain, layoutPoint, space2,
          tvContent, tvPoint, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view instead of showing a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
