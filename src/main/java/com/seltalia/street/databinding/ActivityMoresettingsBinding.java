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
import com.seltalia.street.main.my.MoresettingsViewModel;

/**
 * Typed access to the views of R.layout.activity_moresettings and its MoresettingsViewModel. The wiring lives in
 * ActivityMoresettingsBindingImpl.
 */
public abstract class ActivityMoresettingsBinding extends ViewDataBinding {
  /**
   * The container of the title bar; it takes the status-bar padding.
   */
  @NonNull
  public final LinearLayout elView;

  /**
   * Layout expressions can observe this field. Subclasses write it only through setViewModel.
   */
  @Bindable
  protected MoresettingsViewModel mViewModel;

  protected ActivityMoresettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout elView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elView = elView;
  }

  public abstract void setViewModel(@Nullable MoresettingsViewModel viewModel);

  @Nullable
  public MoresettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMoresettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoresettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoresettingsBinding>inflateInternal(inflater, R.layout.activity_moresettings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoresettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoresettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoresettingsBinding>inflateInternal(inflater, R.layout.activity_moresettings, null, false, component);
  }

  public static ActivityMoresettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoresettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.activity_moresettings, because the cast assumes that layout.
    return (ActivityMoresettingsBinding)bind(component, view, R.layout.activity_moresettings);
  }
}
