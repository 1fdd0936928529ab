/*
 * Binds the R.layout.fragment_term_con_data_privacy layout, whose root is a FrameLayout, to typed
 * fields for its 13 required children. The progress child is not kept as a plain view. bind wraps
 * it in a ViewPageLoadingBinding, so callers reach the included views through that nested binding.
 * As in the other bindings, inflate funnels into bind, which checks ids in order and throws on the
 * first missing one.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Constructed only by bind through the private constructor.
 */
public final class FragmentTermConDataPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * A nested binding object rather than a view; its root is the view found at R.id.progress.
   */
  @NonNull
  public final ViewPageLoadingBinding progress;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Typed as a ConstraintLayout here, not a toolbar class, so only ConstraintLayout methods apply.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  @NonNull
  public final WebView webView;

  /**
   * Receives the already-wrapped progress binding, not the raw progress view.
   */
  private FragmentTermConDataPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAccept, @NonNull ImageView btnBack, @NonNull Guideline endGuideline,
      @NonNull LinearLayout layoutAgree, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull ViewPageLoadingBinding progress, @NonNull Guideline startGuideline,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle, @NonNull View view2,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBack = btnBack;
    this.endGuideline = endGuideline;
    this.layoutAgree = layoutAgree;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.progress = progress;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Always the FrameLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentTermConDataPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermConDataPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below if requested. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_term_con_data_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermConDataPrivacyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Each break leaves this labeled block with id holding the failed lookup's id.
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs in the middle of the lookup sequence, before start_guideline is checked. If this call
      // throws, the exception escapes directly instead of going through the missing-id path below.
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
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentTermConDataPrivacyBinding((FrameLayout) rootView, btnAccept, btnBack,
          endGuideline, layoutAgree, linearLayout, linearLayout3, linearLayout4, binding_progress,
          startGuideline, toolbar, tvTitle, view2, webView);
    }
    // For example, if every lookup up to view2 succeeds and web_view is absent, id is
    // R.id.web_view and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
