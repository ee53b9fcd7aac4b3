/*
 * Wraps a layout whose root is a single ImageView with no child views, so bind has nothing to look
 * up and only casts the root.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalia.street.R;

public final class IncludeStartShowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IncludeStartShowBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStartShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStartShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_start_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStartShowBinding bind(@NonNull View rootView) {
    // The only check is for a null root; a root that is not an ImageView makes the cast below
    // throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeStartShowBinding((ImageView) rootView);
  }
}
