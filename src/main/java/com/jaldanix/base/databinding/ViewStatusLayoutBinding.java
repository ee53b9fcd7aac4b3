/*
 * Binds the view_status_layout layout, which holds a loading section and an empty section with a
 * retry button, to typed fields. inflate creates the layout and passes its root to bind. bind
 * resolves eight child ids in order and either returns the binding or throws on the first one not
 * found. Callers reach each state's views through the public fields and the whole layout through
 * getRoot.
 */
package com.jaldanix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.jaldanix.base.R;

/**
 * This class contains references to views tagged in the layout XML file.
 * Views are bound once and then cached for the lifetime of this binding object.
 * Use {@link ViewStatusLayoutBinding#inflate} to get an instance of this class.
 */
public final class ViewStatusLayoutBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the status layout, exposed by getRoot; bind casts the supplied
   * root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadingContainer;

  @NonNull
  public final ImageView ivNoDataImg;

  /**
   * Looked up as a ConstraintLayout, so a view of another type at ll_empty_container makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llEmptyContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rtvLoadingBg;

  /**
   * A SuperTextView from the com.coorchice library; the layout must declare that type at stv_retry
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final SuperTextView stvRetry;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final TextView tvNoDataTip;

  private ViewStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadingContainer, @NonNull ImageView ivNoDataImg,
      @NonNull ConstraintLayout llEmptyContainer, @NonNull ProgressBar progress,
      @NonNull TextView rtvLoadingBg, @NonNull SuperTextView stvRetry,
      @NonNull TextView tvLoadingTip, @NonNull TextView tvNoDataTip) {
    this.rootView = rootView;
    this.clLoadingContainer = clLoadingContainer;
    this.ivNoDataImg = ivNoDataImg;
    this.llEmptyContainer = llEmptyContainer;
    this.progress = progress;
    this.rtvLoadingBg = rtvLoadingBg;
    this.stvRetry = stvRetry;
    this.tvLoadingTip = tvLoadingTip;
    this.tvNoDataTip = tvNoDataTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the status layout detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. The root stays the status layout itself, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.view_status_layout, parent, false);
    // A true flag calls addView on parent, so parent cannot be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Every lookup writes id first, so the break carries the failing id out of the block. For
    // example, if progress is missing, cl_loading_container, iv_no_data_img and ll_empty_container
    // resolve, and the message names R.id.progress.
    missingId: {
      id = R.id.cl_loading_container;
      ConstraintLayout clLoadingContainer = rootView.findViewById(id);
      if (clLoadingContainer == null) {
        break missingId;
      }

      id = R.id.iv_no_data_img;
      ImageView ivNoDataImg = rootView.findViewById(id);
      if (ivNoDataImg == null) {
        break missingId;
      }

      id = R.id.ll_empty_container;
      ConstraintLayout llEmptyContainer = rootView.findViewById(id);
      if (llEmptyContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rtv_loading_bg;
      TextView rtvLoadingBg = rootView.findViewById(id);
      if (rtvLoadingBg == null) {
        break missingId;
      }

      id = R.id.stv_retry;
      SuperTextView stvRetry = rootView.findViewById(id);
      if (stvRetry == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = rootView.findViewById(id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = rootView.findViewById(id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      return new ViewStatusLayoutBinding((ConstraintLayout) rootView, clLoadingContainer,
          ivNoDataImg, llEmptyContainer, progress, rtvLoadingBg, stvRetry, tvLoadingTip,
          tvNoDataTip);
    }
    // Converts the numeric id into its resource name for the message. Only reached after a break,
    // never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
