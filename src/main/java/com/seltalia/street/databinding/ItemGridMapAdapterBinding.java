/*
 * Holds typed references to the three views of R.layout.item_grid_map_adapter: a LinearLayout
 * root, an ImageView and a TextView. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind for that single layout id. The library hands back the generated
 * ItemGridMapAdapterBindingImpl, whose constructor fills the final fields. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones that take it
 * explicitly.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltalia.street.R;

/**
 * Binding for item_grid_map_adapter, one cell of the two-column grid. The root is bg, so its
 * layout parameters are the list's margin parameters that GridMapAdapter sets.
 */
public abstract class ItemGridMapAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow alphabetical field order, and the subclass passes slot 0 as bg, slot 1 as
   * image and slot 2 as tvName.
   */
  protected ItemGridMapAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bg, ImageView image, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.image = image;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemGridMapAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridMapAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters to the inflated view, and the
    // view is not added to it.
    return ViewDataBinding.<ItemGridMapAdapterBinding>inflateInternal(inflater, R.layout.item_grid_map_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridMapAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridMapAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters until it is added to one.
    return ViewDataBinding.<ItemGridMapAdapterBinding>inflateInternal(inflater, R.layout.item_grid_map_adapter, null, false, component);
  }

  public static ItemGridMapAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridMapAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_grid_map_adapter layout for this cast to hold.
    return (ItemGridMapAdapterBinding)bind(component, view, R.layout.item_grid_map_adapter);
  }
}
