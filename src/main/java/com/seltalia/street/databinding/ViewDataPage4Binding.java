/*
 * Wraps R.layout.view_data_page4 through its RelativeLayout root only; bind looks up no children,
 * just rejects null and casts, and getRoot returns the root for display.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltalia.street.R;

public final class ViewDataPage4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewDataPage4Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataPage4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataPage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call yields the layout root instead of the parent; the parent only
    // supplies LayoutParams, and addView attaches on request.
    View root = inflater.inflate(R.layout.view_data_page4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataPage4Binding bind(@NonNull View rootView) {
    // Null fails early with message "rootView"; the cast that follows would accept null silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDataPage4Binding((RelativeLayout) rootView);
  }
}
