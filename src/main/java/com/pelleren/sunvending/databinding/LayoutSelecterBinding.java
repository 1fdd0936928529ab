/*
 * Wraps the layout_selecter resource in a holder exposing its FrameLayout root, a LinearLayout
 * with id ll_select_month and a RecyclerView with id recycler_view. inflate creates the tree and
 * passes it to bind. bind looks both children up in that order and throws for the first one that
 * is absent.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class LayoutSelecterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSelectMonth;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after both lookups have succeeded, so neither view argument is null.
   */
  private LayoutSelecterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llSelectMonth,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llSelectMonth = llSelectMonth;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelecterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_select_month is checked first, so if both children were missing only its name would be
      // in the message.
      id = R.id.ll_select_month;
      LinearLayout llSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMonth == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutSelecterBinding((FrameLayout) rootView, llSelectMonth, recyclerView);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
