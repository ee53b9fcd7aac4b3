/*
 * Abstract binding for one layout. It exposes the six views with ids as final fields and holds the
 * bound view model, while a subclass implements setViewModel. The inflate overloads differ by
 * parent, attach flag and an explicit binding component; those without a component pass
 * DataBindingUtil.getDefaultComponent(). bind casts the binding the framework finds or creates for
 * an existing root view.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldanix.base.ui.widget.CommonTitleBar;
import com.seltalia.street.R;
import com.seltalia.street.main.home.HistoricalimageModel;
import com.seltalia.street.widget.HorizontalselectedView;

/**
 * Binding for the activity_historical_image layout. The arrows iv_left and iv_right are TextViews,
 * as HistoricalimageActivity looks them up.
 */
public abstract class ActivityHistoricalImageBinding extends ViewDataBinding {
  @NonNull
  public final Button btMain;

  @NonNull
  public final CommonTitleBar ctbTitle;

  @NonNull
  public final HorizontalselectedView hsMain;

  @NonNull
  public final TextView ivLeft;

  @NonNull
  public final TextView ivRight;

  @NonNull
  public final TextView tvMain;

  /**
   * getViewModel returns whatever the subclass last stored here.
   */
  @Bindable
  protected HistoricalimageModel mViewModel;

  /**
   * The subclass passes the views in this order after mapping them from the layout.
   */
  protected ActivityHistoricalImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btMain, CommonTitleBar ctbTitle, HorizontalselectedView hsMain,
      TextView ivLeft, TextView ivRight, TextView tvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMain = btMain;
    this.ctbTitle = ctbTitle;
    this.hsMain = hsMain;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvMain = tvMain;
  }

  /**
   * The subclass only stores the model, because no layout expression reads it.
   */
  public abstract void setViewModel(@Nullable HistoricalimageModel viewModel);

  @Nullable
  public HistoricalimageModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHistoricalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoricalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the layout takes its parameters from root but is not
    // added to it.
    return ViewDataBinding.<ActivityHistoricalImageBinding>inflateInternal(inflater, R.layout.activity_historical_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoricalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoricalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied until the caller adds the
    // view somewhere.
    return ViewDataBinding.<ActivityHistoricalImageBinding>inflateInternal(inflater, R.layout.activity_historical_image, null, false, component);
  }

  /**
   * Uses the default component, like the parameterless inflate forms.
   */
  public static ActivityHistoricalImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoricalImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_historical_image layout for this cast to hold.
    return (ActivityHistoricalImageBinding)bind(component, view, R.layout.activity_historical_image);
  }
}
