/*
 * Binds a shipping-address row layout: inflate loads the layout, bind resolves nine child views by
 * id plus the root, and the private constructor stores them as final fields for callers to read.
 * The lookups in bind run in a fixed order and stop at the first absent id, which then goes into
 * the exception text. The root is exposed twice, through getRoot and through linkCampaignItem, as
 * the same ConstraintLayout object.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class ViewHolderShippingAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout layoutAddressRadio;

  @NonNull
  public final LinearLayout layoutMainAddress;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Holds the root view itself, not a child; bind assigns it from rootView without an id lookup.
   */
  @NonNull
  public final ConstraintLayout linkCampaignItem;

  @NonNull
  public final RadioButton radioAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ViewHolderShippingAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout layoutAddressRadio, @NonNull LinearLayout layoutMainAddress,
      @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout linkCampaignItem,
      @NonNull RadioButton radioAddress, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvContactNumber, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.layoutAddressRadio = layoutAddressRadio;
    this.layoutMainAddress = layoutMainAddress;
    this.linearLayout5 = linearLayout5;
    this.linkCampaignItem = linkCampaignItem;
    this.radioAddress = radioAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvContactNumber = tvContactNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShippingAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShippingAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false returns the root view rather than the
    // parent. Attaching, if asked, is done separately on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_holder_shipping_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShippingAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Because lookups run top to bottom, only the first missing id is reported: with both
    // btn_delete and tv_name absent, the message names btn_delete.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.layout_address_radio;
      LinearLayout layoutAddressRadio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressRadio == null) {
        break missingId;
      }

      id = R.id.layout_main_address;
      LinearLayout layoutMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainAddress == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // No lookup is made here, so id keeps the previous value. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException instead of reaching the missing-id
      // message.
      ConstraintLayout linkCampaignItem = (ConstraintLayout) rootView;

      id = R.id.radio_address;
      RadioButton radioAddress = ViewBindings.findChildViewById(rootView, id);
      if (radioAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewHolderShippingAddressItemBinding((ConstraintLayout) rootView, btnDelete,
          btnEdit, layoutAddressRadio, layoutMainAddress, linearLayout5, linkCampaignItem,
          radioAddress, tvAddressDetail, tvContactNumber, tvName);
    }
    // getResourceName yields the package:type/entry form, for example
    // "com.pelleren.sunvending:id/tv_name", so the message shows which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, not a resource exception, so a caller that
    // catches that type also catches layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
