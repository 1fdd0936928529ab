/*
 * Binds the drawer layout: a LinearLayout root with a close ImageView, three TextView buttons, a
 * Material ShapeableImageView, a RecyclerView and two TextViews, each exposed as a typed field.
 * inflate builds the tree from R.layout.layout_drawer and passes it to bind. bind looks up the
 * eight ids in a fixed order and returns a fully filled binding, or throws NullPointerException
 * naming the first id it could not find. The private constructor is used only by bind, so fields
 * are never null and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnEn, btnLogout and btnTh are TextView fields, not Button, so only TextView methods are
   * available on them.
   */
  @NonNull
  public final TextView btnEn;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnTh;

  @NonNull
  public final ShapeableImageView imgProfile;

  /**
   * This class sets no adapter on the list; items appear only after a caller attaches one.
   */
  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvName;

  private LayoutDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnEn, @NonNull TextView btnLogout, @NonNull TextView btnTh,
      @NonNull ShapeableImageView imgProfile, @NonNull RecyclerView recyclerViewMenu,
      @NonNull TextView tvGreeting, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEn = btnEn;
    this.btnLogout = btnLogout;
    this.btnTh = btnTh;
    this.imgProfile = imgProfile;
    this.recyclerViewMenu = recyclerViewMenu;
    this.tvGreeting = tvGreeting;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the drawer root, which bind needs; with true
    // it would return parent.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    // attachToParent may be true only when parent is non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss: if btn_close and tv_name are both absent, the message
      // names btn_close.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_en;
      TextView btnEn = ViewBindings.findChildViewById(rootView, id);
      if (btnEn == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_th;
      TextView btnTh = ViewBindings.findChildViewById(rootView, id);
      if (btnTh == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.recycler_view_menu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException after every lookup has passed.
      return new LayoutDrawerBinding((LinearLayout) rootView, btnClose, btnEn, btnLogout, btnTh,
          imgProfile, recyclerViewMenu, tvGreeting, tvName);
    }
    // Resolves the failed id to a full name such as com.pelleren.sunvending:id/btn_close for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
