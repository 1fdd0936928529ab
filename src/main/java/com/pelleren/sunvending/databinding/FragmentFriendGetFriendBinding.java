/*
 * Inflates the fragment_friend_get_friend layout and binds its ConstraintLayout root plus eighteen
 * child views: five badge ImageViews inside a LinearLayout, a back ImageView, a main ImageView,
 * two Guidelines, a SwipeRefreshLayout, a nested ConstraintLayout under the toolbar id, and six
 * TextViews. Both inflate overloads end in bind. bind resolves every child by id in field order
 * and throws on the first one it cannot find; otherwise it hands them all to the private
 * constructor. Fields are final and public, so callers read the views directly from the binding
 * once it exists.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class FragmentFriendGetFriendBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the incoming view to ConstraintLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the five badges is a separate required field. The layout must declare all five ids,
   * badge1 through badge5, or bind throws.
   */
  @NonNull
  public final ImageView badge1;

  @NonNull
  public final ImageView badge2;

  @NonNull
  public final ImageView badge3;

  @NonNull
  public final ImageView badge4;

  @NonNull
  public final ImageView badge5;

  @NonNull
  public final ImageView btnBack;

  /**
   * Guidelines are Views inside a ConstraintLayout, so they are looked up and required like any
   * visible child, even though they only position other views.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imgFriendGetFriend;

  @NonNull
  public final LinearLayout llMissionBadge;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Shares the id swipe_refresh with the two help-chat bindings. Each layout resolves it
   * separately because lookups are scoped to the root passed to bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as ConstraintLayout here, while FragmentHelpChatBinding types the same R.id.toolbar as
   * MaterialToolbar. Ids are shared across layouts, and only the field's declared type decides
   * what the found view is cast to.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteButton;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvLabelInformation;

  @NonNull
  public final TextView tvLabelInviteCode;

  @NonNull
  public final TextView tvLabelInviteFriend;

  /**
   * Private, so instances come only from bind after all eighteen views are checked non-null. The
   * argument order must match the order used in the return statement in bind.
   */
  private FragmentFriendGetFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badge1, @NonNull ImageView badge2, @NonNull ImageView badge3,
      @NonNull ImageView badge4, @NonNull ImageView badge5, @NonNull ImageView btnBack,
      @NonNull Guideline endGuideline, @NonNull ImageView imgFriendGetFriend,
      @NonNull LinearLayout llMissionBadge, @NonNull Guideline startGuideline,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvInvite, @NonNull TextView tvInviteButton, @NonNull TextView tvInviteCode,
      @NonNull TextView tvLabelInformation, @NonNull TextView tvLabelInviteCode,
      @NonNull TextView tvLabelInviteFriend) {
    this.rootView = rootView;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.badge3 = badge3;
    this.badge4 = badge4;
    this.badge5 = badge5;
    this.btnBack = btnBack;
    this.endGuideline = endGuideline;
    this.imgFriendGetFriend = imgFriendGetFriend;
    this.llMissionBadge = llMissionBadge;
    this.startGuideline = startGuideline;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvInvite = tvInvite;
    this.tvInviteButton = tvInviteButton;
    this.tvInviteCode = tvInviteCode;
    this.tvLabelInformation = tvLabelInformation;
    this.tvLabelInviteCode = tvLabelInviteCode;
    this.tvLabelInviteFriend = tvLabelInviteFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendGetFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendGetFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root and not the parent.
    // The parent, when given, is only used for layout params.
    View root = inflater.inflate(R.layout.fragment_friend_get_friend, parent, false);
    // Manual attach. A true flag with a null parent would fail at addView, so callers pass true
    // only together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the same whether or not the root was attached, because lookups search below the
    // root, not from the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFriendGetFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // The whole success path is inside this labeled block. Any null lookup breaks out with id
    // still holding the id that failed.
    missingId: {
      // Lookups start with badge1, so if several views are missing, the reported one is the
      // earliest in this sequence.
      id = R.id.badge1;
      ImageView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = R.id.badge2;
      ImageView badge2 = ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.id.badge3;
      ImageView badge3 = ViewBindings.findChildViewById(rootView, id);
      if (badge3 == null) {
        break missingId;
      }

      id = R.id.badge4;
      ImageView badge4 = ViewBindings.findChildViewById(rootView, id);
      if (badge4 == null) {
        break missingId;
      }

      id = R.id.badge5;
      ImageView badge5 = ViewBindings.findChildViewById(rootView, id);
      if (badge5 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      // Guidelines go through the same typed lookup. A view with this id of any other type would
      // throw a ClassCastException at the assignment, not a missing-view error.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.img_friend_get_friend;
      ImageView imgFriendGetFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgFriendGetFriend == null) {
        break missingId;
      }

      id = R.id.ll_mission_badge;
      LinearLayout llMissionBadge = ViewBindings.findChildViewById(rootView, id);
      if (llMissionBadge == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById casts to the declared type, so a MaterialToolbar under this id here
      // would not satisfy the ConstraintLayout type and would fail at the assignment.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_button;
      TextView tvInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteButton == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_label_information;
      TextView tvLabelInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInformation == null) {
        break missingId;
      }

      id = R.id.tv_label_invite_code;
      TextView tvLabelInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_label_invite_friend;
      TextView tvLabelInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInviteFriend == null) {
        break missingId;
      }

      // Runs only after all eighteen checks pass. The cast of rootView is the last step that can
      // fail.
      return new FragmentFriendGetFriendBinding((ConstraintLayout) rootView, badge1, badge2, badge3,
          badge4, badge5, btnBack, endGuideline, imgFriendGetFriend, llMissionBadge, startGuideline,
          swipeRefresh, toolbar, tvInvite, tvInviteButton, tvInviteCode, tvLabelInformation,
          tvLabelInviteCode, tvLabelInviteFriend);
    }
    // Reached only by a break. getResourceName turns id into a name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first view that was not found. For example, a layout lacking
    // tv_invite_code but containing every earlier id reports tv_invite_code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
