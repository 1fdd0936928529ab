/*
 * Gives typed access to the root and eight children of the dialog_alert_notification_message_app
 * layout. Either inflate overload builds the tree and passes its root to bind. bind finds each
 * child by id in a fixed order, gives up at the first one absent, and builds an instance only when
 * all eight are present. A returned instance therefore has every public field set, and a layout
 * lacking any of these ids fails at bind with a NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAlertNotificationMessageAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExtraSmall;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; each argument has already been checked
   * against null there.
   */
  private DialogAlertNotificationMessageAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPositive, @NonNull CardView cardImg, @NonNull ImageView ivDialog,
      @NonNull Space space, @NonNull Space space2, @NonNull TextView tvContent,
      @NonNull TextView tvExtraSmall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.cardImg = cardImg;
    this.ivDialog = ivDialog;
    this.space = space;
    this.space2 = space2;
    this.tvContent = tvContent;
    this.tvExtraSmall = tvExtraSmall;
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
  public static DialogAlertNotificationMessageAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertNotificationMessageAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only shapes the layout params and the returned view is the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_alert_notification_message_app, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order runs btn_positive, card_img, iv_dialog and so on to tv_title; if iv_dialog and tv_title
   * are both absent, only iv_dialog is reported.
   */
  @NonNull
  public static DialogAlertNotificationMessageAppBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.card_img;
      CardView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.iv_dialog;
      ImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      // Space views are still required here: removing one from the layout makes bind throw, even
      // though a Space draws nothing.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tv_extra_small;
      TextView tvExtraSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraSmall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogAlertNotificationMessageAppBinding((ConstraintLayout) rootView, btnPositive,
          cardImg, ivDialog, space, space2, tvContent, tvExtraSmall, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
