/*
 * Abstract binding for the home button item layout. It exposes three XCRoundRectImageView slots as
 * public fields and holds the HomeButtonItemVM that the row displays. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which inflate or
 * bind R.layout.item_home_button through ViewDataBinding. The concrete subclass supplies the image
 * views to the constructor and implements setViewModel.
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
import com.seltalia.street.main.home.HomeButtonItemVM;
import com.seltalia.street.widget.XCRoundRectImageView;

public abstract class ItemHomeButtonBinding extends ViewDataBinding {
  /**
   * Public and final so callers can reach the image view directly; it is assigned once by the
   * constructor.
   */
  @NonNull
  public final XCRoundRectImageView image1;

  @NonNull
  public final XCRoundRectImageView image2;

  @NonNull
  public final XCRoundRectImageView image3;

  /**
   * Model for the row; it stays null until setViewModel runs, and getViewModel returns that same
   * reference.
   */
  @Bindable
  protected HomeButtonItemVM mViewModel;

  /**
   * The three images arrive already located by the subclass, in the order image1, image2, image3.
   */
  protected ItemHomeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XCRoundRectImageView image1, XCRoundRectImageView image2, XCRoundRectImageView image3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }

  public abstract void setViewModel(@Nullable HomeButtonItemVM viewModel);

  @Nullable
  public HomeButtonItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  @NonNull
  public static ItemHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root and the binding is still returned; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemHomeButtonBinding>inflateInternal(inflater, R.layout.item_home_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  @NonNull
  public static ItemHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row is inflated detached, and the caller must add getRoot() to a
    // container before it can show.
    return ViewDataBinding.<ItemHomeButtonBinding>inflateInternal(inflater, R.layout.item_home_button, null, false, component);
  }

  public static ItemHomeButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  public static ItemHomeButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_home_button, so the library maps this
    // layout's binding class.
    return (ItemHomeButtonBinding)bind(component, view, R.layout.item_home_button);
  }
}
