/*
 * Binds the view_holder_select_item layout, whose ConstraintLayout root contains a single tvName
 * text view. inflate creates the row and calls bind. bind casts the root, looks up tv_name, and
 * throws a NullPointerException naming tv_name if it is absent.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;

public final class ViewHolderSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind assigns it by cast, not by ID lookup.
   */
  @NonNull
  public final ConstraintLayout layoutSelectItem;

  @NonNull
  public final TextView tvName;

  private ViewHolderSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSelectItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutSelectItem = layoutSelectItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the row's root; addView attaches it
    // only when requested.
    View root = inflater.inflate(R.layout.view_holder_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSelectItemBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root of the wrong type fails with
    // ClassCastException even if tv_name exists.
    ConstraintLayout layoutSelectItem = (ConstraintLayout) rootView;

    int id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    // With one child there is no labeled block; the single null check builds the error message
    // inline.
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewHolderSelectItemBinding((ConstraintLayout) rootView, layoutSelectItem, tvName);
  }
}
