/*
 * Abstract binding for the popular-scene item layout. It exposes seven views as public final
 * fields: a ConstraintLayout, four image views and two text views. The class has no model field
 * and no setter, so those fields are how callers reach its views. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which pass R.layout.item_popular_scene_adapter to ViewDataBinding.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltalia.street.R;

public abstract class ItemPopularSceneAdapterBinding extends ViewDataBinding {
  /**
   * Container of the item; like the other fields, it is handed in by the subclass constructor and
   * never reassigned.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView sortIm;

  @NonNull
  public final TextView sortTvName;

  @NonNull
  public final TextView tvName;

  /**
   * The argument order must match the assignments below: bg, image1 to image3, sortIm, sortTvName,
   * then tvName.
   */
  protected ItemPopularSceneAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bg, ImageView image1, ImageView image2,
      ImageView image3, ImageView sortIm, TextView sortTvName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.sortIm = sortIm;
    this.sortTvName = sortTvName;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPopularSceneAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  @NonNull
  public static ItemPopularSceneAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library instantiates; root and attachToRoot
    // follow LayoutInflater.inflate.
    return ViewDataBinding.<ItemPopularSceneAdapterBinding>inflateInternal(inflater, R.layout.item_popular_scene_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularSceneAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  @NonNull
  public static ItemPopularSceneAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and not attached, so add getRoot() to a container
    // before it can show.
    return ViewDataBinding.<ItemPopularSceneAdapterBinding>inflateInternal(inflater, R.layout.item_popular_scene_adapter, null, false, component);
  }

  public static ItemPopularSceneAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Prefer the overload without the component parameter.
   */
  @Deprecated
  public static ItemPopularSceneAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from item_popular_scene_adapter, so the library maps
    // a binding of this type.
    return (ItemPopularSceneAdapterBinding)bind(component, view, R.layout.item_popular_scene_adapter);
  }
}
