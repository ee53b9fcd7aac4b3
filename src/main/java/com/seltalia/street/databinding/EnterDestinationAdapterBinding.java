/*
 * Exposes the enter_destination_adapter layout as a typed object whose single public view is
 * listView. The inflate overloads build a new row and the bind overloads wrap one already
 * inflated, both through ViewDataBinding helpers keyed by R.layout.enter_destination_adapter.
 * EnterDestinationAdapterBindingImpl finds the views.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltalia.street.R;

/**
 * Binding for enter_destination_adapter: one row holding the nested destination list. It has no
 * variables; EnterDestinationAdapter fills listView itself.
 */
public abstract class EnterDestinationAdapterBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the mapped views, the one with id list_view. It is final, so it is the
   * same RecyclerView for the binding's whole life.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * The subclass finds and casts listView before calling this and passes 0 observed fields, since
   * the layout has no variables.
   */
  protected EnterDestinationAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static EnterDestinationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // RecyclerView adds item views itself, so a row built for it should be inflated with its
    // parent and attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterDestinationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EnterDestinationAdapterBinding>inflateInternal(inflater, R.layout.enter_destination_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static EnterDestinationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterDestinationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params written on the row's root element in XML are not applied.
    return ViewDataBinding.<EnterDestinationAdapterBinding>inflateInternal(inflater, R.layout.enter_destination_adapter, null, false, component);
  }

  public static EnterDestinationAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterDestinationAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated enter_destination_adapter layout for this cast to hold.
    return (EnterDestinationAdapterBinding)bind(component, view, R.layout.enter_destination_adapter);
  }
}
