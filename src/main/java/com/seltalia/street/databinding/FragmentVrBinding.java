/*
 * Declares the binding type for the fragment_vr layout. It holds the indicator and the pager as
 * final fields and the view model as a bindable field, and leaves to subclasses how a new view
 * model is applied. The static inflate methods build the view tree and its binding through
 * ViewDataBinding.inflateInternal, and the bind methods attach a binding to a view that already
 * exists. The forms without a component fill in DataBindingUtil's default component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.seltalia.street.R;
import com.seltalia.street.main.vr.VRViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentVrBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected VRViewModel mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding; the two views arrive already resolved
   * from the layout.
   */
  protected FragmentVrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Left to subclasses; this base class only keeps mViewModel for getViewModel to return.
   */
  public abstract void setViewModel(@Nullable VRViewModel viewModel);

  @Nullable
  public VRViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, which inflateInternal uses
    // when creating the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVrBinding>inflateInternal(inflater, R.layout.fragment_vr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentVrBinding>inflateInternal(inflater, R.layout.fragment_vr, null, false, component);
  }

  public static FragmentVrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for fragment_vr being of this type, and the view is
    // expected to be the root of that layout.
    return (FragmentVrBinding)bind(component, view, R.layout.fragment_vr);
  }
}
