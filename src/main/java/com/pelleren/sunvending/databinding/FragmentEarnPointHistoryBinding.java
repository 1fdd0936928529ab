/*
 * Binds the fragment_earn_point_history layout to a ConstraintLayout root and seven fields, two of
 * them nested bindings: layoutNoData wraps its included view with LayoutNoDataBinding and
 * loadingView wraps its own with ViewPageLoadingBinding. The inflate overloads create the layout
 * and pass its root to bind, which checks ids in a fixed order and throws naming the first one it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class FragmentEarnPointHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included view with id layout_no_data; the inner views of that layout
   * are reached through it.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final ViewPageLoadingBinding loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  /**
   * Private; bind is the only caller, so every argument has already passed its null check.
   */
  private FragmentEarnPointHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataBinding layoutNoData, @NonNull LinearLayout llMonth,
      @NonNull LinearLayout llYear, @NonNull ViewPageLoadingBinding loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMonth, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.llMonth = llMonth;
    this.llYear = llYear;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarnPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarnPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent lends layout params only; addView below attaches when
    // asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_earn_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarnPointHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup jumps to the code after this block with id holding that lookup's id; each
    // later lookup runs only if every earlier one succeeded.
    missingId: {
      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Wrapped straight after its null check, so LayoutNoDataBinding.bind never receives null;
      // any failure inside it is raised there, before ll_month is checked.
      LayoutNoDataBinding binding_layoutNoData = LayoutNoDataBinding.bind(layoutNoData);

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ViewPageLoadingBinding binding_loadingView = ViewPageLoadingBinding.bind(loadingView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is some other type.
      return new FragmentEarnPointHistoryBinding((ConstraintLayout) rootView, binding_layoutNoData,
          llMonth, llYear, binding_loadingView, recyclerView, tvMonth, tvYear);
    }
    // Example: bound to a tree missing both ll_year and tv_month, the ll_year check breaks first,
    // so the message names ll_year only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
