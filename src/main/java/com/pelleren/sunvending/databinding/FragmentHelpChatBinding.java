/*
 * Inflates the fragment_help_chat layout and binds its ConstraintLayout root plus seven children:
 * a MaterialButton, a LinearLayout, a RecyclerView, a SwipeRefreshLayout, a MaterialToolbar and
 * two TextViews. inflate hands the inflated root to bind, which resolves each child by id and
 * either builds the binding through the private constructor or throws for the first id it cannot
 * find. The binding holds final references only.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.button.MaterialButton;

public final class FragmentHelpChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as MaterialToolbar, while the same R.id.toolbar is a ConstraintLayout in
   * FragmentFriendGetFriendBinding. Each binding casts to its own declared type.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHelpId;

  /**
   * Private and only called from bind, which guarantees every argument is non-null.
   */
  private FragmentHelpChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreate, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvEmpty, @NonNull TextView tvHelpId) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvHelpId = tvHelpId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so root is the layout's own
    // ConstraintLayout that bind later casts.
    View root = inflater.inflate(R.layout.fragment_help_chat, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // id lives outside the labeled block so that, after a break, it still names the lookup that
    // returned null.
    missingId: {
      id = R.id.btn_create;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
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
      // A view under this id that is not a MaterialToolbar fails at this assignment with a
      // ClassCastException rather than taking the missing-view path.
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

      // Reached only when all seven lookups succeeded.
      return new FragmentHelpChatBinding((ConstraintLayout) rootView, btnCreate, linearLayout2,
          recyclerView, swipeRefresh, toolbar, tvEmpty, tvHelpId);
    }
    // Converts the failing id to a package:id/entry name. For example, a missing tv_help_id
    // reports its entry name after the six earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
