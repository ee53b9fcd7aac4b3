/*
 * Wraps the customactivityoncrash_default_error_activity layout, which is an image plus "more
 * info" and "restart" buttons under a RelativeLayout root. inflate builds the view tree and passes
 * its root to bind. bind finds each child by ID and stores it in a final field, or throws an
 * exception naming the first child that is absent. Callers then reach the views through those
 * fields and through getRoot.
 */
package me.goldze.mvvmhabit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.goldze.mvvmhabit.R;

public final class CustomactivityoncrashDefaultErrorActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customactivityoncrashErrorActivityImage;

  @NonNull
  public final Button customactivityoncrashErrorActivityMoreInfoButton;

  @NonNull
  public final Button customactivityoncrashErrorActivityRestartButton;

  /**
   * Only bind calls this, and only after every view lookup has succeeded, so none of the fields is
   * ever null.
   */
  private CustomactivityoncrashDefaultErrorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customactivityoncrashErrorActivityImage,
      @NonNull Button customactivityoncrashErrorActivityMoreInfoButton,
      @NonNull Button customactivityoncrashErrorActivityRestartButton) {
    this.rootView = rootView;
    this.customactivityoncrashErrorActivityImage = customactivityoncrashErrorActivityImage;
    this.customactivityoncrashErrorActivityMoreInfoButton = customactivityoncrashErrorActivityMoreInfoButton;
    this.customactivityoncrashErrorActivityRestartButton = customactivityoncrashErrorActivityRestartButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomactivityoncrashDefaultErrorActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomactivityoncrashDefaultErrorActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which is the view bind must
    // receive; attaching happens separately below.
    View root = inflater.inflate(R.layout.customactivityoncrash_default_error_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomactivityoncrashDefaultErrorActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.customactivityoncrash_error_activity_image;
      ImageView customactivityoncrashErrorActivityImage = rootView.findViewById(id);
      if (customactivityoncrashErrorActivityImage == null) {
        break missingId;
      }

      id = R.id.customactivityoncrash_error_activity_more_info_button;
      Button customactivityoncrashErrorActivityMoreInfoButton = rootView.findViewById(id);
      if (customactivityoncrashErrorActivityMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.customactivityoncrash_error_activity_restart_button;
      Button customactivityoncrashErrorActivityRestartButton = rootView.findViewById(id);
      if (customactivityoncrashErrorActivityRestartButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // instead.
      return new CustomactivityoncrashDefaultErrorActivityBinding((RelativeLayout) rootView,
          customactivityoncrashErrorActivityImage, customactivityoncrashErrorActivityMoreInfoButton,
          customactivityoncrashErrorActivityRestartButton);
    }
    // Turns the numeric ID into its resource name for a readable message; for example, if only the
    // restart button is absent, id holds R.id.customactivityoncrash_error_activity_restart_button
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
