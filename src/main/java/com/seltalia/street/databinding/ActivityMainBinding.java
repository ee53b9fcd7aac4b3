/*
 * Exposes the main screen's bottom navigation bar and ViewPager2 page container as typed fields,
 * together with a MainViewModel slot. Instances come from the static inflate and bind methods.
 * Each resolves R.layout.activity_main through ViewDataBinding, either directly or after supplying
 * DataBindingUtil's default component. ActivityMainBindingImpl supplies the two views to the
 * protected constructor, which stores them once.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.seltalia.street.R;
import com.seltalia.street.main.MainViewModel;

/**
 * Binding for the activity_main layout: the page container and the bottom navigation bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx mainBottom;

  @NonNull
  public final ViewPager2 mainViewpager;

  @Bindable
  protected MainViewModel mViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx mainBottom, ViewPager2 mainViewpager) {
    // The views are assigned after super returns and are final, so they stay fixed for the
    // binding's lifetime. ActivityMainBindingImpl passes a local field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBottom = mainBottom;
    this.mainViewpager = mainViewpager;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Returns whatever setViewModel last stored. ActivityMainBindingImpl's setViewModel only
    // assigns the field, so changing the model queues no rebind.
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned binding's root is left detached for
    // the caller to place.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main layout for this cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
