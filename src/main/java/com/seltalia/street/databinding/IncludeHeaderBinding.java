/*
 * Binds the include_header layout, whose root must be a ConstraintLayout, to typed references for
 * a divider view, two icons and a title. Both inflate methods inflate the layout and pass its root
 * to bind. bind looks up each child by id and fails on the first one that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.seltalia.street.R;

public final class IncludeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerLine;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvTitle;

  private IncludeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View headerLine,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRightIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.headerLine = headerLine;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout parameters from it, while attaching is
    // left to the next step so it happens only when requested. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.include_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found, so the code after the block can report it.
    missingId: {
      id = R.id.header_line;
      View headerLine = rootView.findViewById(id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new IncludeHeaderBinding((ConstraintLayout) rootView, headerLine, ivLeftIcon,
          ivRightIcon, tvTitle);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing title is
    // reported by the name of R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
