/*
 * Binds the update dialog layout: inflate builds R.layout.main_update_dialog and bind collects six
 * children of its ConstraintLayout root, among them a NestedScrollView and a SuperTextView from an
 * external library, into final fields. Each child is required; the first one not found ends bind
 * with a NullPointerException naming its resource, so a partly filled binding is never returned.
 * getRoot gives the ConstraintLayout for the caller to show.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.seltalia.street.R;

public final class MainUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView members are reachable through it, unlike stvDownloadNow,
   * which is typed as SuperTextView.
   */
  @NonNull
  public final TextView stvDownloadNext;

  @NonNull
  public final SuperTextView stvDownloadNow;

  @NonNull
  public final NestedScrollView svUpdateContainer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateContent;

  private MainUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stvDownloadNext, @NonNull SuperTextView stvDownloadNow,
      @NonNull NestedScrollView svUpdateContainer, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.stvDownloadNext = stvDownloadNext;
    this.stvDownloadNow = stvDownloadNow;
    this.svUpdateContainer = svUpdateContainer;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no LayoutParams from its XML layout_ attributes until
    // it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout root rather than the parent, which
    // bind needs; attachToParent is honored through addView instead.
    View root = inflater.inflate(R.layout.main_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUpdateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.stv_download_next;
      TextView stvDownloadNext = rootView.findViewById(id);
      if (stvDownloadNext == null) {
        break missingId;
      }

      id = R.id.stv_download_now;
      // findViewById is generic, so the result is cast to SuperTextView on assignment; a view of
      // another class under this id would throw ClassCastException here.
      SuperTextView stvDownloadNow = rootView.findViewById(id);
      if (stvDownloadNow == null) {
        break missingId;
      }

      id = R.id.sv_update_container;
      NestedScrollView svUpdateContainer = rootView.findViewById(id);
      if (svUpdateContainer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      return new MainUpdateDialogBinding((ConstraintLayout) rootView, stvDownloadNext,
          stvDownloadNow, svUpdateContainer, tvTip, tvTitle, tvUpdateContent);
    }
    // id still holds the last id tried, e.g. a missing tv_tip after three successful lookups gives
    // "Missing required view with ID: <package>:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
