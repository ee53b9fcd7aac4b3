package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltalia.street.R;
import com.seltalia.street.main.my.OpenvipViewModel;

/**
 * Typed access to the views of R.layout.activity_openvip and its OpenvipViewModel. The wiring lives in
 * ActivityOpenvipBindingImpl.
 */
public abstract class ActivityOpenvipBinding extends ViewDataBinding {
  /**
   * The container of the title bar; it takes the status-bar padding.
   */
  @NonNull
  public final LinearLayout viewBg;

  /**
   * Layout expressions can observe this field. Subclasses write it only through setViewModel.
   */
  @Bindable
  protected OpenvipViewModel mViewModel;

  protected ActivityOpenvipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable OpenvipViewModel viewModel);

  @Nullable
  public OpenvipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOpenvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenvipBinding>inflateInternal(inflater, R.layout.activity_openvip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenvipBinding>inflateInternal(inflater, R.layout.activity_openvip, null, false, component);
  }

  public static ActivityOpenvipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenvipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.activity_openvip, because the cast assumes that layout.
    return (ActivityOpenvipBinding)bind(component, view, R.layout.activity_openvip);
  }
}
