/*
 * Binds the register web view layout to typed fields: two TextViews, an ImageView, four
 * CheckBoxColorView boxes, a WebView and an included progress layout. bind resolves the children
 * in declaration order. For the progress entry it wraps the found view in a ViewPageLoadingBinding
 * instead of storing it raw, so that layout's children are reached through a nested binding. A
 * missing id ends construction with a NullPointerException, and any exception from the nested bind
 * propagates out of this one; inflate only builds the tree and forwards its root to bind.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.ui.common.CheckBoxColorView;

/**
 * Holds the views of R.layout.activity_register_webview. Every field is non-null once bind returns.
 */
public final class ActivityRegisterWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAcceptmarketingOption;

  @NonNull
  public final ImageView btnBack;

  /**
   * The four check boxes are separate fields of the same class; bind finds each under its own id,
   * from cb_all through cb_sms.
   */
  @NonNull
  public final CheckBoxColorView cbAll;

  @NonNull
  public final CheckBoxColorView cbEmail;

  @NonNull
  public final CheckBoxColorView cbNotification;

  @NonNull
  public final CheckBoxColorView cbSms;

  /**
   * Holds a binding, not a view: the nested object wraps the view with id progress.
   */
  @NonNull
  public final ViewPageLoadingBinding progress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private and called only from bind, once every view and the nested binding exist.
   */
  private ActivityRegisterWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAcceptmarketingOption, @NonNull ImageView btnBack,
      @NonNull CheckBoxColorView cbAll, @NonNull CheckBoxColorView cbEmail,
      @NonNull CheckBoxColorView cbNotification, @NonNull CheckBoxColorView cbSms,
      @NonNull ViewPageLoadingBinding progress, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAcceptmarketingOption = btnAcceptmarketingOption;
    this.btnBack = btnBack;
    this.cbAll = cbAll;
    this.cbEmail = cbEmail;
    this.cbNotification = cbNotification;
    this.cbSms = cbSms;
    this.progress = progress;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_acceptmarketing_option;
      TextView btnAcceptmarketingOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptmarketingOption == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.progress;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested bind in the next step.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs before tv_title and web_view are looked up, so an exception thrown by the nested bind
      // surfaces first, even if those views are also missing.
      ViewPageLoadingBinding binding_progress = ViewPageLoadingBinding.bind(progress);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // bind only looks the WebView up; no settings are applied to it here.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRegisterWebviewBinding((ConstraintLayout) rootView,
          btnAcceptmarketingOption, btnBack, cbAll, cbEmail, cbNotification, cbSms,
          binding_progress, tvTitle, webView);
    }
    // id holds the id of the failed lookup, anywhere from btn_acceptmarketing_option to web_view,
    // and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
