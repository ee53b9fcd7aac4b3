/*
 * Binds the download dialog layout: inflate creates the view tree from
 * R.layout.main_dialog_download_fragment, and bind resolves a progress bar and three text views
 * under its ConstraintLayout root into public final fields. Lookups run in a fixed order and the
 * first missing id aborts with a NullPointerException, so a returned binding always has every
 * field set.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltalia.street.R;

public final class MainDialogDownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvApkSize;

  @NonNull
  public final TextView tvDownloadSchedule;

  @NonNull
  public final TextView tvDownloadSize;

  private MainDialogDownloadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressBar, @NonNull TextView tvApkSize,
      @NonNull TextView tvDownloadSchedule, @NonNull TextView tvDownloadSize) {
    this.rootView = rootView;
    this.pbProgressBar = pbProgressBar;
    this.tvApkSize = tvApkSize;
    this.tvDownloadSchedule = tvDownloadSchedule;
    this.tvDownloadSize = tvDownloadSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching goes through addView so
    // the binding still wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.main_dialog_download_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogDownloadFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup and still holds the failing one on break, e.g. if
      // pb_progress_bar is found but tv_apk_size is not, the error names tv_apk_size.
      id = R.id.pb_progress_bar;
      ProgressBar pbProgressBar = rootView.findViewById(id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_apk_size;
      TextView tvApkSize = rootView.findViewById(id);
      if (tvApkSize == null) {
        break missingId;
      }

      id = R.id.tv_download_schedule;
      TextView tvDownloadSchedule = rootView.findViewById(id);
      if (tvDownloadSchedule == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView tvDownloadSize = rootView.findViewById(id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new MainDialogDownloadFragmentBinding((ConstraintLayout) rootView, pbProgressBar,
          tvApkSize, tvDownloadSchedule, tvDownloadSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
