/*
 * Binds the view_holder_notification_item layout: a remove ImageView, a ConstraintLayout with ID
 * link_notification_item, and date and title TextViews, under a ConstraintLayout root. These are
 * the same IDs and field names as the campaign variant without its image, but the two classes
 * share no type beyond ViewBinding. inflate builds the tree and delegates to bind, which looks up
 * the four views in order and throws NullPointerException naming the first ID it cannot find.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class ViewHolderNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  /**
   * Found by ID lookup rather than taken from the root, so the layout needs a ConstraintLayout
   * with this ID for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout linkNotificationItem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only by bind after all lookups succeed, so every field is non-null.
   */
  private ViewHolderNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemove, @NonNull ConstraintLayout linkNotificationItem,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.linkNotificationItem = linkNotificationItem;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; attaching, when asked for, is done
    // explicitly below.
    View root = inflater.inflate(R.layout.view_holder_notification_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.link_notification_item;
      // A view with this ID that is not a ConstraintLayout fails with ClassCastException at this
      // assignment rather than with the missing-view exception.
      ConstraintLayout linkNotificationItem = ViewBindings.findChildViewById(rootView, id);
      if (linkNotificationItem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only on success; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewHolderNotificationItemBinding((ConstraintLayout) rootView, ivRemove,
          linkNotificationItem, tvDate, tvTitle);
    }
    // id names the failed lookup: iv_remove, link_notification_item, tv_date or tv_title,
    // whichever came first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
