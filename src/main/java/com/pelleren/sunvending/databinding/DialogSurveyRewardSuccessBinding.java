/*
 * Binds the dialog_survey_reward_success layout to an object holding its ConstraintLayout root and
 * eight named child views as non-null fields. The two inflate overloads and bind form one path:
 * inflation produces the view tree, bind looks up each child id beneath the root, and the private
 * constructor stores the results only when all eight are found.
 */
package com.pelleren.sunvending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelleren.sunvending.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogSurveyRewardSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnClose is an ImageButton and btnPositive a MaterialButton here, while the other dialog
   * bindings use different types for the same ids. Each binding class therefore only fits its own
   * layout.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * guideline is typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once every view is known to exist.
   */
  private DialogSurveyRewardSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnPositive, @NonNull View guideline,
      @NonNull ShapeableImageView img, @NonNull LinearLayout layoutButton,
      @NonNull ConstraintLayout layoutTitle, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.guideline = guideline;
    this.img = img;
    this.layoutButton = layoutButton;
    this.layoutTitle = layoutTitle;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurveyRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because attaching here would make inflate return the parent instead of
    // this layout's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_survey_reward_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurveyRewardSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the code after this block report the first missing view.
    // Views are checked in order from btn_close through tv_title.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views are found. The root must be a ConstraintLayout, or the
      // cast throws.
      return new DialogSurveyRewardSuccessBinding((ConstraintLayout) rootView, btnClose, btnPositive,
          guideline, img, layoutButton, layoutTitle, tvName, tvTitle);
    }
    // Turns the numeric id into its resource name so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
