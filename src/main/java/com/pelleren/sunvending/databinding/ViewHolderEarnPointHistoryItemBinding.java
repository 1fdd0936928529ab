/*
 * Binds view_holder_earn_point_history_item to a ConstraintLayout root with three TextViews. The
 * inflate overloads inflate the layout, attach it on request and hand the root to bind, which also
 * accepts an existing view. bind finds each TextView by id in a fixed order and builds the binding
 * only when all three exist. The first missing one throws a NullPointerException with its resource
 * name.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.view_holder_earn_point_history_item. Every field is non-null once bind returns.
 */
public final class ViewHolderEarnPointHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPoint;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind passes
   * views here only after all three lookups succeeded.
   */
  private ViewHolderEarnPointHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvMsg, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderEarnPointHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderEarnPointHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the parent only gives LayoutParams.
    // Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_holder_earn_point_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderEarnPointHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The order is tv_date, then tv_msg, then tv_point. For example, with tv_msg and tv_point both
    // missing, only tv_msg is reported.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHolderEarnPointHistoryItemBinding((ConstraintLayout) rootView, tvDate, tvMsg,
          tvPoint);
    }
    // id holds the id of the failed lookup, and its package:type/entry name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
