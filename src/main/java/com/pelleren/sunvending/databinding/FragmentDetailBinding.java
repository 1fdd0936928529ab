/*
 * Wraps the fragment_detail layout in typed, final references to a ConstraintLayout root and
 * twenty-one fields for named views inside it, one of which, progress, is a nested binding rather
 * than a view. Both inflate overloads create the layout and pass the new root to bind, which is
 * the only code that calls the private constructor. bind looks up each required id in a fixed
 * order, wraps the included progress view in its own ViewPageLoadingBinding, and either returns a
 * fully populated binding or throws naming the first id it could not find. Every field is set once
 * and never reassigned, so a binding stays tied to the one view tree it was made from.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelleren.sunvending.R;
import com.pelleren.sunvending.utils.widget.AppToolbar;

public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it received to ConstraintLayout
   * before it lands here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final TextView btnRedeem;

  @NonNull
  public final LinearLayout contentTab;

  @NonNull
  public final ImageView icCoin;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final LinearLayoutCompat layoutUsePoint;

  /**
   * Holds a nested binding, not a View: bind finds the included view with id progress and passes
   * it to ViewPageLoadingBinding.bind, so that layout's inner views are reached through this
   * object.
   */
  @NonNull
  public final ViewPageLoadingBinding progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout tabIndicator;

  @NonNull
  public final View tabIndicatorConditions;

  @NonNull
  public final View tabIndicatorDetails;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRangDate;

  @NonNull
  public final TextView tvTabConditions;

  @NonNull
  public final TextView tvTabDetails;

  @NonNull
  public final TextView tvUsePoints;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * it stores references and does no lookups of its own.
   */
  private FragmentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView btnFavorite, @NonNull TextView btnRedeem,
      @NonNull LinearLayout contentTab, @NonNull ImageView icCoin,
      @NonNull LinearLayoutCompat layoutTitle, @NonNull LinearLayoutCompat layoutUsePoint,
      @NonNull ViewPageLoadingBinding progress, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout tabIndicator, @NonNull View tabIndicatorConditions,
      @NonNull View tabIndicatorDetails, @NonNull AppToolbar toolbar,
      @NonNull TextView tvConditions, @NonNull TextView tvDetails, @NonNull TextView tvName,
      @NonNull TextView tvRangDate, @NonNull TextView tvTabConditions,
      @NonNull TextView tvTabDetails, @NonNull TextView tvUsePoints,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnFavorite = btnFavorite;
    this.btnRedeem = btnRedeem;
    this.contentTab = contentTab;
    this.icCoin = icCoin;
    this.layoutTitle = layoutTitle;
    this.layoutUsePoint = layoutUsePoint;
    this.progress = progress;
    this.scrollView = scrollView;
    this.tabIndicator = tabIndicator;
    this.tabIndicatorConditions = tabIndicatorConditions;
    this.tabIndicatorDetails = tabIndicatorDetails;
    this.toolbar = toolbar;
    this.tvConditions = tvConditions;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvRangDate = tvRangDate;
    this.tvTabConditions = tvTabConditions;
    this.tvTabDetails = tvTabDetails;
    this.tvUsePoints = tvUsePoints;
    this.viewPager = viewPager;
  }

  /**
   * Returns the top of the inflated tree; every other field is a view found inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from it without adding it; attaching is a separate step below, done only when asked.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking any required
    // id fails here.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as its root is a ConstraintLayout
   * holding every id checked below.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label turns each failed lookup into a jump past the return; code after the block runs
    // only when a break happened, with id still holding the id that failed. Example: if both
    // btn_redeem and tv_name are absent, the btn_redeem check breaks first, so the error names
    // btn_redeem and tv_name is never checked.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views beneath rootView, and its result is assigned to the
      // declared widget type, so a view of another class under this id throws ClassCastException
      // here rather than being reported as missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      TextView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.content_tab;
      LinearLayout contentTab = ViewBindings.findChildViewById(rootView, id);
      if (contentTab == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      ImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayoutCompat layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_use_point;
      LinearLayoutCompat layoutUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsePoint == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because it heads an included layout; its own children are
      // resolved by the nested bind on the next step.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs right after the null check, so the nested bind never receives null; a failure inside
      // it is raised by that method, not by this one's error path.
      ViewPageLoadingBinding binding_progress = ViewPageLoadingBinding.bind(progress);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      FrameLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_indicator_conditions;
      View tabIndicatorConditions = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorConditions == null) {
        break missingId;
      }

      id = R.id.tab_indicator_details;
      View tabIndicatorDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rang_date;
      TextView tvRangDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRangDate == null) {
        break missingId;
      }

      id = R.id.tv_tab_conditions;
      TextView tvTabConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTabConditions == null) {
        break missingId;
      }

      id = R.id.tv_tab_details;
      TextView tvTabDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDetails == null) {
        break missingId;
      }

      id = R.id.tv_use_points;
      TextView tvUsePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePoints == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup; once it passes, every local is non-null and the binding can be built.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout,
      // and it is only reached after every child lookup succeeded.
      return new FragmentDetailBinding((ConstraintLayout) rootView, barrier, btnFavorite, btnRedeem,
          contentTab, icCoin, layoutTitle, layoutUsePoint, binding_progress, scrollView, tabIndicator,
          tabIndicatorConditions, tabIndicatorDetails, toolbar, tvConditions, tvDetails, tvName,
          tvRangDate, tvTabConditions, tvTabDetails, tvUsePoints, viewPager);
    }
    // getResourceName returns the package:type/entry form, e.g. "com.pelleren.sunvending:id/tv_name",
    // so the message names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
