/*
 * Inflates the fragment_forgot_password layout and holds typed references to its FrameLayout root
 * and twelve child views: a TextView used as the continue control, two EditTexts with one error
 * TextView each, two LinearLayoutCompat containers, two plain Views, and a RadioGroup with two
 * RadioButtons. Callers either use inflate, which inflates the layout and hands the result to
 * bind, or call bind on a view they already have. bind looks up every child by id, and the private
 * constructor runs only after all of them are found. All references are final, so a binding never
 * changes after it is built.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is fixed by the cast in bind, so a layout
   * whose root is not a FrameLayout fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final TextView errorContactNo;

  @NonNull
  public final TextView errorEmail;

  @NonNull
  public final LinearLayoutCompat layoutContactNo;

  @NonNull
  public final LinearLayoutCompat layoutEmail;

  @NonNull
  public final View lineContactNo;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final RadioButton radioContactNo;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null. The constructor itself checks nothing and just stores each reference.
   */
  private FragmentForgotPasswordBinding(@NonNull FrameLayout rootView, @NonNull TextView btnContinue,
      @NonNull EditText edtEmail, @NonNull EditText edtMobileNumber, @NonNull TextView errorContactNo,
      @NonNull TextView errorEmail, @NonNull LinearLayoutCompat layoutContactNo,
      @NonNull LinearLayoutCompat layoutEmail, @NonNull View lineContactNo, @NonNull View lineEmail,
      @NonNull RadioButton radioContactNo, @NonNull RadioButton radioEmail,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtEmail = edtEmail;
    this.edtMobileNumber = edtMobileNumber;
    this.errorContactNo = errorContactNo;
    this.errorEmail = errorEmail;
    this.layoutContactNo = layoutContactNo;
    this.layoutEmail = layoutEmail;
    this.lineContactNo = lineContactNo;
    this.lineEmail = lineEmail;
    this.radioContactNo = radioContactNo;
    this.radioEmail = radioEmail;
    this.radioGroup = radioGroup;
  }

  /**
   * Satisfies ViewBinding by returning the same root bind received, which is the ancestor of every
   * other view held here.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater builds no layout params for the root from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so LayoutInflater can build the root's layout params from it, but always
    // with attachToRoot false. That way the returned view is the layout root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // Attaching is done by hand after inflation. parent.addView is called directly, so
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so lookups search the same inflated tree whether or not it
    // was added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the return. id is declared outside the
    // block so it still holds the failing id after the break. Lookups run in field order, so if
    // several views are absent, only the first one is reported.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_mobile_number;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.error_contact_no;
      TextView errorContactNo = ViewBindings.findChildViewById(rootView, id);
      if (errorContactNo == null) {
        break missingId;
      }

      id = R.id.error_email;
      TextView errorEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorEmail == null) {
        break missingId;
      }

      id = R.id.layout_contact_no;
      LinearLayoutCompat layoutContactNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactNo == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayoutCompat layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.line_contact_no;
      View lineContactNo = ViewBindings.findChildViewById(rootView, id);
      if (lineContactNo == null) {
        break missingId;
      }

      id = R.id.line_email;
      View lineEmail = ViewBindings.findChildViewById(rootView, id);
      if (lineEmail == null) {
        break missingId;
      }

      id = R.id.radio_contact_no;
      RadioButton radioContactNo = ViewBindings.findChildViewById(rootView, id);
      if (radioContactNo == null) {
        break missingId;
      }

      id = R.id.radio_email;
      RadioButton radioEmail = ViewBindings.findChildViewById(rootView, id);
      if (radioEmail == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new FragmentForgotPasswordBinding((FrameLayout) rootView, btnContinue, edtEmail,
          edtMobileNumber, errorContactNo, errorEmail, layoutContactNo, layoutEmail, lineContactNo,
          lineEmail, radioContactNo, radioEmail, radioGroup);
    }
    // Turns the numeric id into its resource name. For example, if btn_continue and edt_email are
    // found but edt_mobile_number is not, id is left at R.id.edt_mobile_number and the name has
    // the form package:id/edt_mobile_number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with a readable name rather than building a binding with a null field, since
    // every public field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
