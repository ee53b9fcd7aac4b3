/*
 * Gives typed handles to the home screen's views and carries the HomeViewModel that drives the
 * sliding panel's list. Setting the model, through setViewModel or setVariable, marks the binding
 * dirty and asks for a rebind. The pass in FragmentHomeBindingImpl then reads the model's address
 * list and item binding, observes that list as local field 0, and hands both to a
 * binding-collection adapter on the private list. Later changes to the observed list mark it dirty
 * again, so the panel follows the list without further calls.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.coorchice.library.SuperTextView;
import com.seltalia.street.R;
import com.seltalia.street.main.home.HomeViewModel;
import com.seltalia.street.widget.ScrollLayout;

/**
 * Binding for the fragment_home layout: the map, its buttons and the sliding panel. The panel's
 * list (slot 1, private) shows viewModel.addressList through viewModel.addressItemBinding.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageView imageIn;

  @NonNull
  public final ImageView imageLocationIcon;

  @NonNull
  public final ImageView imageMapHistory;

  @NonNull
  public final ImageView imageOut;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ScrollLayout scrollLayout;

  @NonNull
  public final SuperTextView stbBgSearch;

  /**
   * Read at the start of each pass in FragmentHomeBindingImpl. A null model makes that pass set
   * the list adapter with no items and no item binding.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Views arrive in field order, not slot order: the Impl casts bindings[2] to bmapView,
   * bindings[6] to imageIn, bindings[8] to imageLocationIcon and so on. _localFieldCount is 1, for
   * the observed address list.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bmapView, ImageView imageIn, ImageView imageLocationIcon, ImageView imageMapHistory,
      ImageView imageOut, ImageView ivClick, ScrollLayout scrollLayout, SuperTextView stbBgSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmapView = bmapView;
    this.imageIn = imageIn;
    this.imageLocationIcon = imageLocationIcon;
    this.imageMapHistory = imageMapHistory;
    this.imageOut = imageOut;
    this.ivClick = ivClick;
    this.scrollLayout = scrollLayout;
    this.stbBgSearch = stbBgSearch;
  }

  /**
   * The Impl sets dirty bit 0x2, notifies BR.viewModel and requests a rebind, so a new model's
   * list and item binding reach the panel on the next pass.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Every path ends in the Impl's constructor, which calls invalidateAll. A model set before that
   * scheduled pass runs is bound in it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home layout for this cast to hold.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
