/*
 * Gives typed access to the root and eight child views of the dialog_alert_consent_age_app layout.
 * Either inflate overload builds the view tree and passes its root to bind. bind finds each child
 * by id, stops at the first one absent, and calls the private constructor only when all are
 * present. A caller therefore holds either a fully filled instance or gets a NullPointerException
 * naming the missing id, and no lookup is repeated after bind.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.ui.common.CheckBoxColorView;
import com.google.android.material.button.MaterialButton;

public final class DialogAlertConsentAgeAppBinding implements ViewBinding {
  /**
   * The view bind was given, cast to the layout's root type; getRoot is its only reader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final CheckBoxColorView cbLegalAge;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayoutCompat layoutPoint;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLegalAge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only references it has
   * already checked against null.
   */
  private DialogAlertConsentAgeAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPositive, @NonNull CheckBoxColorView cbLegalAge,
      @NonNull ConstraintLayout layoutMain, @NonNull LinearLayoutCompat layoutPoint,
      @NonNull Space space2, @NonNull TextView tvContent, @NonNull TextView tvLegalAge,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.cbLegalAge = cbLegalAge;
    this.layoutMain = layoutMain;
    this.layoutPoint = layoutPoint;
    this.space2 = space2;
    this.tvContent = tvContent;
    this.tvLegalAge = tvLegalAge;
    this.tvTitle = tvTitle;
  }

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
  public static DialogAlertConsentAgeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertConsentAgeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params and returns the
    // layout's own root, not the parent it would return when attaching.
    View root = inflater.inflate(R.layout.dialog_alert_consent_age_app, parent, false);
    // Attaching needs a non-null parent; with parent null and attachToParent true, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_positive first and tv_title last; if both cb_legal_age and tv_title are absent, the
   * search stops at cb_legal_age and only that id appears in the error.
   */
  @NonNull
  public static DialogAlertConsentAgeAppBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cb_legal_age;
      CheckBoxColorView cbLegalAge = ViewBindings.findChildViewById(rootView, id);
      if (cbLegalAge == null) {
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

      id = R.id.tv_legal_age;
      TextView tvLegalAge = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalAge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout, which no lookup tests.
      return new DialogAlertConsentAgeAppBinding((ConstraintLayout) rootView, btnPositive,
          cbLegalAge, layoutMain, layoutPoint, space2, tvContent, tvLegalAge, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows a readable
    // name instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
