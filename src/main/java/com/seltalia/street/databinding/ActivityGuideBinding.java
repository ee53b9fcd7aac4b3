/*
 * Abstract binding for the activity_guide layout. It exposes a Button, three LinearLayouts and a
 * plain View as public final fields, and holds a bindable GuideBindingViewModel. The static
 * inflate and bind factories resolve R.layout.activity_guide through ViewDataBinding, which
 * returns the concrete subclass that fills the fields. The views are fixed at construction, and
 * the model is changed only through setViewModel.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltalia.street.R;
import com.seltalia.street.splash.GuideBindingViewModel;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btEnter;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final View lyLinear;

  @Bindable
  protected GuideBindingViewModel mViewModel;

  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btEnter, LinearLayout ly1, LinearLayout ly2, LinearLayout ly3, View lyLinear) {
    // The superclass is initialised before the five view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btEnter = btEnter;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.lyLinear = lyLinear;
  }

  public abstract void setViewModel(@Nullable GuideBindingViewModel viewModel);

  @Nullable
  public GuideBindingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from activity_guide.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
