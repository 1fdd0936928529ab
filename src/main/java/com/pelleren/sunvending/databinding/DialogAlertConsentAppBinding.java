/*
 * Gives typed access to the root and twenty-six children of the dialog_alert_consent_app layout;
 * one child is wrapped in its own binding instead of being held as a raw view. Either inflate
 * overload builds the tree and passes its root to bind. bind finds each child by id in a fixed
 * order and leaves at the first absent one. The private constructor runs only when every lookup
 * passes, so every public field of a returned instance is set. The root here is a
 * LinearLayoutCompat, and getRoot and the cast in bind both use that type.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.ui.common.CheckBoxColorView;
import com.pelleren.sunvending.ui.component.CustomWebView;

public final class DialogAlertConsentAppBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayoutCompat; getRoot is its only reader.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnAcceptmarketingOption;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayoutCompat btnTabToBottom;

  @NonNull
  public final CheckBoxColorView cbAll;

  @NonNull
  public final CheckBoxColorView cbEmail;

  @NonNull
  public final CheckBoxColorView cbNotification;

  @NonNull
  public final CheckBoxColorView cbSms;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final LinearLayout layoutAgreeMarketingOption;

  @NonNull
  public final LinearLayoutCompat layoutMain;

  @NonNull
  public final LinearLayoutCompat layoutMarketingOption;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as ConstraintLayout whatever the field's name says; the lookup in bind assigns to this
   * type, so the view with this id in the layout must be one.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Holds the ViewPageLoadingBinding built from the progress view, not the view itself; reach that
   * view through this binding.
   */
  @NonNull
  public final ViewPageLoadingBinding progress;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so the lookup accepts a view of any class that carries the view2 id.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final CustomWebView webView;

  /**
   * Stores references bind has already checked against null; being private, it leaves bind as the
   * only source of instances.
   */
  private DialogAlertConsentAppBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnAccept, @NonNull TextView btnAcceptmarketingOption,
      @NonNull ImageView btnClose, @NonNull LinearLayoutCompat btnTabToBottom,
      @NonNull CheckBoxColorView cbAll, @NonNull CheckBoxColorView cbEmail,
      @NonNull CheckBoxColorView cbNotification, @NonNull CheckBoxColorView cbSms,
      @NonNull Guideline endGuideline, @NonNull LinearLayout layoutAgree,
      @NonNull LinearLayout layoutAgreeMarketingOption, @NonNull LinearLayoutCompat layoutMain,
      @NonNull LinearLayoutCompat layoutMarketingOption, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull ViewPageLoadingBinding progress, @NonNull Guideline startGuideline,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvAll, @NonNull TextView tvEmail,
      @NonNull TextView tvNotification, @NonNull TextView tvSms, @NonNull TextView tvTitle,
      @NonNull View view2, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnAcceptmarketingOption = btnAcceptmarketingOption;
    this.btnClose = btnClose;
    this.btnTabToBottom = btnTabToBottom;
    this.cbAll = cbAll;
    this.cbEmail = cbEmail;
    this.cbNotification = cbNotification;
    this.cbSms = cbSms;
    this.endGuideline = endGuideline;
    this.layoutAgree = layoutAgree;
    this.layoutAgreeMarketingOption = layoutAgreeMarketingOption;
    this.layoutMain = layoutMain;
    this.layoutMarketingOption = layoutMarketingOption;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.progress = progress;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvEmail = tvEmail;
    this.tvNotification = tvNotification;
    this.tvSms = tvSms;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.webView = webView;
  }

  /**
   * Returns the same root view bind received; adding it to a container or dialog shows the whole
   * layout with every bound child.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; with a null parent the inflater drops the root's
   * layout_ attributes, so the caller supplies layout params when adding the view.
   */
  @NonNull
  public static DialogAlertConsentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertConsentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params and returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_alert_consent_app, parent, false);
    // Attaching needs a non-null parent; with parent null and attachToParent true, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-six lookups in field order. If a layout lacks both cb_email and web_view, the
   * block is left at cb_email, so only cb_email is reported.
   */
  @NonNull
  public static DialogAlertConsentAppBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_acceptmarketing_option;
      TextView btnAcceptmarketingOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptmarketingOption == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_tab_to_bottom;
      LinearLayoutCompat btnTabToBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnTabToBottom == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBoxColorView cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cb_email;
      CheckBoxColorView cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.cb_notification;
      CheckBoxColorView cbNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbNotification == null) {
        break missingId;
      }

      id = R.id.cb_sms;
      CheckBoxColorView cbSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSms == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      LinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.layout_agree_marketing_option;
      LinearLayout layoutAgreeMarketingOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreeMarketingOption == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayoutCompat layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_marketing_option;
      LinearLayoutCompat layoutMarketingOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketingOption == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      // findChildViewById returns an unchecked generic type, so a view of another class with this
      // id fails with ClassCastException at this assignment, not with the missing-view error.
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed on to ViewPageLoadingBinding.bind instead
      // of being stored directly.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is built as soon as the view is found, before start_guideline and the
      // later ids are checked, so it is created even when a later lookup fails and the instance is
      // discarded.
      ViewPageLoadingBinding binding_progress = ViewPageLoadingBinding.bind(progress);

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.web_view;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if rootView
      // is not a LinearLayoutCompat, which no lookup tests.
      return new DialogAlertConsentAppBinding((LinearLayoutCompat) rootView, btnAccept,
          btnAcceptmarketingOption, btnClose, btnTabToBottom, cbAll, cbEmail, cbNotification, cbSms,
          endGuideline, layoutAgree, layoutAgreeMarketingOption, layoutMain, layoutMarketingOption,
          linearLayout, linearLayout3, linearLayout4, binding_progress, startGuideline, toolbar,
          tvAll, tvEmail, tvNotification, tvSms, tvTitle, view2, webView);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows a readable
    // name instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
