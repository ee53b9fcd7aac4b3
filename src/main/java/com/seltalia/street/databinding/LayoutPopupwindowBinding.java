/*
 * Wraps the popup layout: inflate builds the view tree from R.layout.layout_popupwindow and hands
 * its root to bind, which looks up six child views by id and keeps them in final fields so callers
 * reach them without repeated lookups. A binding exists only when every required child was found;
 * otherwise bind throws before the constructor runs. getRoot returns the inflated RelativeLayout
 * for the caller to place on screen.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalia.street.R;

public final class LayoutPopupwindowBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view passed to bind; it is the same object that findViewById
   * searched for the children below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final ConstraintLayout lyConstrain;

  @NonNull
  public final LinearLayoutCompat lyPhone;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvRegist;

  private LayoutPopupwindowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChecked,
      @NonNull ImageView ivWeixin, @NonNull ConstraintLayout lyConstrain,
      @NonNull LinearLayoutCompat lyPhone, @NonNull TextView tvPrivate,
      @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.ivWeixin = ivWeixin;
    this.lyConstrain = lyConstrain;
    this.lyPhone = lyPhone;
    this.tvPrivate = tvPrivate;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML get no LayoutParams, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root, not the parent, which bind
    // needs; the parent still supplies LayoutParams, and addView attaches only when asked.
    View root = inflater.inflate(R.layout.layout_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so after a break id names the first child that was
      // not found.
      id = R.id.cb_checked;
      CheckBox cbChecked = rootView.findViewById(id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.ly_constrain;
      ConstraintLayout lyConstrain = rootView.findViewById(id);
      if (lyConstrain == null) {
        break missingId;
      }

      id = R.id.ly_phone;
      LinearLayoutCompat lyPhone = rootView.findViewById(id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = rootView.findViewById(id);
      if (tvRegist == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new LayoutPopupwindowBinding((RelativeLayout) rootView, cbChecked, ivWeixin,
          lyConstrain, lyPhone, tvPrivate, tvRegist);
    }
    // Turns the failing id into its full resource name, e.g. a missing tv_private after four
    // successful lookups gives "Missing required view with ID: <package>:id/tv_private".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
