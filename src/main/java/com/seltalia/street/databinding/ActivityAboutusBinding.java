/*
 * Abstract binding for the activity_aboutus layout. It exposes the layout's views as public final
 * fields and holds a bindable AboutusViewModel. The static inflate and bind factories pass
 * R.layout.activity_aboutus to ViewDataBinding, which returns the concrete subclass that supplies
 * these fields. Callers then attach a model with setViewModel and read it back with getViewModel.
 * The view fields are set once in the constructor and are never reassigned.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltalia.street.R;
import com.seltalia.street.main.my.AboutusViewModel;

public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final IncludeHeaderBinding header;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final LinearLayout lyText;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUser;

  @Bindable
  protected AboutusViewModel mViewModel;

  protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeHeaderBinding header, ImageView ivApp, LinearLayout lyText, TextView tvPrivacy,
      TextView tvText, TextView tvUser) {
    // The superclass must be initialised before any view field is assigned; the subclass supplies
    // the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivApp = ivApp;
    this.lyText = lyText;
    this.tvPrivacy = tvPrivacy;
    this.tvText = tvText;
    this.tvUser = tvUser;
  }

  public abstract void setViewModel(@Nullable AboutusViewModel viewModel);

  @Nullable
  public AboutusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, null, false, component);
  }

  public static ActivityAboutusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if that view came from
    // activity_aboutus.
    return (ActivityAboutusBinding)bind(component, view, R.layout.activity_aboutus);
  }
}
