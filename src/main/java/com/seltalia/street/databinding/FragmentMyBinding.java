package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltalia.street.R;
import com.seltalia.street.main.my.MyViewModel;
import com.seltalia.street.widget.CircleImageView;

/**
 * Typed access to the views of R.layout.fragment_my and its MyViewModel. The wiring lives in
 * FragmentMyBindingImpl.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * The two settings rows and the privilege panel are includes, exposed as their own bindings.
   */
  @NonNull
  public final ItemSettingsBinding aboutus;

  @NonNull
  public final Button btTry;

  @NonNull
  public final IncludePrivilegeShowBinding icTheme;

  @NonNull
  public final CircleImageView itemTitleAvatar;

  @NonNull
  public final TextView itemTitleId;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llMyLogin;

  @NonNull
  public final LinearLayout llMyRoot;

  @NonNull
  public final ItemSettingsBinding moresettings;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final SmartRefreshLayout srlMy;

  @NonNull
  public final TextView tvTips;

  /**
   * Layout expressions can observe this field. Subclasses write it only through setViewModel.
   */
  @Bindable
  protected MyViewModel mViewModel;

  /**
   * Parameters come in alphabetical field order, not layout order.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSettingsBinding aboutus, Button btTry, IncludePrivilegeShowBinding icTheme,
      CircleImageView itemTitleAvatar, TextView itemTitleId, ImageView ivFlag,
      LinearLayout llMyLogin, LinearLayout llMyRoot, ItemSettingsBinding moresettings,
      SmartRefreshLayout srlMy, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutus = aboutus;
    this.btTry = btTry;
    this.icTheme = icTheme;
    this.itemTitleAvatar = itemTitleAvatar;
    this.itemTitleId = itemTitleId;
    this.ivFlag = ivFlag;
    this.llMyLogin = llMyLogin;
    this.llMyRoot = llMyRoot;
    this.moresettings = moresettings;
    this.srlMy = srlMy;
    this.tvTips = tvTips;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.fragment_my, because the cast assumes that layout.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
