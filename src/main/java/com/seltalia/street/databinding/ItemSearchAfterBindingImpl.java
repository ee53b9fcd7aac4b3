/*
 * Concrete binding for the search result row. It writes the SearchAfterItem's address and name
 * into two text views and attaches its click command to the root ConstraintLayout, leaving the
 * image view untouched. setViewModel raises dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock, reads the three values when bit 0x1 or 0x2 is set and
 * applies them together.
 */
package com.seltalia.street.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldanix.base.BR;
import com.seltalia.street.R;
import com.seltalia.street.main.home.SearchAfterItem;

public class ItemSearchAfterBindingImpl extends ItemSearchAfterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image has no binding expression, so mapBindings finds it by id and stores it in slot
        // 3 of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Dirty bits: 0x1 marks a new view model and 0x2 marks invalidateAll. The all-ones start value
     * becomes 0x2 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSearchAfterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the name text, 2 the address text and 3 the image found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchAfterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only views that carried binding tags have them cleared; the image, found by id, keeps
        // its tag.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // The first pass runs with flags 0x2 before any model is set, so both texts start null and
        // no click command is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, which loses nothing because 0x2 alone makes the next
                // pass re-read every value.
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
        // Other variable ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SearchAfterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchAfterItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: the flags are 0 after a pass. Setting a model makes them 0x1, and 0x1 & 0x3
            // = 1, so the next pass reads address, name and click anew.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so edits inside the SearchAfterItem show only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under one lock keeps a setter that runs mid-pass from
            // being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelName = null;
        com.seltalia.street.main.home.SearchAfterItem viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three locals null, which clears the texts and the click
                // command.
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Click handler, address and name share one mask test, so they are always applied
            // together.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
    }




}
