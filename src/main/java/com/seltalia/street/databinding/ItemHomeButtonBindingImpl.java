/*
 * Concrete binding for the home button item. It shows the view model's name in a TextView, loads
 * three image URIs into the rounded image views and attaches the item click command to the root
 * ConstraintLayout. setViewModel sets dirty bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock, reads all five values from the model together and
 * applies them to the views.
 */
package com.seltalia.street.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldanix.base.BR;
import com.seltalia.street.main.home.HomeButtonItemVM;

public class ItemHomeButtonBindingImpl extends ItemHomeButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Dirty bits: 0x1 marks a new view model and 0x2 marks invalidateAll. The all-ones start value
     * is replaced with 0x2 during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots: 0 is the root layout, 1 the name text, and 2 to 4 the
        // three images, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltalia.street.widget.XCRoundRectImageView) bindings[2]
            , (com.seltalia.street.widget.XCRoundRectImageView) bindings[3]
            , (com.seltalia.street.widget.XCRoundRectImageView) bindings[4]
            );
        // Tags that mapBindings used to find these views are cleared once the views are mapped.
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass binds even with a null view model, so the images get null URIs, the name
        // is null and no click command is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2; since 0x2 & 0x3 is nonzero, every value is
                // re-read anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false without touching state, and a
        // value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((HomeButtonItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeButtonItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked case: the flags are 0 after a pass. setViewModel makes them 0x1, and 0x1 &
            // 0x3 = 1, so the next pass refreshes the whole item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so property changes inside the view model never arrive
        // here; call setViewModel again or invalidateAll to refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot, then clear under the same lock the setters use, so a bit set during the
            // pass survives for the following one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImage2 = null;
        java.lang.String viewModelImage3 = null;
        java.lang.String viewModelImage1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelOnItemClick = null;
        java.lang.String viewModelName = null;
        com.seltalia.street.main.home.HomeButtonItemVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all five locals stay null and the views are cleared.
                if (viewModel != null) {
                    // read viewModel.image2
                    viewModelImage2 = viewModel.getImage2();
                    // read viewModel.image3
                    viewModelImage3 = viewModel.getImage3();
                    // read viewModel.image1
                    viewModelImage1 = viewModel.getImage1();
                    // read viewModel.onItemClick
                    viewModelOnItemClick = viewModel.getOnItemClick();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two zeros and four null Booleans are the same in all three calls, so only the
            // URI differs between the images.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.image1, viewModelImage1, 0, 0, (java.lang.Boolean) null, (java.lang.Boolean)null, (java.lang.Boolean)null, (java.lang.Boolean)null);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.image2, viewModelImage2, 0, 0, (java.lang.Boolean) null, (java.lang.Boolean)null, (java.lang.Boolean)null, (java.lang.Boolean)null);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.image3, viewModelImage3, 0, 0, (java.lang.Boolean) null, (java.lang.Boolean)null, (java.lang.Boolean)null, (java.lang.Boolean)null);
            // The click command is attached to the root ConstraintLayout, not to the text view or
            // the images.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
        }
    }




}
