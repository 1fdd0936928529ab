/*
 * Binds the dialog_show_code layout, whose root is a FrameLayout, to an object with typed,
 * non-null references to sixteen child views. The inflate overloads create the view tree and pass
 * its root to bind. Bind resolves every child id under that root and builds the instance only when
 * none is missing; otherwise it throws with the missing view's resource name. Unlike the other
 * dialog bindings in this package, getRoot returns a FrameLayout, so code that handles the root as
 * a ConstraintLayout will not fit this class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogShowCodeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it holds the exact view handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnBarcode, btnCode, btnQr and btnCopyCode are declared as TextView. The layout may therefore
   * use any TextView subclass for these ids, and only TextView methods are available through these
   * fields.
   */
  @NonNull
  public final TextView btnBarcode;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnCopyCode;

  @NonNull
  public final TextView btnQr;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentCode;

  /**
   * img is a Material ShapeableImageView, so the layout's element with this id must be that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExpireIn;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRedeemDate;

  /**
   * Private: instances come only from bind, which has already checked that all sixteen views
   * exist.
   */
  private DialogShowCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBarcode,
      @NonNull ImageView btnClose, @NonNull TextView btnCode, @NonNull TextView btnCopyCode,
      @NonNull TextView btnQr, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentCode, @NonNull ShapeableImageView img,
      @NonNull ImageView imgBarcode, @NonNull ImageView imgQrCode, @NonNull TextView tvCode,
      @NonNull TextView tvExpireIn, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvRedeemDate) {
    this.rootView = rootView;
    this.btnBarcode = btnBarcode;
    this.btnClose = btnClose;
    this.btnCode = btnCode;
    this.btnCopyCode = btnCopyCode;
    this.btnQr = btnQr;
    this.container = container;
    this.contentCode = contentCode;
    this.img = img;
    this.imgBarcode = imgBarcode;
    this.imgQrCode = imgQrCode;
    this.tvCode = tvCode;
    this.tvExpireIn = tvExpireIn;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvRedeemDate = tvRedeemDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that uses no parent and does no attachment.
   */
  @NonNull
  public static DialogShowCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches manually, because inflating attached would
    // return the parent while bind needs this layout's FrameLayout root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_show_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on a break it names the first missing view in the
    // listed order. For example, if img and tv_code are both absent, the message names img,
    // because img is checked first.
    missingId: {
      id = R.id.btn_barcode;
      TextView btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_code;
      TextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_copy_code;
      TextView btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btn_qr;
      TextView btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_code;
      ConstraintLayout contentCode = ViewBindings.findChildViewById(rootView, id);
      if (contentCode == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_expire_in;
      TextView tvExpireIn = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireIn == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      id = R.id.tv_redeem_date;
      TextView tvRedeemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemDate == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The root is cast to FrameLayout, so a layout whose root is
      // another type throws ClassCastException here.
      return new DialogShowCodeBinding((FrameLayout) rootView, btnBarcode, btnClose, btnCode,
          btnCopyCode, btnQr, container, contentCode, img, imgBarcode, imgQrCode, tvCode,
          tvExpireIn, tvMessage, tvName, tvPoint, tvRedeemDate);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
