/*
 * Ties seven views of one dialog layout to fields: five ImageViews, a FrameLayout and an EditText.
 * inflate builds the tree and forwards its root to bind. bind runs seven null-checked lookups in a
 * fixed order inside a labelled block. It either constructs the binding from all of them or leaves
 * the block with id set to the first absent view. No field is reassigned after the constructor
 * runs.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

/**
 * Holds the views of R.layout.dialog_fragment_create_thread. Every field is non-null once bind returns.
 */
public final class DialogFragmentCreateThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddImage;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnRemoveImage;

  @NonNull
  public final ImageView btnSend;

  /**
   * bind looks up every other field from the root on its own, whether or not that view sits inside
   * this FrameLayout.
   */
  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView img;

  /**
   * Parameter order matches the field order and the lookup order in bind. Swapping two same-typed
   * ImageView arguments would still compile but would bind views to the wrong fields.
   */
  private DialogFragmentCreateThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddImage, @NonNull ImageView btnClose,
      @NonNull ImageView btnRemoveImage, @NonNull ImageView btnSend,
      @NonNull FrameLayout containerImg, @NonNull EditText edtContent, @NonNull ImageView img) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnClose = btnClose;
    this.btnRemoveImage = btnRemoveImage;
    this.btnSend = btnSend;
    this.containerImg = containerImg;
    this.edtContent = edtContent;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCreateThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCreateThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.dialog_fragment_create_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCreateThreadBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The seven checks run in this order. For a layout missing both btn_send and img, the block
      // breaks at btn_send, so only that id is reported.
      id = R.id.btn_add_image;
      ImageView btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_remove_image;
      ImageView btnRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.container_img;
      FrameLayout containerImg = ViewBindings.findChildViewById(rootView, id);
      if (containerImg == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // Lookups search the whole tree under the root, so img is found at any depth, including
      // inside container_img.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogFragmentCreateThreadBinding((ConstraintLayout) rootView, btnAddImage,
          btnClose, btnRemoveImage, btnSend, containerImg, edtContent, img);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
