/*
 * Abstract binding for a search result row. It exposes one image view and two text views for the
 * address and the name, and holds the SearchAfterItem the row shows. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads, which
 * inflate or bind R.layout.item_search_after via ViewDataBinding. The concrete subclass maps the
 * views and implements setViewModel.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltalia.street.R;
import com.seltalia.street.main.home.SearchAfterItem;

public abstract class ItemSearchAfterBinding extends ViewDataBinding {
  /**
   * The subclass locates this view by its id and never writes to it, so callers set its content
   * through this field.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setViewModel is called; getViewModel returns the stored reference unchanged.
   */
  @Bindable
  protected SearchAfterItem mViewModel;

  /**
   * The constructor order is image, tvAddress, tvName, and the subclass supplies them from its
   * mapped view array.
   */
  protected ItemSearchAfterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView tvAddress, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable SearchAfterItem viewModel);

  @Nullable
  public SearchAfterItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  @NonNull
  public static ItemSearchAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ItemSearchAfterBinding>inflateInternal(inflater, R.layout.item_search_after, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  @NonNull
  public static ItemSearchAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached; the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemSearchAfterBinding>inflateInternal(inflater, R.layout.item_search_after, null, false, component);
  }

  public static ItemSearchAfterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  public static ItemSearchAfterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_after.
    return (ItemSearchAfterBinding)bind(component, view, R.layout.item_search_after);
  }
}
