/*
 * Binds the views of the common_title_layout layout to typed fields, resolving them once when the
 * binding is created. inflate builds the view tree, and bind resolves the six child ids against
 * it. bind fails fast with a NullPointerException that names the first id it cannot find. Screens
 * use the public fields for the title, buttons and divider, and getRoot for the ConstraintLayout
 * that wraps them.
 */
package com.jaldanix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaldanix.base.R;

/**
 * This class contains references to views tagged in the layout XML file.
 * Views are bound once and then cached for the lifetime of this binding object.
 * Use {@link CommonTitleLayoutBinding#inflate} to get an instance of this class.
 */
public final class CommonTitleLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvExtraBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private CommonTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull TextView tvExtraBtn, @NonNull TextView tvRightBtn,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvExtraBtn = tvExtraBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the title bar is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root as the title layout
    // itself. Passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.common_title_layout, parent, false);
    // addView is called on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is updated before every findViewById, so after a break it holds the id that returned
    // null. For example, if tv_right_btn is missing, iv_back, iv_close and tv_extra_btn resolve
    // first, and the message names tv_right_btn's resource.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_extra_btn;
      TextView tvExtraBtn = rootView.findViewById(id);
      if (tvExtraBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new CommonTitleLayoutBinding((ConstraintLayout) rootView, ivBack, ivClose, tvExtraBtn,
          tvRightBtn, tvTitle, vLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the error reports a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
