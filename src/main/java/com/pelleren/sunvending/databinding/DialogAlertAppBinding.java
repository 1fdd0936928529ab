/*
 * Binds the alert dialog layout to typed fields: four TextViews and an ImageView. bind finds them
 * in the order btn_positive, iv_dialog, tv_content, tv_extra_small, tv_title. It stops at the
 * first absent one with a NullPointerException naming it, so a returned instance has all five.
 * Either inflate overload builds the tree and passes its root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.dialog_alert_app. Every field is non-null once bind returns.
 */
public final class DialogAlertAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExtraSmall;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind, after all five lookups succeed.
   */
  private DialogAlertAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPositive,
      @NonNull ImageView ivDialog, @NonNull TextView tvContent, @NonNull TextView tvExtraSmall,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivDialog = ivDialog;
    this.tvContent = tvContent;
    this.tvExtraSmall = tvExtraSmall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no parent-specific layout params for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the dialog layout itself; attaching, if requested, uses
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_alert_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_dialog;
      ImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      // Order matters for error reporting: with tv_content and tv_title both missing, tv_content
      // is the one named.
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogAlertAppBinding((ConstraintLayout) rootView, btnPositive, ivDialog,
          tvContent, tvExtraSmall, tvTitle);
    }
    // The numeric id is converted with getResourceName into a package:type/entry string, and the
    // message is the fixed prefix followed by that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
