/*
 * Connects the profile-edit layout's views to typed final fields, so calling code can reach them
 * without doing its own lookups. Either inflate overload loads the layout and hands its root to
 * bind. A caller can also pass an already inflated root straight to bind. bind finds each required
 * child by id in a fixed order and builds the object only when all twenty-five are found;
 * otherwise it throws, naming the first absent id. The built object keeps only these references,
 * and getRoot returns the same root that bind received.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The constructor is private, so instances come only from bind, and every field of a built object
 * refers to a view that bind actually found.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a layout
   * with a different top element fails with a ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgProfileEdit;

  @NonNull
  public final ImageView btnEditImage;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edtBuilding;

  @NonNull
  public final EditText edtDay;

  @NonNull
  public final EditText edtDistrict;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtHomeNo;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMonth;

  @NonNull
  public final EditText edtMoo;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final EditText edtProvince;

  @NonNull
  public final EditText edtRoad;

  @NonNull
  public final EditText edtSoi;

  @NonNull
  public final EditText edtSubDistrict;

  @NonNull
  public final EditText edtYear;

  @NonNull
  public final EditText edtZipcode;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final ConstraintLayout layoutImageProfile;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvEditMobile;

  @NonNull
  public final TextView tvTitleDateOfBirth;

  @NonNull
  public final TextView tvTitlePhoneNumber;

  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgProfileEdit, @NonNull ImageView btnEditImage,
      @NonNull TextView btnSave, @NonNull EditText edtBuilding, @NonNull EditText edtDay,
      @NonNull EditText edtDistrict, @NonNull EditText edtEmail, @NonNull EditText edtFirstName,
      @NonNull EditText edtHomeNo, @NonNull EditText edtLastName, @NonNull EditText edtMonth,
      @NonNull EditText edtMoo, @NonNull EditText edtPhoneNumber, @NonNull EditText edtProvince,
      @NonNull EditText edtRoad, @NonNull EditText edtSoi, @NonNull EditText edtSubDistrict,
      @NonNull EditText edtYear, @NonNull EditText edtZipcode,
      @NonNull ShapeableImageView imgProfile, @NonNull ConstraintLayout layoutImageProfile,
      @NonNull AppToolbar toolbar, @NonNull TextView tvEditMobile,
      @NonNull TextView tvTitleDateOfBirth, @NonNull TextView tvTitlePhoneNumber) {
    this.rootView = rootView;
    this.bgProfileEdit = bgProfileEdit;
    this.btnEditImage = btnEditImage;
    this.btnSave = btnSave;
    this.edtBuilding = edtBuilding;
    this.edtDay = edtDay;
    this.edtDistrict = edtDistrict;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtHomeNo = edtHomeNo;
    this.edtLastName = edtLastName;
    this.edtMonth = edtMonth;
    this.edtMoo = edtMoo;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtProvince = edtProvince;
    this.edtRoad = edtRoad;
    this.edtSoi = edtSoi;
    this.edtSubDistrict = edtSubDistrict;
    this.edtYear = edtYear;
    this.edtZipcode = edtZipcode;
    this.imgProfile = imgProfile;
    this.layoutImageProfile = layoutImageProfile;
    this.toolbar = toolbar;
    this.tvEditMobile = tvEditMobile;
    this.tvTitleDateOfBirth = tvTitleDateOfBirth;
    this.tvTitlePhoneNumber = tvTitlePhoneNumber;
  }

  /**
   * Returns the view that was passed to bind; for the inflate overloads, that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached anywhere and the caller must add getRoot to
   * a view hierarchy itself.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root from that parent, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView with ViewBindings.findChildViewById and stops at
   * the first null. Binding the same root twice gives two separate objects over the same views.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The normal path returns from inside this labeled block, so leaving it early is the only way
    // to reach the throw below. For example, if edt_moo were absent, id would still hold
    // R.id.edt_moo when the break runs, and the message would name that id even if later views
    // were also absent.
    missingId: {
      id = R.id.bg_profile_edit;
      ImageView bgProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (bgProfileEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_image;
      ImageView btnEditImage = ViewBindings.findChildViewById(rootView, id);
      if (btnEditImage == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_building;
      EditText edtBuilding = ViewBindings.findChildViewById(rootView, id);
      if (edtBuilding == null) {
        break missingId;
      }

      id = R.id.edt_day;
      EditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edt_district;
      EditText edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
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

      id = R.id.edt_home_no;
      EditText edtHomeNo = ViewBindings.findChildViewById(rootView, id);
      if (edtHomeNo == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_month;
      EditText edtMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtMonth == null) {
        break missingId;
      }

      id = R.id.edt_moo;
      EditText edtMoo = ViewBindings.findChildViewById(rootView, id);
      if (edtMoo == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edt_province;
      EditText edtProvince = ViewBindings.findChildViewById(rootView, id);
      if (edtProvince == null) {
        break missingId;
      }

      id = R.id.edt_road;
      EditText edtRoad = ViewBindings.findChildViewById(rootView, id);
      if (edtRoad == null) {
        break missingId;
      }

      id = R.id.edt_soi;
      EditText edtSoi = ViewBindings.findChildViewById(rootView, id);
      if (edtSoi == null) {
        break missingId;
      }

      id = R.id.edt_sub_district;
      EditText edtSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtSubDistrict == null) {
        break missingId;
      }

      id = R.id.edt_year;
      EditText edtYear = ViewBindings.findChildViewById(rootView, id);
      if (edtYear == null) {
        break missingId;
      }

      id = R.id.edt_zipcode;
      EditText edtZipcode = ViewBindings.findChildViewById(rootView, id);
      if (edtZipcode == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_image_profile;
      ConstraintLayout layoutImageProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit_mobile;
      TextView tvEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMobile == null) {
        break missingId;
      }

      id = R.id.tv_title_date_of_birth;
      TextView tvTitleDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tv_title_phone_number;
      TextView tvTitlePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhoneNumber == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast assumes that the layout root is
      // a ConstraintLayout.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, bgProfileEdit,
          btnEditImage, btnSave, edtBuilding, edtDay, edtDistrict, edtEmail, edtFirstName, edtHomeNo,
          edtLastName, edtMonth, edtMoo, edtPhoneNumber, edtProvince, edtRoad, edtSoi,
          edtSubDistrict, edtYear, edtZipcode, imgProfile, layoutImageProfile, toolbar,
          tvEditMobile, tvTitleDateOfBirth, tvTitlePhoneNumber);
    }
    // getResourceName turns the integer id held at the failed lookup back into its resource name
    // for the message. It runs only after a failure, so a successful bind never reads Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
