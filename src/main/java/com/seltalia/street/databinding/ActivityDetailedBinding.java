/*
 * Abstract binding for the activity_detailed layout. It exposes a title bar, a RecyclerView and a
 * background view as public final fields, and holds a bindable DetailedViewModel. The static
 * inflate and bind factories pass R.layout.activity_detailed to ViewDataBinding, which returns the
 * concrete subclass that supplies the views. Only the view model changes after construction.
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

import com.jaldanix.base.ui.widget.CommonTitleBar;
import com.seltalia.street.R;
import com.seltalia.street.main.vr.DetailedViewModel;

public abstract class ActivityDetailedBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar ctbTitle;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final View viewBg;

  @Bindable
  protected DetailedViewModel mViewModel;

  protected ActivityDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar ctbTitle, RecyclerView listview, View viewBg) {
    // The superclass is initialised first; then the three view references are stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.listview = listview;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable DetailedViewModel viewModel);

  @Nullable
  public DetailedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailedBinding>inflateInternal(inflater, R.layout.activity_detailed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityDetailedBinding>inflateInternal(inflater, R.layout.activity_detailed, null, false, component);
  }

  public static ActivityDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from activity_detailed.
    return (ActivityDetailedBinding)bind(component, view, R.layout.activity_detailed);
  }
}
