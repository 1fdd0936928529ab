/*
 * Binds view_holder_chat_message_self to a ConstraintLayout root with an ImageView and two
 * TextViews. The inflate overloads inflate and optionally attach the layout, then hand the root to
 * bind. bind can also be given a view inflated elsewhere. bind finds each child by id and
 * constructs the binding only when all three are present. Otherwise it throws a
 * NullPointerException that names the missing id.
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

/**
 * Holds the views of R.layout.view_holder_chat_message_self. Every field is non-null once bind returns.
 */
public final class ViewHolderChatMessageSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPostedOn;

  private ViewHolderChatMessageSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull TextView tvContent, @NonNull TextView tvPostedOn) {
    this.rootView = rootView;
    this.img = img;
    this.tvContent = tvContent;
    this.tvPostedOn = tvPostedOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderChatMessageSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with a null parent and returned unattached. Its layout attributes get
    // no LayoutParams from a parent, and the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderChatMessageSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and done by addView below. Passing attachToParent true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_chat_message_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderChatMessageSelfBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Children are checked in the order img, tv_content, tv_posted_on. For example, if both img
    // and tv_posted_on are missing, the error names img.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHolderChatMessageSelfBinding((ConstraintLayout) rootView, img, tvContent,
          tvPostedOn);
    }
    // id is the last id that was attempted, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
