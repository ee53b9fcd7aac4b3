/*
 * Gives typed access to the five id-mapped views of R.layout.item_grid_payment_adpater: the
 * ConstraintLayout bg, the ImageView ivHot and three TextViews. The static inflate and bind
 * factories work against that one layout id through ViewDataBinding. ViewDataBinding builds
 * ItemGridPaymentAdpaterBindingImpl and runs its constructor, which sets these fields once.
 * Overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated overloads.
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

/**
 * Binding for item_grid_payment_adpater (one VIP plan cell) with no bindable variable. It only
 * holds view references; GridPaymentAdapter fills them itself.
 */
public abstract class ItemGridPaymentAdpaterBinding extends ViewDataBinding {
  /**
   * The cell's background, swapped between the selected and unselected shapes.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvOldprice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Arguments arrive in alphabetical field order, not slot order, so the subclass passes slots 1,
   * 5, 2, 4 and 3. bg is slot 1 because the layout's root is a separate FrameLayout, and only the
   * subclass keeps a reference to it.
   */
  protected ItemGridPaymentAdpaterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bg, ImageView ivHot, TextView tvDays,
      TextView tvOldprice, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ivHot = ivHot;
    this.tvDays = tvDays;
    this.tvOldprice = tvOldprice;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemGridPaymentAdpaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridPaymentAdpaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<ItemGridPaymentAdpaterBinding>inflateInternal(inflater, R.layout.item_grid_payment_adpater, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridPaymentAdpaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGridPaymentAdpaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the cell's root has no layout parameters until it is added
    // to a parent.
    return ViewDataBinding.<ItemGridPaymentAdpaterBinding>inflateInternal(inflater, R.layout.item_grid_payment_adpater, null, false, component);
  }

  /**
   * Goes through the deprecated overload with the default component, so the same cast rule
   * applies.
   */
  public static ItemGridPaymentAdpaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridPaymentAdpaterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of R.layout.item_grid_payment_adpater, or the cast fails.
    return (ItemGridPaymentAdpaterBinding)bind(component, view, R.layout.item_grid_payment_adpater);
  }
}
