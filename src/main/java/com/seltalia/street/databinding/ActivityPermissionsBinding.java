/*
 * Connects the activity_permissions layout to typed references for its two buttons, three
 * switches, three icons and four text views, plus an optional PermissionsViewModel. The static
 * inflate and bind overloads all route through ViewDataBinding with that layout id. The short
 * forms supply DataBindingUtil's default component. The concrete subclass passes every view in
 * through the protected constructor and stores the model through setViewModel. getViewModel
 * returns null before a model is set.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.iielse.switchbutton.SwitchView;
import com.seltalia.street.R;
import com.seltalia.street.main.my.PermissionsViewModel;

public abstract class ActivityPermissionsBinding extends ViewDataBinding {

  /**
   * Each public view field is final and assigned once in the constructor, so a caller holds the
   * same view instances for the life of the binding.
   */
  public final Button btnPermissionsDont;

  public final Button btnPermissionsNext;

  public final ImageView iv1;

  public final ImageView iv2;

  public final ImageView iv3;

  public final SwitchView svPosition;

  public final SwitchView svReadmsg;

  public final SwitchView svStrong;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tvPrivate;

  public final TextView tvRegist;

  @Bindable
  protected PermissionsViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not layout order. The subclass must pass views in
   * exactly this sequence, because several of them share a type, such as the three SwitchViews,
   * and a swap would still compile.
   */
  protected ActivityPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPermissionsDont, Button btnPermissionsNext, ImageView iv1, ImageView iv2,
      ImageView iv3, SwitchView svPosition, SwitchView svReadmsg, SwitchView svStrong, TextView tv1,
      TextView tv2, TextView tv3, TextView tvPrivate, TextView tvRegist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermissionsDont = btnPermissionsDont;
    this.btnPermissionsNext = btnPermissionsNext;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.svPosition = svPosition;
    this.svReadmsg = svReadmsg;
    this.svStrong = svStrong;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvPrivate = tvPrivate;
    this.tvRegist = tvRegist;
  }

  public abstract void setViewModel(@Nullable PermissionsViewModel viewModel);

  @Nullable
  public PermissionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, null, false, component);
  }

  public static ActivityPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_permissions, because the
    // layout id decides which binding class is built.
    return (ActivityPermissionsBinding)bind(component, view, R.layout.activity_permissions);
  }
}
