/*
 * Connects the activity_search_map layout to typed references for its title bar, search field, two
 * recycler views, two SuperTextViews and the background view. It also holds two layout variables:
 * a View named view and a SearchMapViewModel. Every inflate or bind overload reaches
 * ViewDataBinding with that layout id, and the short forms fill in DataBindingUtil's default
 * component. The concrete subclass supplies the views through the constructor and implements both
 * setters, while the getters return whatever those setters last stored.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.jaldanix.base.ui.widget.CommonTitleBar;
import com.jaldanix.base.ui.widget.CustomRecycleView;
import com.seltalia.street.R;
import com.seltalia.street.main.home.SearchMapViewModel;

public abstract class ActivitySearchMapBinding extends ViewDataBinding {

  public final SuperTextView abroad;

  public final CommonTitleBar ctbTitle;

  public final EditText et;

  public final ImageView imSearch;

  public final LinearLayout llTitleBg;

  public final CustomRecycleView recyAfterSearch;

  public final RecyclerView recyList;

  public final SuperTextView territory;

  public final View viewBg;

  /**
   * A layout variable named view, separate from the root view returned by getRoot(); only the
   * subclass's setView writes it.
   */
  @Bindable
  protected View mView;

  @Bindable
  protected SearchMapViewModel mViewModel;

  /**
   * Parameters come in alphabetical field order. The subclass must follow it exactly, because
   * abroad and territory are both SuperTextViews and a swap would still compile.
   */
  protected ActivitySearchMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView abroad, CommonTitleBar ctbTitle, EditText et, ImageView imSearch,
      LinearLayout llTitleBg, CustomRecycleView recyAfterSearch, RecyclerView recyList,
      SuperTextView territory, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abroad = abroad;
    this.ctbTitle = ctbTitle;
    this.et = et;
    this.imSearch = imSearch;
    this.llTitleBg = llTitleBg;
    this.recyAfterSearch = recyAfterSearch;
    this.recyList = recyList;
    this.territory = territory;
    this.viewBg = viewBg;
  }

  /**
   * Returns nothing; the value is stored in mView and read back through getView.
   */
  public abstract void setView(@Nullable View view);

  public abstract void setViewModel(@Nullable SearchMapViewModel viewModel);

  @Nullable
  public SearchMapViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View getView() {
    // Returns the view layout variable, or null if setView has not been called; it is not the root
    // view.
    return mView;
  }

  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySearchMapBinding>inflateInternal(inflater, R.layout.activity_search_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivitySearchMapBinding>inflateInternal(inflater, R.layout.activity_search_map, null, false, component);
  }

  public static ActivitySearchMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_search_map, because the layout id
    // chooses the binding class.
    return (ActivitySearchMapBinding)bind(component, view, R.layout.activity_search_map);
  }
}
