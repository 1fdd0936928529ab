/*
 * Gives typed access to the twenty views of the fragment_setting_change_password layout, under a
 * FrameLayout root. Among them are three EditTexts, five numbered icCondition and tvCondition
 * pairs, and an included loading layout. inflate builds the tree and passes it to bind. bind looks
 * up the ids one by one in a fixed order and either builds the binding through the private
 * constructor or throws with the resource name of the first missing id.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

public final class FragmentSettingChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtOldPassword;

  @NonNull
  public final EditText edtPassword;

  /**
   * The five icCondition fields, like the five tvCondition fields, are separate members rather
   * than an array, so code updating every condition must name each one.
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
  public final ImageView ivHideOldPass;

  @NonNull
  public final ImageView ivHidePass;

  /**
   * A nested binding for the included loading layout; its views are reached through it, not as
   * fields here.
   */
  @NonNull
  public final ViewPageLoadingBinding loadingView;

  @NonNull
  public final AppToolbar toolbar;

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

  /**
   * Adjacent parameters often share a type, with eight ImageViews in a row and six TextViews at
   * the end, so the compiler cannot catch two swapped arguments; the call in bind must keep this
   * exact order.
   */
  private FragmentSettingChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText edtConfirmPassword,
      @NonNull EditText edtOldPassword, @NonNull EditText edtPassword,
      @NonNull ImageView icCondition1, @NonNull ImageView icCondition2,
      @NonNull ImageView icCondition3, @NonNull ImageView icCondition4,
      @NonNull ImageView icCondition5, @NonNull ImageView ivHideConfirmPass,
      @NonNull ImageView ivHideOldPass, @NonNull ImageView ivHidePass,
      @NonNull ViewPageLoadingBinding loadingView, @NonNull AppToolbar toolbar,
      @NonNull TextView tvCondition1, @NonNull TextView tvCondition2,
      @NonNull TextView tvCondition3, @NonNull TextView tvCondition4,
      @NonNull TextView tvCondition5, @NonNull TextView tvInformationTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtOldPassword = edtOldPassword;
    this.edtPassword = edtPassword;
    this.icCondition1 = icCondition1;
    this.icCondition2 = icCondition2;
    this.icCondition3 = icCondition3;
    this.icCondition4 = icCondition4;
    this.icCondition5 = icCondition5;
    this.ivHideConfirmPass = ivHideConfirmPass;
    this.ivHideOldPass = ivHideOldPass;
    this.ivHidePass = ivHidePass;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.tvCondition1 = tvCondition1;
    this.tvCondition2 = tvCondition2;
    this.tvCondition3 = tvCondition3;
    this.tvCondition4 = tvCondition4;
    this.tvCondition5 = tvCondition5;
    this.tvInformationTitle = tvInformationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_setting_change_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The twenty lookups run in this order and stop at the first null, so with btn_confirm and
      // tv_condition3 both missing, only btn_confirm is named.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      EditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_old_password;
      EditText edtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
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

      id = R.id.iv_hide_old_pass;
      ImageView ivHideOldPass = ViewBindings.findChildViewById(rootView, id);
      if (ivHideOldPass == null) {
        break missingId;
      }

      id = R.id.iv_hide_pass;
      ImageView ivHidePass = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePass == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The included layout is found as a plain View under the id loading_view, then wrapped
      // below.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Any exception from ViewPageLoadingBinding.bind propagates out of this method before
      // toolbar and the text views are looked up.
      ViewPageLoadingBinding binding_loadingView = ViewPageLoadingBinding.bind(loadingView);

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast requires a FrameLayout root; a tree with any other root type throws
      // ClassCastException here, and only after all twenty lookups succeed.
      return new FragmentSettingChangePasswordBinding((FrameLayout) rootView, btnConfirm,
          edtConfirmPassword, edtOldPassword, edtPassword, icCondition1, icCondition2, icCondition3,
          icCondition4, icCondition5, ivHideConfirmPass, ivHideOldPass, ivHidePass,
          binding_loadingView, toolbar, tvCondition1, tvCondition2, tvCondition3, tvCondition4,
          tvCondition5, tvInformationTitle);
    }
    // Runs only after a break, with id set to the failing lookup; getResourceName yields its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
