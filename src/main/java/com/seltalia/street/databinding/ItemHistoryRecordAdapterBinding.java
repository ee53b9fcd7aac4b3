/*
 * Binds R.layout.item_history_record_adapter and gives typed access to a LinearLayout, a
 * CustomRecycleView and a TextView. The layout's FrameLayout root is not exposed here;
 * ItemHistoryRecordAdapterBindingImpl keeps it privately. Each factory resolves to
 * ViewDataBinding's inflate or bind for that layout id. The overloads without a component hand
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldanix.base.ui.widget.CustomRecycleView;
import com.seltalia.street.R;

/**
 * Binding for item_history_record_adapter: the search history block. historyBg is hidden while
 * the history is empty, and the root then wraps to nothing.
 */
public abstract class ItemHistoryRecordAdapterBinding extends ViewDataBinding {
  /**
   * This is not the root: the subclass takes it from slot 1, inside the FrameLayout root at slot
   * 0.
   */
  @NonNull
  public final LinearLayout historyBg;

  /**
   * Slot 2 in the subclass. This binding only holds the reference and sets no adapter or items on
   * it.
   */
  @NonNull
  public final CustomRecycleView listView;

  /**
   * Slot 3; no click handling is attached here.
   */
  @NonNull
  public final TextView tvClear;

  /**
   * Parameters come in alphabetical order, which here matches slots 1 to 3.
   */
  protected ItemHistoryRecordAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout historyBg, CustomRecycleView listView, TextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyBg = historyBg;
    this.listView = listView;
    this.tvClear = tvClear;
  }

  @NonNull
  public static ItemHistoryRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated FrameLayout.
    return ViewDataBinding.<ItemHistoryRecordAdapterBinding>inflateInternal(inflater, R.layout.item_history_record_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryRecordAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters until it is added to one.
    return ViewDataBinding.<ItemHistoryRecordAdapterBinding>inflateInternal(inflater, R.layout.item_history_record_adapter, null, false, component);
  }

  /**
   * Uses the default component and the same layout-id check as the deprecated overload.
   */
  public static ItemHistoryRecordAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryRecordAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_history_record_adapter layout for this cast to hold.
    return (ItemHistoryRecordAdapterBinding)bind(component, view, R.layout.item_history_record_adapter);
  }
}
