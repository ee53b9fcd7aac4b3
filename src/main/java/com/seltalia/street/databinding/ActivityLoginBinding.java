/*
 * Gives code typed handles on the login layout's button and two text views, plus a slot for its
 * LoginViewModel. Callers get an instance through the static inflate or bind methods. Each of
 * these ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_login, directly or after adding DataBindingUtil's default component.
 * ActivityLoginBindingImpl finds the views and passes them to the protected constructor.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltalia.street.R;
import com.seltalia.street.login.LoginViewModel;

/**
 * Typed access to the views of R.layout.activity_login and its LoginViewModel. The wiring lives in
 * ActivityLoginBindingImpl.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendSms;

  /**
   * Layout expressions can observe this field. Subclasses write it only through setViewModel.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Receives views the subclass has already found. The field count goes straight to
   * ViewDataBinding, and ActivityLoginBindingImpl passes 0 because the layout observes no fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView tvName, TextView tvSendSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.tvName = tvName;
    this.tvSendSms = tvSendSms;
  }

  /**
   * The shown implementation assigns mViewModel and nothing else, so a later getViewModel returns
   * exactly what was passed, including null.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns null until setViewModel has run, since the field has no initializer.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Goes through the default-component overload, which inflates with no parent and attachToRoot
   * false. The caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.activity_login, because the cast assumes that layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
