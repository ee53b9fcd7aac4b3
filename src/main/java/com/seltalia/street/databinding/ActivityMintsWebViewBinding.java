/*
 * Holds typed references to the web-view screen's CommonTitleBar and WebView, plus a
 * MintsWebViewModel slot, for R.layout.activity_mints_web_view. Every inflate and bind overload
 * ends in ViewDataBinding; the non-deprecated ones first add DataBindingUtil's default component.
 * ActivityMintsWebViewBindingImpl finds both views and hands them to the protected constructor.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldanix.base.ui.widget.CommonTitleBar;
import com.seltalia.street.R;
import com.seltalia.street.webview.MintsWebViewModel;

/**
 * Binding for the activity_mints_web_view layout: a title bar above a WebView.
 */
public abstract class ActivityMintsWebViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar ctbTitle;

  @NonNull
  public final WebView webview;

  @Bindable
  protected MintsWebViewModel mViewModel;

  /**
   * Takes the views by position from the subclass, which casts slot 1 to the title bar and slot 2
   * to the WebView. The order of its id table must therefore match these parameters.
   */
  protected ActivityMintsWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar ctbTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.webview = webview;
  }

  /**
   * Implemented by ActivityMintsWebViewBindingImpl, whose setVariable also calls it when given
   * BR.viewModel.
   */
  public abstract void setViewModel(@Nullable MintsWebViewModel viewModel);

  @Nullable
  public MintsWebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMintsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload, which passes the
    // caller's parent and attach flag unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMintsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMintsWebViewBinding>inflateInternal(inflater, R.layout.activity_mints_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMintsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMintsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMintsWebViewBinding>inflateInternal(inflater, R.layout.activity_mints_web_view, null, false, component);
  }

  public static ActivityMintsWebViewBinding bind(@NonNull View view) {
    // Returns the cast result of the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMintsWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_mints_web_view layout for this cast to hold.
    return (ActivityMintsWebViewBinding)bind(component, view, R.layout.activity_mints_web_view);
  }
}
