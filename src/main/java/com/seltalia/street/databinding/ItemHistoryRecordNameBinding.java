/*
 * Abstract data-binding holder for the item_history_record_name layout. It keeps the
 * HistoryRecordItemVHM shown by the row and offers static factories that either inflate the layout
 * or attach to a view that already exists. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand the
 * layout id to ViewDataBinding. A concrete subclass such as ItemHistoryRecordNameBindingImpl
 * implements setVhm and performs the binding.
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

import com.seltalia.street.R;
import com.seltalia.street.adapter.HistoryRecordItemVHM;

public abstract class ItemHistoryRecordNameBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setVhm and null until a model is set; getVhm returns this same
   * reference.
   */
  @Bindable
  protected HistoryRecordItemVHM mVhm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * subclass shown passes 0.
   */
  protected ItemHistoryRecordNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVhm(@Nullable HistoryRecordItemVHM vhm);

  @Nullable
  public HistoryRecordItemVHM getVhm() {
    return mVhm;
  }

  public static ItemHistoryRecordNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryRecordNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds; root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemHistoryRecordNameBinding>inflateInternal(inflater, R.layout.item_history_record_name, root, attachToRoot, component);
  }

  public static ItemHistoryRecordNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryRecordNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the row is inflated detached and the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ItemHistoryRecordNameBinding>inflateInternal(inflater, R.layout.item_history_record_name, null, false, component);
  }

  public static ItemHistoryRecordNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  public static ItemHistoryRecordNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout; the cast holds only if the view came from
    // item_history_record_name.
    return (ItemHistoryRecordNameBinding)bind(component, view, R.layout.item_history_record_name);
  }
}
