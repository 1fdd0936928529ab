/*
 * Inflates the fragment_help_chat_comments layout and binds its ConstraintLayout root plus
 * fourteen children. These are three ImageViews, a nested ConstraintLayout, a FrameLayout, an
 * EditText, a ShapeableImageView, two LinearLayouts, a RecyclerView, a SwipeRefreshLayout, a
 * MaterialToolbar and two TextViews. Six ids (linearLayout2, recycler_view, swipe_refresh,
 * toolbar, tv_empty, tv_help_id) match those in FragmentHelpChatBinding with the same view types,
 * and the rest are specific to this layout. inflate delegates to bind, which checks every id in
 * field order and throws on the first missing one. Only after all checks pass does it build the
 * immutable binding.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentHelpChatCommentsBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout, kept separate from the nested container field. bind casts
   * rootView itself, not a child, into this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddImage;

  @NonNull
  public final ImageView btnRemoveImage;

  @NonNull
  public final ImageView btnSend;

  /**
   * A ConstraintLayout found by the id container somewhere under the root. It is a different view
   * from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A FrameLayout found by the id container_img. It is required even when no image is shown,
   * because bind checks every id.
   */
  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final EditText edtContent;

  /**
   * Declared as ShapeableImageView, so the view under R.id.img must be that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHelpId;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Takes fourteen children plus the root. The order must match the call at the end of bind, since
   * several parameters share a type and a swap would still compile.
   */
  private FragmentHelpChatCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddImage, @NonNull ImageView btnRemoveImage, @NonNull ImageView btnSend,
      @NonNull ConstraintLayout container, @NonNull FrameLayout containerImg,
      @NonNull EditText edtContent, @NonNull ShapeableImageView img,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmpty, @NonNull TextView tvHelpId, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnRemoveImage = btnRemoveImage;
    this.btnSend = btnSend;
    this.container = container;
    this.containerImg = containerImg;
    this.edtContent = edtContent;
    this.img = img;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvHelpId = tvHelpId;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpChatCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpChatCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is this layout's root and can be
    // cast in bind regardless of the parent's type.
    View root = inflater.inflate(R.layout.fragment_help_chat_comments, parent, false);
    if (attachToParent) {
      // Attaches only on request. A true flag needs a non-null parent, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpChatCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // Any null result breaks out of this block, skipping the return. id then holds the first id
    // that was not found.
    missingId: {
      // Order matters only for error reporting. If btn_add_image and view_content are both absent,
      // btn_add_image is the one named.
      id = R.id.btn_add_image;
      ImageView btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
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

      // Matches the id container below the root, so the root view itself is not what this lookup
      // returns.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // The lookup casts to ShapeableImageView. A plain ImageView under this id would pass the
      // null check only to fail at the assignment.
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_help_id;
      TextView tvHelpId = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpId == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null. The cast of rootView to
      // ConstraintLayout is the last point of failure.
      return new FragmentHelpChatCommentsBinding((ConstraintLayout) rootView, btnAddImage,
          btnRemoveImage, btnSend, container, containerImg, edtContent, img, linearLayout2,
          recyclerView, swipeRefresh, toolbar, tvEmpty, tvHelpId, viewContent);
    }
    // Reached only via break. getResourceName gives a package:id/entry name for id, for example a
    // missing edt_content reports its own entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so code using the binding never needs to
    // null-check these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
