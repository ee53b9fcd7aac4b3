/*
 * Connects the activity_panoramic layout to typed references for its title bar and panorama view,
 * plus an optional PanoramicViewModel. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The short overloads fill in
 * DataBindingUtil's default component. The concrete subclass receives both views through the
 * protected constructor and stores the model in setViewModel. getViewModel returns null until a
 * model has been set.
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

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.jaldanix.base.ui.widget.CommonTitleBar;
import com.seltalia.street.R;
import com.seltalia.street.main.vr.PanoramicViewModel;

public abstract class ActivityPanoramicBinding extends ViewDataBinding {

  public final CommonTitleBar ctbTitle;

  public final PanoramaView panorama;

  @Bindable
  protected PanoramicViewModel mViewModel;

  protected ActivityPanoramicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar ctbTitle, PanoramaView panorama) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.panorama = panorama;
  }

  public abstract void setViewModel(@Nullable PanoramicViewModel viewModel);

  @Nullable
  public PanoramicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPanoramicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses whatever component DataBindingUtil currently holds
    // as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanoramicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; otherwise
    // root only supplies layout parameters and the caller must add binding.getRoot() itself.
    return ViewDataBinding.<ActivityPanoramicBinding>inflateInternal(inflater, R.layout.activity_panoramic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPanoramicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPanoramicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is detached and has no
    // parent layout parameters until the caller adds it.
    return ViewDataBinding.<ActivityPanoramicBinding>inflateInternal(inflater, R.layout.activity_panoramic, null, false, component);
  }

  public static ActivityPanoramicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPanoramicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the cast holds only for a view
    // inflated from activity_panoramic.
    return (ActivityPanoramicBinding)bind(component, view, R.layout.activity_panoramic);
  }
}
