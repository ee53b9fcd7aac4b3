/*
 * Binds the dialog_choose layout, a LinearLayout with title, content, cancel and confirm parts, to
 * typed fields. inflate creates the view tree and forwards its root to bind. bind looks up all six
 * child views and either builds the binding or throws, naming the first missing id. The fields are
 * final and filled once, so a binding always refers to the same view instances.
 */
package com.jaldanix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldanix.base.R;

/**
 * This class contains references to views tagged in the layout XML file.
 * Views are bound once and then cached for the lifetime of this binding object.
 * Use {@link DialogChooseBinding#inflate} to get an instance of this class.
 */
public final class DialogChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the bound view, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final View lineSeparateBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTitle,
      @NonNull View lineSeparateBtn, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lineSeparateBtn = lineSeparateBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog content is created detached, which fits a view that will
    // later be handed to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, is what bind receives. The parent,
    // when given, only provides layout params until addView below.
    View root = inflater.inflate(R.layout.dialog_choose, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // A break skips the constructor and falls through to the throw, with id still holding the
    // lookup that failed. If tv_confirm is missing, layout_title, line_separate_btn and tv_cancel
    // are found, and the error names tv_confirm.
    missingId: {
      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line_separate_btn;
      View lineSeparateBtn = rootView.findViewById(id);
      if (lineSeparateBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires the bound root to be a
      // LinearLayout.
      return new DialogChooseBinding((LinearLayout) rootView, layoutTitle, lineSeparateBtn,
          tvCancel, tvConfirm, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
