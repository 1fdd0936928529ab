/*
 * Gives typed access to the child views of the view_holder_mission_earn_item layout, so callers
 * read fields instead of repeating ID lookups. The inflate overloads build the view tree from the
 * layout and pass its root to bind. bind looks up each required child by ID in a fixed order and
 * stops at the first one it cannot find. The root must be a ConstraintLayout: getRoot returns it,
 * and linkMissionEarn refers to the same object. Every field is final and set only through the
 * private constructor, which only bind calls, so a built instance never changes.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewHolderMissionEarnItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object as
   * linkMissionEarn.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView imgDay1;

  @NonNull
  public final ImageView imgDay2;

  @NonNull
  public final ImageView imgDay3;

  @NonNull
  public final ImageView imgDay4;

  @NonNull
  public final ImageView imgDay5;

  @NonNull
  public final ImageView imgMissionEarnSuccess;

  /**
   * The four line views are held as plain View, so only View-level operations are available on
   * them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Not a separate child: bind fills this by casting the root, so it and rootView are one view.
   */
  @NonNull
  public final ConstraintLayout linkMissionEarn;

  @NonNull
  public final ConstraintLayout lnDay1;

  @NonNull
  public final ConstraintLayout lnDay2;

  @NonNull
  public final ConstraintLayout lnDay3;

  @NonNull
  public final ConstraintLayout lnDay4;

  @NonNull
  public final ConstraintLayout lnDay5;

  @NonNull
  public final ConstraintLayout lnRound;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRound;

  /**
   * Reached only from bind, after every lookup has returned non-null, so none of the fields below
   * is ever null.
   */
  private ViewHolderMissionEarnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView img, @NonNull ImageView imgDay1, @NonNull ImageView imgDay2,
      @NonNull ImageView imgDay3, @NonNull ImageView imgDay4, @NonNull ImageView imgDay5,
      @NonNull ImageView imgMissionEarnSuccess, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull ConstraintLayout linkMissionEarn,
      @NonNull ConstraintLayout lnDay1, @NonNull ConstraintLayout lnDay2,
      @NonNull ConstraintLayout lnDay3, @NonNull ConstraintLayout lnDay4,
      @NonNull ConstraintLayout lnDay5, @NonNull ConstraintLayout lnRound, @NonNull TextView tvDay1,
      @NonNull TextView tvDay2, @NonNull TextView tvDay3, @NonNull TextView tvDay4,
      @NonNull TextView tvDay5, @NonNull TextView tvPoint, @NonNull TextView tvRound) {
    this.rootView = rootView;
    this.img = img;
    this.imgDay1 = imgDay1;
    this.imgDay2 = imgDay2;
    this.imgDay3 = imgDay3;
    this.imgDay4 = imgDay4;
    this.imgDay5 = imgDay5;
    this.imgMissionEarnSuccess = imgMissionEarnSuccess;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.linkMissionEarn = linkMissionEarn;
    this.lnDay1 = lnDay1;
    this.lnDay2 = lnDay2;
    this.lnDay3 = lnDay3;
    this.lnDay4 = lnDay4;
    this.lnDay5 = lnDay5;
    this.lnRound = lnRound;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvPoint = tvPoint;
    this.tvRound = tvRound;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
   * layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static ViewHolderMissionEarnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; null with true reaches parent.addView
   * and throws NullPointerException.
   */
  @NonNull
  public static ViewHolderMissionEarnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the item root rather than the
    // parent, while parent still supplies LayoutParams; passing true would make bind search the
    // parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_holder_mission_earn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a ConstraintLayout or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ViewHolderMissionEarnItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A break jumps past the return to the exception code after the block; the success path
    // returns from inside it.
    missingId: {
      id = R.id.img;
      // findChildViewById returns null when nothing below rootView has the ID; its generic result
      // is cast to the declared type here, so a view of another class with this ID throws
      // ClassCastException.
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_day1;
      ImageView imgDay1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay1 == null) {
        break missingId;
      }

      id = R.id.img_day2;
      ImageView imgDay2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay2 == null) {
        break missingId;
      }

      id = R.id.img_day3;
      ImageView imgDay3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay3 == null) {
        break missingId;
      }

      id = R.id.img_day4;
      ImageView imgDay4 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay4 == null) {
        break missingId;
      }

      id = R.id.img_day5;
      ImageView imgDay5 = ViewBindings.findChildViewById(rootView, id);
      if (imgDay5 == null) {
        break missingId;
      }

      id = R.id.img_mission_earn_success;
      ImageView imgMissionEarnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgMissionEarnSuccess == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is used, and the cast throws
      // ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout linkMissionEarn = (ConstraintLayout) rootView;

      id = R.id.ln_day1;
      ConstraintLayout lnDay1 = ViewBindings.findChildViewById(rootView, id);
      if (lnDay1 == null) {
        break missingId;
      }

      id = R.id.ln_day2;
      ConstraintLayout lnDay2 = ViewBindings.findChildViewById(rootView, id);
      if (lnDay2 == null) {
        break missingId;
      }

      id = R.id.ln_day3;
      ConstraintLayout lnDay3 = ViewBindings.findChildViewById(rootView, id);
      if (lnDay3 == null) {
        break missingId;
      }

      id = R.id.ln_day4;
      ConstraintLayout lnDay4 = ViewBindings.findChildViewById(rootView, id);
      if (lnDay4 == null) {
        break missingId;
      }

      id = R.id.ln_day5;
      ConstraintLayout lnDay5 = ViewBindings.findChildViewById(rootView, id);
      if (lnDay5 == null) {
        break missingId;
      }

      id = R.id.ln_round;
      ConstraintLayout lnRound = ViewBindings.findChildViewById(rootView, id);
      if (lnRound == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tv_day3;
      TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tv_day4;
      TextView tvDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tv_day5;
      TextView tvDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      // The root is cast again, so the first two constructor arguments and linkMissionEarn are all
      // the same object.
      return new ViewHolderMissionEarnItemBinding((ConstraintLayout) rootView, img, imgDay1, imgDay2,
          imgDay3, imgDay4, imgDay5, imgMissionEarnSuccess, line1, line2, line3, line4,
          linkMissionEarn, lnDay1, lnDay2, lnDay3, lnDay4, lnDay5, lnRound, tvDay1, tvDay2, tvDay3,
          tvDay4, tvDay5, tvPoint, tvRound);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message; for
    // example, if tv_point is absent, every lookup up to tv_day5 passes and id is still
    // R.id.tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because the block is left at the first null even
    // when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
