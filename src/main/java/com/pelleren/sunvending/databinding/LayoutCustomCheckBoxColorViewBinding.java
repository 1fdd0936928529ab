/*
 * Binds a small layout whose ConstraintLayout root contains a LinearLayoutCompat, an ImageView and
 * a TextView, and gives callers typed references to all three. inflate creates the tree from
 * R.layout.layout_custom_check_box_color_view and passes it to bind, which throws
 * NullPointerException naming the first of the three ids it cannot find.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class LayoutCustomCheckBoxColorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cardviewBg;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView textView;

  private LayoutCustomCheckBoxColorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cardviewBg, @NonNull ImageView ivCheck,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardviewBg = cardviewBg;
    this.ivCheck = ivCheck;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCheckBoxColorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCheckBoxColorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not parent; a true
    // attachToParent then adds the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_custom_check_box_color_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCheckBoxColorViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Checked in the order cardview_bg, iv_check, textView; when several are missing only the
      // earliest is named.
      id = R.id.cardview_bg;
      LinearLayoutCompat cardviewBg = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBg == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new LayoutCustomCheckBoxColorViewBinding((ConstraintLayout) rootView, cardviewBg,
          ivCheck, textView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, and that
    // exception would then replace the one below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
