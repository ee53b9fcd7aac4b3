/*
 * Binds the include_privilege_show layout, whose root must be a ConstraintLayout, to typed
 * references for its 24 children. These are five guidelines, two decorative images, eight numbered
 * images, eight numbered texts and a theme name. inflate builds the view tree and hands its root
 * to bind, which resolves every child by id in a fixed order and builds the binding only when all
 * are found. FragmentMyBindingImpl calls bind on its slot-3 view whenever that slot is filled, so
 * a missing child here also stops that fragment binding from being built.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.seltalia.street.R;

public final class IncludePrivilegeShowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines 4 to 8 are held like any other child, and bind requires each of them to exist.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivDecorate1;

  @NonNull
  public final ImageView ivDecorate2;

  /**
   * ivMe1 to ivMe8 are numbered fields with no array behind them, so code that reaches a given
   * position must name its field directly.
   */
  @NonNull
  public final ImageView ivMe1;

  @NonNull
  public final ImageView ivMe2;

  @NonNull
  public final ImageView ivMe3;

  @NonNull
  public final ImageView ivMe4;

  @NonNull
  public final ImageView ivMe5;

  @NonNull
  public final ImageView ivMe6;

  @NonNull
  public final ImageView ivMe7;

  @NonNull
  public final ImageView ivMe8;

  /**
   * tvMe1 to tvMe8 follow the same numbering as the images, each checked by bind before any
   * binding is created.
   */
  @NonNull
  public final TextView tvMe1;

  @NonNull
  public final TextView tvMe2;

  @NonNull
  public final TextView tvMe3;

  @NonNull
  public final TextView tvMe4;

  @NonNull
  public final TextView tvMe5;

  @NonNull
  public final TextView tvMe6;

  @NonNull
  public final TextView tvMe7;

  @NonNull
  public final TextView tvMe8;

  @NonNull
  public final TextView tvThemeName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private IncludePrivilegeShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull ImageView ivDecorate1,
      @NonNull ImageView ivDecorate2, @NonNull ImageView ivMe1, @NonNull ImageView ivMe2,
      @NonNull ImageView ivMe3, @NonNull ImageView ivMe4, @NonNull ImageView ivMe5,
      @NonNull ImageView ivMe6, @NonNull ImageView ivMe7, @NonNull ImageView ivMe8,
      @NonNull TextView tvMe1, @NonNull TextView tvMe2, @NonNull TextView tvMe3,
      @NonNull TextView tvMe4, @NonNull TextView tvMe5, @NonNull TextView tvMe6,
      @NonNull TextView tvMe7, @NonNull TextView tvMe8, @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivDecorate1 = ivDecorate1;
    this.ivDecorate2 = ivDecorate2;
    this.ivMe1 = ivMe1;
    this.ivMe2 = ivMe2;
    this.ivMe3 = ivMe3;
    this.ivMe4 = ivMe4;
    this.ivMe5 = ivMe5;
    this.ivMe6 = ivMe6;
    this.ivMe7 = ivMe7;
    this.ivMe8 = ivMe8;
    this.tvMe1 = tvMe1;
    this.tvMe2 = tvMe2;
    this.tvMe3 = tvMe3;
    this.tvMe4 = tvMe4;
    this.tvMe5 = tvMe5;
    this.tvMe6 = tvMe6;
    this.tvMe7 = tvMe7;
    this.tvMe8 = tvMe8;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, narrowing the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static IncludePrivilegeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePrivilegeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the root is added to it only when attachToParent
    // is true; a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.include_privilege_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePrivilegeShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: guidelines, decorative images, the eight images, the eight
    // texts, then the theme name. The first absent view in that order is the one reported; for
    // example, if iv_me3 and tv_me1 are both missing, the message names iv_me3.
    missingId: {
      // findViewById searches the root and its descendants and returns the first match, so a view
      // with this id anywhere in that tree satisfies the check.
      id = R.id.guideline4;
      // Assigning the result casts the found view, so a view of another type carrying this id
      // throws ClassCastException.
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.iv_decorate1;
      ImageView ivDecorate1 = rootView.findViewById(id);
      if (ivDecorate1 == null) {
        break missingId;
      }

      id = R.id.iv_decorate2;
      ImageView ivDecorate2 = rootView.findViewById(id);
      if (ivDecorate2 == null) {
        break missingId;
      }

      id = R.id.iv_me1;
      ImageView ivMe1 = rootView.findViewById(id);
      if (ivMe1 == null) {
        break missingId;
      }

      id = R.id.iv_me2;
      ImageView ivMe2 = rootView.findViewById(id);
      if (ivMe2 == null) {
        break missingId;
      }

      id = R.id.iv_me3;
      ImageView ivMe3 = rootView.findViewById(id);
      if (ivMe3 == null) {
        break missingId;
      }

      id = R.id.iv_me4;
      ImageView ivMe4 = rootView.findViewById(id);
      if (ivMe4 == null) {
        break missingId;
      }

      id = R.id.iv_me5;
      ImageView ivMe5 = rootView.findViewById(id);
      if (ivMe5 == null) {
        break missingId;
      }

      id = R.id.iv_me6;
      ImageView ivMe6 = rootView.findViewById(id);
      if (ivMe6 == null) {
        break missingId;
      }

      id = R.id.iv_me7;
      ImageView ivMe7 = rootView.findViewById(id);
      if (ivMe7 == null) {
        break missingId;
      }

      id = R.id.iv_me8;
      ImageView ivMe8 = rootView.findViewById(id);
      if (ivMe8 == null) {
        break missingId;
      }

      id = R.id.tv_me1;
      TextView tvMe1 = rootView.findViewById(id);
      if (tvMe1 == null) {
        break missingId;
      }

      id = R.id.tv_me2;
      TextView tvMe2 = rootView.findViewById(id);
      if (tvMe2 == null) {
        break missingId;
      }

      id = R.id.tv_me3;
      TextView tvMe3 = rootView.findViewById(id);
      if (tvMe3 == null) {
        break missingId;
      }

      id = R.id.tv_me4;
      TextView tvMe4 = rootView.findViewById(id);
      if (tvMe4 == null) {
        break missingId;
      }

      id = R.id.tv_me5;
      TextView tvMe5 = rootView.findViewById(id);
      if (tvMe5 == null) {
        break missingId;
      }

      id = R.id.tv_me6;
      TextView tvMe6 = rootView.findViewById(id);
      if (tvMe6 == null) {
        break missingId;
      }

      id = R.id.tv_me7;
      TextView tvMe7 = rootView.findViewById(id);
      if (tvMe7 == null) {
        break missingId;
      }

      id = R.id.tv_me8;
      TextView tvMe8 = rootView.findViewById(id);
      if (tvMe8 == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = rootView.findViewById(id);
      if (tvThemeName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check, so a root of another type throws
      // ClassCastException only after all 24 children have been found.
      return new IncludePrivilegeShowBinding((ConstraintLayout) rootView, guideline4, guideline5,
          guideline6, guideline7, guideline8, ivDecorate1, ivDecorate2, ivMe1, ivMe2, ivMe3, ivMe4,
          ivMe5, ivMe6, ivMe7, ivMe8, tvMe1, tvMe2, tvMe3, tvMe4, tvMe5, tvMe6, tvMe7, tvMe8,
          tvThemeName);
    }
    // id still holds the id of the lookup that failed, so its resource name identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
