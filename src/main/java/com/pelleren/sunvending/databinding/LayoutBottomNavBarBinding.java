/*
 * Binds the bottom navigation layout: a ConstraintLayout root plus sixteen typed child references,
 * made up of five LinearLayout btn fields, five ImageView ic fields and five TextView tv fields
 * with the same suffixes, and one Guideline. inflate builds the tree from
 * R.layout.layout_bottom_nav_bar and hands it to bind. bind finds the children by id in a fixed
 * order and either returns a complete binding or throws NullPointerException naming the first id
 * it could not find. Instances are made only by bind and their fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class LayoutBottomNavBarBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout rather than Button, like the other four btn fields, so code needing
   * Button methods cannot use them directly.
   */
  @NonNull
  public final LinearLayout btnEarn;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnOrders;

  @NonNull
  public final LinearLayout btnRewards;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView icEarn;

  @NonNull
  public final ImageView icHome;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final ImageView icOrders;

  @NonNull
  public final ImageView icRewards;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvRewards;

  /**
   * Reached only from bind once all sixteen lookups have succeeded, so no field is ever null.
   */
  private LayoutBottomNavBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnEarn, @NonNull LinearLayout btnHome, @NonNull LinearLayout btnMore,
      @NonNull LinearLayout btnOrders, @NonNull LinearLayout btnRewards,
      @NonNull Guideline guidelineBottom, @NonNull ImageView icEarn, @NonNull ImageView icHome,
      @NonNull ImageView icMore, @NonNull ImageView icOrders, @NonNull ImageView icRewards,
      @NonNull TextView tvEarn, @NonNull TextView tvHome, @NonNull TextView tvMore,
      @NonNull TextView tvOrders, @NonNull TextView tvRewards) {
    this.rootView = rootView;
    this.btnEarn = btnEarn;
    this.btnHome = btnHome;
    this.btnMore = btnMore;
    this.btnOrders = btnOrders;
    this.btnRewards = btnRewards;
    this.guidelineBottom = guidelineBottom;
    this.icEarn = icEarn;
    this.icHome = icHome;
    this.icMore = icMore;
    this.icOrders = icOrders;
    this.icRewards = icRewards;
    this.tvEarn = tvEarn;
    this.tvHome = tvHome;
    this.tvMore = tvMore;
    this.tvOrders = tvOrders;
    this.tvRewards = tvRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; with true the inflater
    // would return parent and bind would look for ids and cast on the wrong view.
    View root = inflater.inflate(R.layout.layout_bottom_nav_bar, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavBarBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if btn_home and tv_rewards are both
      // absent, only btn_home is reported.
      id = R.id.btn_earn;
      LinearLayout btnEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnEarn == null) {
        break missingId;
      }

      id = R.id.btn_home;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_more;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_orders;
      LinearLayout btnOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnOrders == null) {
        break missingId;
      }

      id = R.id.btn_rewards;
      LinearLayout btnRewards = ViewBindings.findChildViewById(rootView, id);
      if (btnRewards == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.ic_earn;
      ImageView icEarn = ViewBindings.findChildViewById(rootView, id);
      if (icEarn == null) {
        break missingId;
      }

      id = R.id.ic_home;
      ImageView icHome = ViewBindings.findChildViewById(rootView, id);
      if (icHome == null) {
        break missingId;
      }

      id = R.id.ic_more;
      ImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.ic_orders;
      ImageView icOrders = ViewBindings.findChildViewById(rootView, id);
      if (icOrders == null) {
        break missingId;
      }

      id = R.id.ic_rewards;
      ImageView icRewards = ViewBindings.findChildViewById(rootView, id);
      if (icRewards == null) {
        break missingId;
      }

      id = R.id.tv_earn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_rewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new LayoutBottomNavBarBinding((ConstraintLayout) rootView, btnEarn, btnHome, btnMore,
          btnOrders, btnRewards, guidelineBottom, icEarn, icHome, icMore, icOrders, icRewards,
          tvEarn, tvHome, tvMore, tvOrders, tvRewards);
    }
    // Gives the full name, for example com.pelleren.sunvending:id/btn_earn, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a null return, so the result of bind and inflate can always be
    // used without checking.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
