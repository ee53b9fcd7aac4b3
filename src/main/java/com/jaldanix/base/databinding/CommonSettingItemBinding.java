/*
 * Holds typed references to the views of the common_setting_item layout, looked up once and kept
 * for the binding's life. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds every required view by id and either builds the binding or throws, naming the first
 * absent id. Callers use the public final fields for the views and getRoot for the top-level
 * ConstraintLayout.
 */
package com.jaldanix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Use {@link CommonSettingItemBinding#inflate} to get an instance of this class.
 */
public final class CommonSettingItemBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the root to this type, so the layout root has
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputBox;

  @NonNull
  public final ImageView ivIcReturn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWrite;

  @NonNull
  public final View vDividing;

  private CommonSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputBox, @NonNull ImageView ivIcReturn, @NonNull ImageView ivImage,
      @NonNull TextView tvName, @NonNull TextView tvWrite, @NonNull View vDividing) {
    this.rootView = rootView;
    this.etInputBox = etInputBox;
    this.ivIcReturn = ivIcReturn;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvWrite = tvWrite;
    this.vDividing = vDividing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params. Attaching
    // happens separately, so the view passed to bind is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.common_setting_item, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSettingItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the missing view's id.
    // For example, if iv_image is absent, et_input_box and iv_ic_return are found, id is left as
    // R.id.iv_image, and the exception names that resource.
    missingId: {
      id = R.id.et_input_box;
      EditText etInputBox = rootView.findViewById(id);
      if (etInputBox == null) {
        break missingId;
      }

      id = R.id.iv_ic_return;
      ImageView ivIcReturn = rootView.findViewById(id);
      if (ivIcReturn == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = rootView.findViewById(id);
      if (tvWrite == null) {
        break missingId;
      }

      id = R.id.v_dividing;
      View vDividing = rootView.findViewById(id);
      if (vDividing == null) {
        break missingId;
      }

      return new CommonSettingItemBinding((ConstraintLayout) rootView, etInputBox, ivIcReturn,
          ivImage, tvName, tvWrite, vDividing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
