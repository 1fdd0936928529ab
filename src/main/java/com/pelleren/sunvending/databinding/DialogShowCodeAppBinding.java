/*
 * Binds the dialog_show_code_app layout to an object holding its ConstraintLayout root and typed,
 * non-null references to ten named child views. Both inflate overloads inflate the layout and
 * delegate to bind. Bind finds each child by id and constructs the instance only if all of them
 * are present; otherwise it throws, naming the first missing id.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class DialogShowCodeAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * content and contentTop are typed as AppCompat LinearLayoutCompat, so the layout must use that
   * class or a subclass for these ids. A plain LinearLayout would throw ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final LinearLayoutCompat contentTop;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMiniCode;

  /**
   * Only bind calls this, after confirming that every view exists, so no null checks are repeated
   * here.
   */
  private DialogShowCodeAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnHistory, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayoutCompat content, @NonNull LinearLayoutCompat contentTop,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgQrCode, @NonNull Space space,
      @NonNull TextView tvMessage, @NonNull TextView tvMiniCode) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHistory = btnHistory;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.contentTop = contentTop;
    this.frameLayout = frameLayout;
    this.imgQrCode = imgQrCode;
    this.space = space;
    this.tvMessage = tvMessage;
    this.tvMiniCode = tvMiniCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching the result.
   */
  @NonNull
  public static DialogShowCodeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowCodeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, because inflating with attachment would
    // return the parent instead of this layout's root. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_show_code_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowCodeAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id local is set before each lookup, so breaking out leaves it holding the id of
    // the first view not found. The checks run in the listed order, from btn_close to
    // tv_mini_code.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_history;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_top;
      LinearLayoutCompat contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mini_code;
      TextView tvMiniCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniCode == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast to ConstraintLayout to match
      // getRoot's return type, and a root of any other class throws here.
      return new DialogShowCodeAppBinding((ConstraintLayout) rootView, btnClose, btnHistory,
          constraintLayout, content, contentTop, frameLayout, imgQrCode, space, tvMessage,
          tvMiniCode);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
