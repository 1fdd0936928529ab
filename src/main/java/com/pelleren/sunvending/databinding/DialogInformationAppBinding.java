/*
 * Binds an ImageView, a TextView, a WebView and an included layout from a dialog layout. The
 * progress entry is looked up as a plain View and then wrapped by ViewPageLoadingBinding.bind, so
 * the field holds a nested binding rather than that view. Lookups run in the order btn_close,
 * progress, tv_title, web_view and stop at the first absent id.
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

/**
 * Holds the views of R.layout.dialog_information_app. Every field is non-null once bind returns.
 */
public final class DialogInformationAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Holds a ViewPageLoadingBinding built in bind from the view with id progress, not that view
   * itself.
   */
  @NonNull
  public final ViewPageLoadingBinding progress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogInformationAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ViewPageLoadingBinding progress,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public static DialogInformationAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives its root and not parent.
    View root = inflater.inflate(R.layout.dialog_information_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as View because only the id is checked here; the structure of the included layout is
      // left to ViewPageLoadingBinding.bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs before tv_title and web_view are looked up, so anything it throws comes ahead of a
      // missing-view error for those ids.
      ViewPageLoadingBinding binding_progress = ViewPageLoadingBinding.bind(progress);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogInformationAppBinding((ConstraintLayout) rootView, btnClose,
          binding_progress, tvTitle, webView);
    }
    // id here names whichever of the four lookups returned null, including progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
