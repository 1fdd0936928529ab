/*
 * Wraps the view_bottom_description_map resource in a holder exposing its FrameLayout root and
 * eight required children of mixed types: two ImageViews, four TextViews, a LinearLayoutCompat and
 * a ConstraintLayout. inflate builds the tree and passes it to bind. bind resolves each child in a
 * fixed order, throws at the first one that is absent, and only then calls the private
 * constructor.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class ViewBottomDescriptionMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as TextView, so the view with id btn_detail must be a TextView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final LinearLayoutCompat btnGoMap;

  @NonNull
  public final ImageView imgChat;

  /**
   * A ConstraintLayout nested beneath the FrameLayout root; bind casts the found view to this
   * type.
   */
  @NonNull
  public final ConstraintLayout linkThreadItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoMap;

  @NonNull
  public final TextView tvId;

  /**
   * Parameter order matches the positional call at the end of bind.
   */
  private ViewBottomDescriptionMapBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnDetail,
      @NonNull LinearLayoutCompat btnGoMap, @NonNull ImageView imgChat,
      @NonNull ConstraintLayout linkThreadItem, @NonNull TextView tvAddress,
      @NonNull TextView tvGoMap, @NonNull TextView tvId) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDetail = btnDetail;
    this.btnGoMap = btnGoMap;
    this.imgChat = imgChat;
    this.linkThreadItem = linkThreadItem;
    this.tvAddress = tvAddress;
    this.tvGoMap = tvGoMap;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomDescriptionMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomDescriptionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind then wraps. Attachment
    // is handled separately below.
    View root = inflater.inflate(R.layout.view_bottom_description_map, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomDescriptionMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id, looks it up beneath rootView and breaks to the throw on null, so id
      // always names the last attempted lookup.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_go_map;
      LinearLayoutCompat btnGoMap = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMap == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.link_thread_item;
      ConstraintLayout linkThreadItem = ViewBindings.findChildViewById(rootView, id);
      if (linkThreadItem == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_go_map;
      TextView tvGoMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGoMap == null) {
        break missingId;
      }

      // tv_id is the last check. If it alone were missing, all seven earlier lookups would have
      // succeeded and only tv_id would be named.
      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a FrameLayout.
      return new ViewBottomDescriptionMapBinding((FrameLayout) rootView, btnClose, btnDetail,
          btnGoMap, imgChat, linkThreadItem, tvAddress, tvGoMap, tvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
