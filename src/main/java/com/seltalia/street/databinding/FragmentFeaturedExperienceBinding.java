/*
 * Gives typed access to the fragment_featured_experience layout. listView is fixed at
 * construction, and a FeaturedExperienceViewModel can be stored and read back. The static inflate
 * and bind overloads produce the binding through ViewDataBinding helpers keyed by
 * R.layout.fragment_featured_experience. FragmentFeaturedExperienceBindingImpl supplies the views
 * and setViewModel, and its binding pass reads no variable, so the list's contents depend wholly
 * on code outside this binding.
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

import com.seltalia.street.R;
import com.seltalia.street.main.vr.FeaturedExperienceViewModel;

/**
 * Binding for the fragment_featured_experience layout: one list that the fragment fills.
 */
public abstract class FragmentFeaturedExperienceBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped views, found by id list_view under the root FrameLayout in slot 0.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Kept only for getViewModel; changing it leaves listView as it was.
   */
  @Bindable
  protected FeaturedExperienceViewModel mViewModel;

  protected FragmentFeaturedExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  /**
   * Accepts null. setVariable routes BR.viewModel here and returns false for every other id.
   */
  public abstract void setViewModel(@Nullable FeaturedExperienceViewModel viewModel);

  @Nullable
  public FeaturedExperienceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeaturedExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeaturedExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a fragment's onCreateView, pass the container and false, since the fragment manager adds
    // the returned view itself.
    return ViewDataBinding.<FragmentFeaturedExperienceBinding>inflateInternal(inflater, R.layout.fragment_featured_experience, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeaturedExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeaturedExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeaturedExperienceBinding>inflateInternal(inflater, R.layout.fragment_featured_experience, null, false, component);
  }

  public static FragmentFeaturedExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeaturedExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_featured_experience layout for this cast to hold.
    return (FragmentFeaturedExperienceBinding)bind(component, view, R.layout.fragment_featured_experience);
  }
}
