/*
 * Abstract binding for the activity_bindmobile layout. It exposes two ClearEditText inputs, an
 * image and two text views as public final fields, and holds a bindable BindMobileViewModel. The
 * static inflate overloads and bind resolve R.layout.activity_bindmobile through ViewDataBinding,
 * which yields the concrete subclass that fills the fields. After construction the fields are
 * fixed, and only the view model can change, through setViewModel.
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
import com.seltalia.street.main.my.BindMobileViewModel;
import com.seltalia.street.widget.ClearEditText;

public abstract class ActivityBindmobileBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etLoginCode;

  @NonNull
  public final ClearEditText etLoginMobile;

  @NonNull
  public final ImageView ivApplogo;

  @NonNull
  public final TextView tvLoginNext;

  @NonNull
  public final TextView tvLoginSendcode;

  @Bindable
  protected BindMobileViewModel mViewModel;

  protected ActivityBindmobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etLoginCode, ClearEditText etLoginMobile, ImageView ivApplogo,
      TextView tvLoginNext, TextView tvLoginSendcode) {
    // The superclass must be initialised before the view fields are assigned; the local field
    // count comes from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.etLoginCode = etLoginCode;
    this.etLoginMobile = etLoginMobile;
    this.ivApplogo = ivApplogo;
    this.tvLoginNext = tvLoginNext;
    this.tvLoginSendcode = tvLoginSendcode;
  }

  public abstract void setViewModel(@Nullable BindMobileViewModel viewModel);

  @Nullable
  public BindMobileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindmobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindmobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindmobileBinding>inflateInternal(inflater, R.layout.activity_bindmobile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindmobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindmobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityBindmobileBinding>inflateInternal(inflater, R.layout.activity_bindmobile, null, false, component);
  }

  public static ActivityBindmobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindmobileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if that view came from
    // activity_bindmobile.
    return (ActivityBindmobileBinding)bind(component, view, R.layout.activity_bindmobile);
  }
}
