/*
 * Gives typed access to the fragment_drawer layout: a ConstraintLayout root and thirteen fields
 * for views inside it, one of which, loadingView, is a nested ViewPageLoadingBinding. Instances
 * come only from bind, reached directly or through the inflate overloads, which inflate the
 * layout, optionally attach it to a parent and then bind it. bind checks ids in a fixed order and
 * throws on the first absent one, so a returned binding has every field filled.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;
import com.pelleren.sunvending.utils.widget.UserLevelProgressBar;

public final class FragmentDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelMember;

  @NonNull
  public final TextView btnEn;

  @NonNull
  public final TextView btnTh;

  @NonNull
  public final ImageView imgLogo;

  /**
   * A wrapper binding for the included view with id loading_view, not that view itself; its
   * children are reached through this object.
   */
  @NonNull
  public final ViewPageLoadingBinding loadingView;

  /**
   * Found by id progress_bar and assigned as UserLevelProgressBar, so a view of a different class
   * under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final UserLevelProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvTermAndPrivacy;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvYearExpire;

  @NonNull
  public final TextView tvYearExpireDetail;

  /**
   * Only stores the references; all null checks happen in bind before this is called.
   */
  private FragmentDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelMember, @NonNull TextView btnEn, @NonNull TextView btnTh,
      @NonNull ImageView imgLogo, @NonNull ViewPageLoadingBinding loadingView,
      @NonNull UserLevelProgressBar progressBar, @NonNull RecyclerView recyclerViewMenu,
      @NonNull NestedScrollView scrollView, @NonNull AppToolbar toolbar,
      @NonNull TextView tvTermAndPrivacy, @NonNull TextView tvVersion,
      @NonNull TextView tvYearExpire, @NonNull TextView tvYearExpireDetail) {
    this.rootView = rootView;
    this.btnCancelMember = btnCancelMember;
    this.btnEn = btnEn;
    this.btnTh = btnTh;
    this.imgLogo = imgLogo;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.recyclerViewMenu = recyclerViewMenu;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvTermAndPrivacy = tvTermAndPrivacy;
    this.tvVersion = tvVersion;
    this.tvYearExpire = tvYearExpire;
    this.tvYearExpireDetail = tvYearExpireDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root is returned detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is wanted, so parent only supplies
    // layout params here and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that was
    // missing; the error path below depends on that order.
    missingId: {
      id = R.id.btn_cancel_member;
      TextView btnCancelMember = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMember == null) {
        break missingId;
      }

      id = R.id.btn_en;
      TextView btnEn = ViewBindings.findChildViewById(rootView, id);
      if (btnEn == null) {
        break missingId;
      }

      id = R.id.btn_th;
      TextView btnTh = ViewBindings.findChildViewById(rootView, id);
      if (btnTh == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Fetched as a plain View since it heads an included layout, then wrapped by
      // ViewPageLoadingBinding.bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ViewPageLoadingBinding binding_loadingView = ViewPageLoadingBinding.bind(loadingView);

      id = R.id.progress_bar;
      UserLevelProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_menu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      // The ids scroll_view and toolbar are also looked up by the detail binding; each bind
      // searches only beneath its own rootView, so the shared ids do not clash.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_term_and_privacy;
      TextView tvTermAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_year_expire;
      TextView tvYearExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvYearExpire == null) {
        break missingId;
      }

      id = R.id.tv_year_expire_detail;
      TextView tvYearExpireDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvYearExpireDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // ConstraintLayout.
      return new FragmentDrawerBinding((ConstraintLayout) rootView, btnCancelMember, btnEn, btnTh,
          imgLogo, binding_loadingView, progressBar, recyclerViewMenu, scrollView, toolbar,
          tvTermAndPrivacy, tvVersion, tvYearExpire, tvYearExpireDetail);
    }
    // Reached only through a break; for example, a layout with every earlier id but no tv_version
    // produces a message naming tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
