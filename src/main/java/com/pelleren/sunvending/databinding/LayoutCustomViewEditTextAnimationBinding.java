/*
 * Binds an input layout whose LinearLayout root contains an EditText, a MotionLayout, clear and
 * end-icon ImageViews, three TextViews and a LinearLayout, and exposes each as a typed field.
 * inflate builds the tree from R.layout.layout_custom_view_edit_text_animation and hands it to
 * bind. bind looks up the eight ids in a fixed order and either returns a binding in which every
 * field is set or throws NullPointerException naming the first id not found.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class LayoutCustomViewEditTextAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView imgDrawableEnd;

  /**
   * Found by id like the other children, so it is a descendant of the LinearLayout root and not
   * the root itself.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView tvAsterisk;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final LinearLayout viewHint;

  /**
   * Private, and called only by bind after all eight lookups succeed, so each field is non-null
   * for the life of the instance.
   */
  private LayoutCustomViewEditTextAnimationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClear, @NonNull EditText edtInput, @NonNull ImageView imgDrawableEnd,
      @NonNull MotionLayout motionLayout, @NonNull TextView tvAsterisk, @NonNull TextView tvError,
      @NonNull TextView tvHint, @NonNull LinearLayout viewHint) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.edtInput = edtInput;
    this.imgDrawableEnd = imgDrawableEnd;
    this.motionLayout = motionLayout;
    this.tvAsterisk = tvAsterisk;
    this.tvError = tvError;
    this.tvHint = tvHint;
    this.viewHint = viewHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomViewEditTextAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomViewEditTextAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters match its type; attachToRoot is false so bind
    // gets the inflated root instead of parent.
    View root = inflater.inflate(R.layout.layout_custom_view_edit_text_animation, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomViewEditTextAnimationBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Each lookup sets id first, so a miss reports that view: if btn_clear and view_hint are
      // both absent, only btn_clear is named.
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.img_drawable_end;
      ImageView imgDrawableEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawableEnd == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.tv_asterisk;
      TextView tvAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsterisk == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_hint;
      LinearLayout viewHint = ViewBindings.findChildViewById(rootView, id);
      if (viewHint == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new LayoutCustomViewEditTextAnimationBinding((LinearLayout) rootView, btnClear,
          edtInput, imgDrawableEnd, motionLayout, tvAsterisk, tvError, tvHint, viewHint);
    }
    // The message carries the full resource name, for example com.pelleren.sunvending:id/btn_clear.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and inflate never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
