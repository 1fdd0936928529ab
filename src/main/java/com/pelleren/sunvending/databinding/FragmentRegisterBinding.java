/*
 * Gives typed access to every view in the fragment_register layout. inflate builds the view tree
 * without attaching it, adds it to a parent only on request, and hands the root to bind. bind
 * looks up each child by resource id in a fixed order. Only when every lookup succeeds does it
 * pass the views to the private constructor, which stores them in final fields. The first lookup
 * that returns null stops the search and throws a NullPointerException naming that id, so a
 * binding object never holds a null view; getRoot returns the FrameLayout that bind was given.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.ui.common.CheckBoxColorView;

/**
 * Holds one final reference per view in the register layout; fields are set once in the
 * constructor and never reassigned, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRegister;

  /**
   * The three checkboxes use the app's CheckBoxColorView rather than a platform CheckBox, so their
   * checked-state API is whatever that class provides.
   */
  @NonNull
  public final CheckBoxColorView cbLegalAge;

  @NonNull
  public final CheckBoxColorView cbMarketing;

  @NonNull
  public final CheckBoxColorView cbTermAndCon;

  @NonNull
  public final EditText edtConfirmPassword;

  /**
   * edtDay, edtMonth and edtYear are three separate EditText views; this class neither combines
   * nor validates their text.
   */
  @NonNull
  public final EditText edtDay;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText edtMonth;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtReferralCode;

  @NonNull
  public final EditText edtYear;

  /**
   * The five numbered ImageViews icCondition1 to icCondition5 sit alongside five numbered
   * TextViews tvCondition1 to tvCondition5; the binding only stores them, and any link between an
   * icon and a text is left to callers.
   */
  @NonNull
  public final ImageView icCondition1;

  @NonNull
  public final ImageView icCondition2;

  @NonNull
  public final ImageView icCondition3;

  @NonNull
  public final ImageView icCondition4;

  @NonNull
  public final ImageView icCondition5;

  @NonNull
  public final ImageView ivHideConfirmPass;

  @NonNull
  public final ImageView ivHidePass;

  @NonNull
  public final RadioButton radioFemale;

  /**
   * The RadioGroup and its two RadioButtons are bound as three independent fields; checked state
   * lives in the views themselves, not in this class.
   */
  @NonNull
  public final RadioGroup radioGroupTitle;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final TextView tvCondition1;

  @NonNull
  public final TextView tvCondition2;

  @NonNull
  public final TextView tvCondition3;

  @NonNull
  public final TextView tvCondition4;

  @NonNull
  public final TextView tvCondition5;

  @NonNull
  public final TextView tvInformationTitle;

  @NonNull
  public final TextView tvLegalAge;

  @NonNull
  public final TextView tvMarketing;

  @NonNull
  public final TextView tvTermAndCon;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the argument order must match the call at the end of bind exactly, because many parameters
   * share a type and a swap would still compile but mix up the views.
   */
  private FragmentRegisterBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRegister,
      @NonNull CheckBoxColorView cbLegalAge, @NonNull CheckBoxColorView cbMarketing,
      @NonNull CheckBoxColorView cbTermAndCon, @NonNull EditText edtConfirmPassword,
      @NonNull EditText edtDay, @NonNull EditText edtEmail, @NonNull EditText edtFirstName,
      @NonNull EditText edtLastName, @NonNull EditText edtMobileNumber, @NonNull EditText edtMonth,
      @NonNull EditText edtPassword, @NonNull EditText edtReferralCode, @NonNull EditText edtYear,
      @NonNull ImageView icCondition1, @NonNull ImageView icCondition2,
      @NonNull ImageView icCondition3, @NonNull ImageView icCondition4,
      @NonNull ImageView icCondition5, @NonNull ImageView ivHideConfirmPass,
      @NonNull ImageView ivHidePass, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGroupTitle, @NonNull RadioButton radioMale,
      @NonNull TextView tvCondition1, @NonNull TextView tvCondition2, @NonNull TextView tvCondition3,
      @NonNull TextView tvCondition4, @NonNull TextView tvCondition5,
      @NonNull TextView tvInformationTitle, @NonNull TextView tvLegalAge,
      @NonNull TextView tvMarketing, @NonNull TextView tvTermAndCon) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbLegalAge = cbLegalAge;
    this.cbMarketing = cbMarketing;
    this.cbTermAndCon = cbTermAndCon;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtDay = edtDay;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMobileNumber = edtMobileNumber;
    this.edtMonth = edtMonth;
    this.edtPassword = edtPassword;
    this.edtReferralCode = edtReferralCode;
    this.edtYear = edtYear;
    this.icCondition1 = icCondition1;
    this.icCondition2 = icCondition2;
    this.icCondition3 = icCondition3;
    this.icCondition4 = icCondition4;
    this.icCondition5 = icCondition5;
    this.ivHideConfirmPass = ivHideConfirmPass;
    this.ivHidePass = ivHidePass;
    this.radioFemale = radioFemale;
    this.radioGroupTitle = radioGroupTitle;
    this.radioMale = radioMale;
    this.tvCondition1 = tvCondition1;
    this.tvCondition2 = tvCondition2;
    this.tvCondition3 = tvCondition3;
    this.tvCondition4 = tvCondition4;
    this.tvCondition5 = tvCondition5;
    this.tvInformationTitle = tvInformationTitle;
    this.tvLegalAge = tvLegalAge;
    this.tvMarketing = tvMarketing;
    this.tvTermAndCon = tvTermAndCon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, so placing it on screen shows every view held
    // in the fields.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached to nothing and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; the parent is still passed so the root receives
    // layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with null, the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception comes when the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path with break; only
    // the return inside it skips that path, so code after the block always sees id set to the
    // first id that was not found.
    missingId: {
      // Lookups run in the order below, so when several views are missing the error names the
      // earliest: with both cb_marketing and edt_email absent, the message names cb_marketing.
      id = R.id.btn_register;
      // findChildViewById returns null when nothing under the root has this id; its result is
      // assigned without an explicit cast, so a view of a different class under this id fails with
      // ClassCastException here instead of being reported as missing.
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_legal_age;
      CheckBoxColorView cbLegalAge = ViewBindings.findChildViewById(rootView, id);
      if (cbLegalAge == null) {
        break missingId;
      }

      id = R.id.cb_marketing;
      CheckBoxColorView cbMarketing = ViewBindings.findChildViewById(rootView, id);
      if (cbMarketing == null) {
        break missingId;
      }

      id = R.id.cb_term_and_con;
      CheckBoxColorView cbTermAndCon = ViewBindings.findChildViewById(rootView, id);
      if (cbTermAndCon == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_day;
      EditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_mobile_number;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edt_month;
      EditText edtMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtMonth == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_referral_code;
      EditText edtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (edtReferralCode == null) {
        break missingId;
      }

      id = R.id.edt_year;
      EditText edtYear = ViewBindings.findChildViewById(rootView, id);
      if (edtYear == null) {
        break missingId;
      }

      id = R.id.ic_condition1;
      ImageView icCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (icCondition1 == null) {
        break missingId;
      }

      id = R.id.ic_condition2;
      ImageView icCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (icCondition2 == null) {
        break missingId;
      }

      id = R.id.ic_condition3;
      ImageView icCondition3 = ViewBindings.findChildViewById(rootView, id);
      if (icCondition3 == null) {
        break missingId;
      }

      id = R.id.ic_condition4;
      ImageView icCondition4 = ViewBindings.findChildViewById(rootView, id);
      if (icCondition4 == null) {
        break missingId;
      }

      id = R.id.ic_condition5;
      ImageView icCondition5 = ViewBindings.findChildViewById(rootView, id);
      if (icCondition5 == null) {
        break missingId;
      }

      id = R.id.iv_hide_confirm_pass;
      ImageView ivHideConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (ivHideConfirmPass == null) {
        break missingId;
      }

      id = R.id.iv_hide_pass;
      ImageView ivHidePass = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePass == null) {
        break missingId;
      }

      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radio_group_title;
      RadioGroup radioGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTitle == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.tv_condition1;
      TextView tvCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition1 == null) {
        break missingId;
      }

      id = R.id.tv_condition2;
      TextView tvCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition2 == null) {
        break missingId;
      }

      id = R.id.tv_condition3;
      TextView tvCondition3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition3 == null) {
        break missingId;
      }

      id = R.id.tv_condition4;
      TextView tvCondition4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition4 == null) {
        break missingId;
      }

      id = R.id.tv_condition5;
      TextView tvCondition5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition5 == null) {
        break missingId;
      }

      id = R.id.tv_information_title;
      TextView tvInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationTitle == null) {
        break missingId;
      }

      id = R.id.tv_legal_age;
      TextView tvLegalAge = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalAge == null) {
        break missingId;
      }

      id = R.id.tv_marketing;
      TextView tvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketing == null) {
        break missingId;
      }

      id = R.id.tv_term_and_con;
      TextView tvTermAndCon = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCon == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another class throws ClassCastException here,
      // after every child lookup has already succeeded.
      return new FragmentRegisterBinding((FrameLayout) rootView, btnRegister, cbLegalAge,
          cbMarketing, cbTermAndCon, edtConfirmPassword, edtDay, edtEmail, edtFirstName, edtLastName,
          edtMobileNumber, edtMonth, edtPassword, edtReferralCode, edtYear, icCondition1,
          icCondition2, icCondition3, icCondition4, icCondition5, ivHideConfirmPass, ivHidePass,
          radioFemale, radioGroupTitle, radioMale, tvCondition1, tvCondition2, tvCondition3,
          tvCondition4, tvCondition5, tvInformationTitle, tvLegalAge, tvMarketing, tvTermAndCon);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing btn_register
    // gives a message ending in id/btn_register.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by exception rather than a null return, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
