/*
 * Declares the binding type for the item_enter_destination_adapter layout: a ConstraintLayout
 * background, three images and two text views, plus a bindable variable typed as
 * ItemEnterDestinationAdapter. Subclasses decide how setViewModel applies that variable. The
 * static methods either inflate the layout through ViewDataBinding.inflateInternal or attach to an
 * existing view with bind, and use DataBindingUtil's default component when none is given.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltalia.street.R;
import com.seltalia.street.adapter.ItemEnterDestinationAdapter;

public abstract class ItemEnterDestinationAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberPeople;

  /**
   * Holds whatever a setViewModel implementation stores; getViewModel returns it, and it stays
   * null until one is set.
   */
  @Bindable
  protected ItemEnterDestinationAdapter mViewModel;

  /**
   * The views arrive already resolved from the layout; the constructor stores them after
   * ViewDataBinding is set up with the local field count.
   */
  protected ItemEnterDestinationAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bg, ImageView image1, ImageView image2,
      ImageView image3, TextView tvName, TextView tvNumberPeople) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.tvName = tvName;
    this.tvNumberPeople = tvNumberPeople;
  }

  /**
   * Subclasses decide whether setting this value also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ItemEnterDestinationAdapter viewModel);

  @Nullable
  public ItemEnterDestinationAdapter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEnterDestinationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnterDestinationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the list's parent with attachToRoot false lets the item root take layout parameters
    // from that parent without being added to it.
    return ViewDataBinding.<ItemEnterDestinationAdapterBinding>inflateInternal(inflater, R.layout.item_enter_destination_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEnterDestinationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnterDestinationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no parent layout parameters and is returned detached.
    return ViewDataBinding.<ItemEnterDestinationAdapterBinding>inflateInternal(inflater, R.layout.item_enter_destination_adapter, null, false, component);
  }

  public static ItemEnterDestinationAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnterDestinationAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type, and the view is
    // expected to be the root of that layout.
    return (ItemEnterDestinationAdapterBinding)bind(component, view, R.layout.item_enter_destination_adapter);
  }
}
