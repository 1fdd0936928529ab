/*
 * Gives typed access to the three CardViews and the toolbar of the fragment_setting_privacy
 * layout, under a ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * looks up the four ids in order and returns the binding or throws naming the first missing one.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

public final class FragmentSettingPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMarketing;

  @NonNull
  public final CardView cvPrivacy;

  @NonNull
  public final CardView cvTerms;

  @NonNull
  public final AppToolbar toolbar;

  private FragmentSettingPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMarketing, @NonNull CardView cvPrivacy, @NonNull CardView cvTerms,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.cvMarketing = cvMarketing;
    this.cvPrivacy = cvPrivacy;
    this.cvTerms = cvTerms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attaching is done separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if cv_marketing and cv_terms are both missing, the exception names
      // cv_marketing.
      id = R.id.cv_marketing;
      CardView cvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (cvMarketing == null) {
        break missingId;
      }

      id = R.id.cv_privacy;
      CardView cvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivacy == null) {
        break missingId;
      }

      id = R.id.cv_terms;
      CardView cvTerms = ViewBindings.findChildViewById(rootView, id);
      if (cvTerms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout, else it throws
      // ClassCastException.
      return new FragmentSettingPrivacyBinding((ConstraintLayout) rootView, cvMarketing, cvPrivacy,
          cvTerms, toolbar);
    }
    // id holds whichever lookup broke out; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
