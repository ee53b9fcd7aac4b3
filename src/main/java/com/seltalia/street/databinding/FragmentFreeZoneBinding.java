/*
 * Gives typed access to the fragment_free_zone layout: one RecyclerView under a FrameLayout root,
 * plus a stored FreeZoneViewModel. The static inflate overloads create the views and the bind
 * overloads wrap existing ones. Every path ends in FragmentFreeZoneBindingImpl's constructor,
 * which maps the two slots, clears the root's layout tag and schedules a first binding pass that
 * sets nothing.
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
import androidx.recyclerview.widget.RecyclerView;

import com.seltalia.street.R;
import com.seltalia.street.main.vr.FreeZoneViewModel;

/**
 * Binding for the fragment_free_zone layout: one list that the fragment fills.
 */
public abstract class FragmentFreeZoneBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped views; the binding never sets its adapter or items.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Setting it requests no rebind, since the layout reads nothing from it.
   */
  @Bindable
  protected FreeZoneViewModel mViewModel;

  /**
   * The Impl passes 0 observed fields and the list already cast from bindings[1].
   */
  protected FragmentFreeZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public abstract void setViewModel(@Nullable FreeZoneViewModel viewModel);

  @Nullable
  public FreeZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFreeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeZoneBinding>inflateInternal(inflater, R.layout.fragment_free_zone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must attach the root view, and XML layout params on it are
    // not applied.
    return ViewDataBinding.<FragmentFreeZoneBinding>inflateInternal(inflater, R.layout.fragment_free_zone, null, false, component);
  }

  public static FragmentFreeZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_free_zone layout for this cast to hold.
    return (FragmentFreeZoneBinding)bind(component, view, R.layout.fragment_free_zone);
  }
}
