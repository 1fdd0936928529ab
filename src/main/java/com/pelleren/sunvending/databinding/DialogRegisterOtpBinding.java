/*
 * Wraps the inflated dialog_register_otp layout in an object that holds its ConstraintLayout root
 * and a typed, non-null reference to each of eighteen child views. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every child by id and only then calls the private constructor.
 * Every field is final and assigned once, so each view is looked up a single time rather than on
 * every access.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class DialogRegisterOtpBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind. It is private and exposed only through getRoot, so the
   * ViewBinding contract returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contentButton;

  /**
   * edt1 through edt6 are six separate EditText fields rather than an array, each bound to its own
   * id from edt_1 to edt_6. Code that treats them as a sequence has to name each one.
   */
  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final EditText edt3;

  @NonNull
  public final EditText edt4;

  @NonNull
  public final EditText edt5;

  @NonNull
  public final EditText edt6;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvIncorrectCode;

  @NonNull
  public final TextView tvRefNo;

  @NonNull
  public final TextView tvResendCode;

  /**
   * Private, so an instance can only come from bind, which has already confirmed that every
   * argument was found. The constructor does no checking of its own and just stores the
   * references.
   */
  private DialogRegisterOtpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentButton,
      @NonNull EditText edt1, @NonNull EditText edt2, @NonNull EditText edt3, @NonNull EditText edt4,
      @NonNull EditText edt5, @NonNull EditText edt6, @NonNull LinearLayout linearLayout,
      @NonNull Space space, @NonNull TextView tvDescription, @NonNull TextView tvHeader,
      @NonNull TextView tvIncorrectCode, @NonNull TextView tvRefNo,
      @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.constraintLayout = constraintLayout;
    this.contentButton = contentButton;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.edt6 = edt6;
    this.linearLayout = linearLayout;
    this.space = space;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvIncorrectCode = tvIncorrectCode;
    this.tvRefNo = tvRefNo;
    this.tvResendCode = tvResendCode;
  }

  /**
   * Returns the same view that bind received, narrowed to ConstraintLayout because bind casts it
   * to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must place it.
   */
  @NonNull
  public static DialogRegisterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static DialogRegisterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because LayoutInflater.inflate with attach
    // set to true returns the parent rather than the inflated view, and bind needs the layout's
    // own root. The parent is still passed so the root's layout params are built for that
    // container.
    View root = inflater.inflate(R.layout.dialog_register_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: if the layout lacks any of the eighteen ids, or its root is not a
   * ConstraintLayout, the exception is raised here rather than leaving a null field to fail later.
   */
  @NonNull
  public static DialogRegisterOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in the shared local before the lookup, so breaking out of this
    // labeled block leaves id holding the view that was not found. Lookups stop at the first miss
    // in the order listed here; for example, if both tv_header and tv_ref_no are absent, only
    // tv_header is reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content_button;
      ConstraintLayout contentButton = ViewBindings.findChildViewById(rootView, id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.edt_1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt_2;
      EditText edt2 = ViewBindings.findChildViewById(rootView, id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.edt_3;
      EditText edt3 = ViewBindings.findChildViewById(rootView, id);
      if (edt3 == null) {
        break missingId;
      }

      id = R.id.edt_4;
      EditText edt4 = ViewBindings.findChildViewById(rootView, id);
      if (edt4 == null) {
        break missingId;
      }

      id = R.id.edt_5;
      EditText edt5 = ViewBindings.findChildViewById(rootView, id);
      if (edt5 == null) {
        break missingId;
      }

      id = R.id.edt_6;
      EditText edt6 = ViewBindings.findChildViewById(rootView, id);
      if (edt6 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_incorrect_code;
      TextView tvIncorrectCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectCode == null) {
        break missingId;
      }

      id = R.id.tv_ref_no;
      TextView tvRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNo == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogRegisterOtpBinding((ConstraintLayout) rootView, btnClose, btnNegative,
          btnPositive, constraintLayout, contentButton, edt1, edt2, edt3, edt4, edt5, edt6,
          linearLayout, space, tvDescription, tvHeader, tvIncorrectCode, tvRefNo, tvResendCode);
    }
    // getResourceName turns the integer id into its resource name in package:type/entry form, so
    // the message names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
