/*
 * Holds typed references to the views of the R.layout.fragment_shipping_address_manage layout, so
 * callers do not have to look each one up. A caller either uses inflate, which inflates the layout
 * and passes its root to bind, or calls bind directly on a root it inflated elsewhere. bind looks
 * up the 29 required child views by id in a fixed order and stops at the first one it cannot find.
 * In that case it throws a NullPointerException naming the missing id. Only when every lookup
 * succeeds does it call the private constructor. All fields are final, so the references never
 * change after construction, though the views themselves stay mutable.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.ui.common.CheckBoxColorView;
import com.pelleren.sunvending.utils.widget.AppToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, because the constructor is private; each public field is non-null
 * once an instance exists.
 */
public final class FragmentShippingAddressManageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the exact view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgToolbar;

  @NonNull
  public final TextView btnSave;

  /**
   * A project view type rather than a framework CheckBox; the view at cb_is_default must be
   * assignable to it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBoxColorView cbIsDefault;

  @NonNull
  public final EditText edtBuilding;

  @NonNull
  public final EditText edtDistrict;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtHomeNo;

  @NonNull
  public final EditText edtLastName;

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
  public final EditText edtVillage;

  @NonNull
  public final EditText edtZipcode;

  /**
   * Named after its layout id but typed as MaterialCardView, so the name does not tell its class.
   */
  @NonNull
  public final MaterialCardView linearLayout6;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Each of the text views with an Error suffix is held as a separate field from its EditText;
   * nothing in this class links the two or changes their visibility.
   */
  @NonNull
  public final TextView tvDistrictError;

  @NonNull
  public final TextView tvFirstNameError;

  @NonNull
  public final TextView tvHomeNoError;

  @NonNull
  public final TextView tvIsDefault;

  @NonNull
  public final TextView tvLastNameError;

  @NonNull
  public final TextView tvPhoneNumberError;

  @NonNull
  public final TextView tvProvinceError;

  @NonNull
  public final TextView tvSubDistrictError;

  @NonNull
  public final TextView tvTitlePhoneNumber;

  @NonNull
  public final TextView tvZipcodeError;

  /**
   * Parameters follow the field order one to one, and bind passes them in that same order; adding
   * a view means updating the field, this list, the assignments and the call in bind together.
   */
  private FragmentShippingAddressManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgToolbar, @NonNull TextView btnSave,
      @NonNull CheckBoxColorView cbIsDefault, @NonNull EditText edtBuilding,
      @NonNull EditText edtDistrict, @NonNull EditText edtFirstName, @NonNull EditText edtHomeNo,
      @NonNull EditText edtLastName, @NonNull EditText edtMoo, @NonNull EditText edtPhoneNumber,
      @NonNull EditText edtProvince, @NonNull EditText edtRoad, @NonNull EditText edtSoi,
      @NonNull EditText edtSubDistrict, @NonNull EditText edtVillage, @NonNull EditText edtZipcode,
      @NonNull MaterialCardView linearLayout6, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppToolbar toolbar, @NonNull TextView tvDistrictError,
      @NonNull TextView tvFirstNameError, @NonNull TextView tvHomeNoError,
      @NonNull TextView tvIsDefault, @NonNull TextView tvLastNameError,
      @NonNull TextView tvPhoneNumberError, @NonNull TextView tvProvinceError,
      @NonNull TextView tvSubDistrictError, @NonNull TextView tvTitlePhoneNumber,
      @NonNull TextView tvZipcodeError) {
    this.rootView = rootView;
    this.bgToolbar = bgToolbar;
    this.btnSave = btnSave;
    this.cbIsDefault = cbIsDefault;
    this.edtBuilding = edtBuilding;
    this.edtDistrict = edtDistrict;
    this.edtFirstName = edtFirstName;
    this.edtHomeNo = edtHomeNo;
    this.edtLastName = edtLastName;
    this.edtMoo = edtMoo;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtProvince = edtProvince;
    this.edtRoad = edtRoad;
    this.edtSoi = edtSoi;
    this.edtSubDistrict = edtSubDistrict;
    this.edtVillage = edtVillage;
    this.edtZipcode = edtZipcode;
    this.linearLayout6 = linearLayout6;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvDistrictError = tvDistrictError;
    this.tvFirstNameError = tvFirstNameError;
    this.tvHomeNoError = tvHomeNoError;
    this.tvIsDefault = tvIsDefault;
    this.tvLastNameError = tvLastNameError;
    this.tvPhoneNumberError = tvPhoneNumberError;
    this.tvProvinceError = tvProvinceError;
    this.tvSubDistrictError = tvSubDistrictError;
    this.tvTitlePhoneNumber = tvTitlePhoneNumber;
    this.tvZipcodeError = tvZipcodeError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object every time, namely the root that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentShippingAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from a
    // container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params matching the parent's
    // type. attachToRoot is false so that inflate returns the layout's own root rather than the
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_shipping_address_manage, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShippingAddressManageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // A labeled block: the only way to leave it without returning is a break, which skips to the
    // error code after the block with id still set.
    missingId: {
      id = R.id.bg_toolbar;
      // findChildViewById searches beneath rootView. Its generic return is assigned without a
      // check, so a view of another type at this id fails with ClassCastException, not the
      // missing-view error.
      ImageView bgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bgToolbar == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_is_default;
      CheckBoxColorView cbIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbIsDefault == null) {
        break missingId;
      }

      id = R.id.edt_building;
      EditText edtBuilding = ViewBindings.findChildViewById(rootView, id);
      if (edtBuilding == null) {
        break missingId;
      }

      id = R.id.edt_district;
      EditText edtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (edtDistrict == null) {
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

      id = R.id.edt_village;
      EditText edtVillage = ViewBindings.findChildViewById(rootView, id);
      if (edtVillage == null) {
        break missingId;
      }

      id = R.id.edt_zipcode;
      EditText edtZipcode = ViewBindings.findChildViewById(rootView, id);
      if (edtZipcode == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      MaterialCardView linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_district_error;
      TextView tvDistrictError = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictError == null) {
        break missingId;
      }

      id = R.id.tv_first_name_error;
      TextView tvFirstNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameError == null) {
        break missingId;
      }

      id = R.id.tv_home_no_error;
      TextView tvHomeNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNoError == null) {
        break missingId;
      }

      id = R.id.tv_is_default;
      TextView tvIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDefault == null) {
        break missingId;
      }

      id = R.id.tv_last_name_error;
      TextView tvLastNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameError == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_error;
      TextView tvPhoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberError == null) {
        break missingId;
      }

      id = R.id.tv_province_error;
      TextView tvProvinceError = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceError == null) {
        break missingId;
      }

      id = R.id.tv_sub_district_error;
      TextView tvSubDistrictError = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDistrictError == null) {
        break missingId;
      }

      id = R.id.tv_title_phone_number;
      TextView tvTitlePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_zipcode_error;
      TextView tvZipcodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvZipcodeError == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException here.
      return new FragmentShippingAddressManageBinding((ConstraintLayout) rootView, bgToolbar,
          btnSave, cbIsDefault, edtBuilding, edtDistrict, edtFirstName, edtHomeNo, edtLastName,
          edtMoo, edtPhoneNumber, edtProvince, edtRoad, edtSoi, edtSubDistrict, edtVillage,
          edtZipcode, linearLayout6, nestedScrollView, toolbar, tvDistrictError, tvFirstNameError,
          tvHomeNoError, tvIsDefault, tvLastNameError, tvPhoneNumberError, tvProvinceError,
          tvSubDistrictError, tvTitlePhoneNumber, tvZipcodeError);
    }
    // id still holds the value assigned just before the failed lookup. For example, if bg_toolbar
    // is found but btn_save is not, id is R.id.btn_save and the name ends in id/btn_save. If
    // several views are missing, only the first in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message tells which entry is
    // missing rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
