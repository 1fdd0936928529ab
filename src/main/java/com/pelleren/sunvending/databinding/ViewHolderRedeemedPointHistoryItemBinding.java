/*
 * Holds typed references to the views of one row of the view_holder_redeemed_point_history_item
 * layout, so callers read them as fields instead of looking them up. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated view to bind. Both
 * paths end in bind, which finds ten required children under the root and hands them, with the
 * root, to the private constructor. A missing child stops construction with a NullPointerException
 * naming the absent ID, so a returned instance has every field set.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewHolderRedeemedPointHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child looked up by R.id.content, separate from the root, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView ivCopyParcelNo;

  @NonNull
  public final LinearLayout layoutParcelNo;

  @NonNull
  public final TextView tvExpireIn;

  @NonNull
  public final TextView tvLabelParcelNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParcelNo;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked that none of the child
   * arguments is null.
   */
  private ViewHolderRedeemedPointHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ShapeableImageView img,
      @NonNull ImageView ivCopyParcelNo, @NonNull LinearLayout layoutParcelNo,
      @NonNull TextView tvExpireIn, @NonNull TextView tvLabelParcelNo, @NonNull TextView tvName,
      @NonNull TextView tvParcelNo, @NonNull TextView tvPoint, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.content = content;
    this.img = img;
    this.ivCopyParcelNo = ivCopyParcelNo;
    this.layoutParcelNo = layoutParcelNo;
    this.tvExpireIn = tvExpireIn;
    this.tvLabelParcelNo = tvLabelParcelNo;
    this.tvName = tvName;
    this.tvParcelNo = tvParcelNo;
    this.tvPoint = tvPoint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderRedeemedPointHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRedeemedPointHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new layout's root rather than
    // the parent, and that root is what bind receives; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_holder_redeemed_point_history_item, parent, false);
    // Attaching is done here by hand, and parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderRedeemedPointHistoryItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break out of the labeled block the error path
    // knows which view was missing.
    int id;
    // Each lookup sets id first and breaks out on null, and the checks run in a fixed order, so
    // only the first missing view is reported; if img and tv_name are both absent, the message
    // names img.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_copy_parcel_no;
      ImageView ivCopyParcelNo = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyParcelNo == null) {
        break missingId;
      }

      id = R.id.layout_parcel_no;
      LinearLayout layoutParcelNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutParcelNo == null) {
        break missingId;
      }

      id = R.id.tv_expire_in;
      TextView tvExpireIn = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireIn == null) {
        break missingId;
      }

      id = R.id.tv_label_parcel_no;
      TextView tvLabelParcelNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelParcelNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_parcel_no;
      TextView tvParcelNo = ViewBindings.findChildViewById(rootView, id);
      if (tvParcelNo == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewHolderRedeemedPointHistoryItemBinding((ConstraintLayout) rootView, content, img,
          ivCopyParcelNo, layoutParcelNo, tvExpireIn, tvLabelParcelNo, tvName, tvParcelNo, tvPoint,
          tvStatus);
    }
    // Turns the numeric ID into its resource name (package:type/entry) for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
