/*
 * Exposes a binding for R.layout.item_grid_vrmap_adapter whose only view is its FrameLayout root,
 * bg. Every inflate and bind overload goes through ViewDataBinding for that layout id. The library
 * returns ItemGridVrmapAdapterBindingImpl, which passes slot 0 as bg. Overloads that omit the
 * component supply DataBindingUtil's default one.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltalia.street.R;

/**
 * Binding for item_grid_vrmap_adapter, one cell of the two-column grid. The root is bg, whose
 * height and margins GridVrMapAdapter sets.
 */
public abstract class ItemGridVrmapAdapterBinding extends ViewDataBinding {
  /**
   * This is the same view as getRoot(), because the subclass maps no other ids and binds slot 0
   * here.
   */
  @NonNull
  public final FrameLayout bg;

  /**
   * With no bindable variables, the subclass passes 0 as the local field count.
   */
  protected ItemGridVrmapAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
  }

  @NonNull
  public static ItemGridVrmapAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridVrmapAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the root's layout attributes resolve against
    // that parent without the view being added to it.
    return ViewDataBinding.<ItemGridVrmapAdapterBinding>inflateInternal(inflater, R.layout.item_grid_vrmap_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridVrmapAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridVrmapAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout attributes are not turned into layout parameters.
    return ViewDataBinding.<ItemGridVrmapAdapterBinding>inflateInternal(inflater, R.layout.item_grid_vrmap_adapter, null, false, component);
  }

  /**
   * Delegates with the default component, so the root-view requirement of the cast below still
   * holds.
   */
  public static ItemGridVrmapAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridVrmapAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_grid_vrmap_adapter layout for this cast to hold.
    return (ItemGridVrmapAdapterBinding)bind(component, view, R.layout.item_grid_vrmap_adapter);
  }
}
