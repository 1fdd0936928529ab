/*
 * Binds a thread-list row whose root is a FrameLayout: inflate loads the layout, bind finds seven
 * children by id, and the private constructor keeps them with the root. Unlike the address row,
 * the ConstraintLayout linkThreadItem is looked up as a child rather than being the root, so it
 * and getRoot return different objects.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewHolderThreadItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the Material ShapeableImageView, so the view with id img in this layout must be that
   * class or a subclass.
   */
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ConstraintLayout linkThreadItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPostedOn;

  @NonNull
  public final TextView tvReplies;

  /**
   * Declared as plain View, so whatever widget carries the id view is accepted without a type
   * requirement.
   */
  @NonNull
  public final View view;

  private ViewHolderThreadItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView img, @NonNull ImageView imgChat,
      @NonNull ConstraintLayout linkThreadItem, @NonNull TextView tvContent,
      @NonNull TextView tvPostedOn, @NonNull TextView tvReplies, @NonNull View view) {
    this.rootView = rootView;
    this.img = img;
    this.imgChat = imgChat;
    this.linkThreadItem = linkThreadItem;
    this.tvContent = tvContent;
    this.tvPostedOn = tvPostedOn;
    this.tvReplies = tvReplies;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderThreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderThreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached even when parent is given; it is added only if attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_holder_thread_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderThreadItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Seven lookups run in this order, and the first that returns null decides which id the
    // exception names. For example, img_chat is named when img exists but img_chat does not.
    missingId: {
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_posted_on;
      TextView tvPostedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPostedOn == null) {
        break missingId;
      }

      id = R.id.tv_replies;
      TextView tvReplies = ViewBindings.findChildViewById(rootView, id);
      if (tvReplies == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root is any other class.
      return new ViewHolderThreadItemBinding((FrameLayout) rootView, img, imgChat, linkThreadItem,
          tvContent, tvPostedOn, tvReplies, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form of the id still held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
