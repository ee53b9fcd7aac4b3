package com.seltalia.street.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldanix.base.BR;
import com.seltalia.street.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root FrameLayout and slot 1 the panel's list, found by its tag binding_1.
        sViewsWithIds.put(R.id.bmap_view, 2);
        sViewsWithIds.put(R.id.stb_bg_search, 3);
        sViewsWithIds.put(R.id.iv_click, 4);
        sViewsWithIds.put(R.id.image_map_history, 5);
        sViewsWithIds.put(R.id.image_in, 6);
        sViewsWithIds.put(R.id.image_out, 7);
        sViewsWithIds.put(R.id.image_location_icon, 8);
        sViewsWithIds.put(R.id.scroll_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the list and the eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0, the address list registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.baidu.mapapi.map.MapView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.seltalia.street.widget.ScrollLayout) bindings[9]
            , (com.coorchice.library.SuperTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // As with the root, the list's tag only served to locate it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 is a changed address list, 0x2 a newly set view model and 0x4
                // a full invalidate.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 (viewModel) is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.seltalia.street.main.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seltalia.street.main.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the list tracked through updateRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddressList((androidx.databinding.ObservableArrayList<com.seltalia.street.main.home.HomeButtonItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddressList(androidx.databinding.ObservableArrayList<com.seltalia.street.main.home.HomeButtonItemVM> ViewModelAddressList, int fieldId) {
        // List changes arrive with fieldId 0. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.databinding.ObservableArrayList<com.seltalia.street.main.home.HomeButtonItemVM> viewModelAddressList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.seltalia.street.main.home.HomeButtonItemVM> viewModelAddressItemBinding = null;
        com.seltalia.street.main.home.HomeViewModel viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the list and item binding null.
                if (viewModel != null) {
                    // read viewModel.addressList
                    viewModelAddressList = viewModel.getAddressList();
                    // read viewModel.addressItemBinding
                    viewModelAddressItemBinding = viewModel.getAddressItemBinding();
                }
                // Moves observation to the current list, so adding places rebinds the panel.
                updateRegistration(0, viewModelAddressList);
        }
        if ((0x7L & dirtyFlags) != 0) {

            // The adapter is set again on every pass in the mask, so a new model or list reaches
            // the RecyclerView. Its LinearLayoutManager comes from the layout.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelAddressItemBinding, viewModelAddressList, null, null, null, null);
        }
    }
    // pending-rebind bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
