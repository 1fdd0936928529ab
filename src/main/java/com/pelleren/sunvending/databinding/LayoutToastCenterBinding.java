/*
 * Wraps the layout_toast_center resource in a holder exposing its LinearLayout root and the
 * TextView with id tv_label_invite_friend. inflate builds the tree, optionally adds it to a
 * parent, then calls bind, which finds the one child and throws if it is absent.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class LayoutToastCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabelInviteFriend;

  private LayoutToastCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabelInviteFriend) {
    this.rootView = rootView;
    this.tvLabelInviteFriend = tvLabelInviteFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the caller must add getRoot() to a container itself. When it is
   * true, parent must be non-null.
   */
  @NonNull
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_label_invite_friend;
      TextView tvLabelInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInviteFriend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutToastCenterBinding((LinearLayout) rootView, tvLabelInviteFriend);
    }
    // The failure is raised as a NullPointerException, so code catching it gets the missing view's
    // resource name in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
