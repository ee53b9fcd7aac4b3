/*
 * Concrete binding for activity_search_map whose one live binding drives recyAfterSearch from
 * viewModel.searchAfterOneItems. The list is shown only when non-empty and is fed to a
 * BindingRecyclerViewAdapters adapter with the model's item binding. Three dirty bits share one
 * word guarded by synchronized(this): 0x1 when the registered list reports a change, 0x4 when
 * setViewModel runs and 0x8 from invalidateAll. executeBindings recomputes visibility and adapter
 * whenever any bit in 0xd is set, and re-registers the list on every such pass, so replacing the
 * model moves the listener to the new list.
 */
package com.seltalia.street.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldanix.base.BR;
import com.seltalia.street.R;

public class ActivitySearchMapBindingImpl extends ActivitySearchMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, recyAfterSearch, has no entry here; mapBindings finds it through its binding tag
        // instead, since it carries expressions.
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.ctb_title, 3);
        sViewsWithIds.put(R.id.ll_title_bg, 4);
        sViewsWithIds.put(R.id.territory, 5);
        sViewsWithIds.put(R.id.abroad, 6);
        sViewsWithIds.put(R.id.recy_list, 7);
        sViewsWithIds.put(R.id.et, 8);
        sViewsWithIds.put(R.id.im_search, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, recyAfterSearch at 1, and the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot 0, used for the viewModel's
        // result list.
        super(bindingComponent, root, 1
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.jaldanix.base.ui.widget.CommonTitleBar) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jaldanix.base.ui.widget.CustomRecycleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on recyAfterSearch after mapBindings has used it to find the
        // view.
        this.recyAfterSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is inside the 0xd mask, so a full invalidation recomputes visibility
                // and adapter.
                mDirtyFlags = 0x8L;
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
        // Two variable ids are recognised: view goes to setView and viewModel to setViewModel; any
        // other id returns false.
        if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.seltalia.street.main.home.SearchMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Stored only; executeBindings never reads mView, so setting it marks nothing dirty and
        // schedules no pass.
        this.mView = View;
    }

    @Override
    public void setViewModel(@Nullable com.seltalia.street.main.home.SearchMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass read the new model's list and item binding.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property, then schedules a pass so the
        // recycler follows the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the list registered by updateRegistration(0, ...) in executeBindings; no other
        // slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchAfterOneItems((androidx.databinding.ObservableArrayList<com.seltalia.street.main.home.SearchAfterItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchAfterOneItems(androidx.databinding.ObservableArrayList<com.seltalia.street.main.home.SearchAfterItem> ViewModelSearchAfterOneItems, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, which asks the binding to rebind; other ids
        // are ignored.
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
        int viewModelSearchAfterOneItemsSizeInt0ViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableArrayList<com.seltalia.street.main.home.SearchAfterItem> viewModelSearchAfterOneItems = null;
        int viewModelSearchAfterOneItemsSize = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.seltalia.street.main.home.SearchAfterItem> viewModelSearchAfterItemBinding = null;
        // Reads the model once, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        com.seltalia.street.main.home.SearchMapViewModel viewModel = mViewModel;

        synchronized(this) {
            // Snapshot and reset under the lock; bits set afterwards stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xd is 0x1 | 0x4 | 0x8: list changed, model replaced or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchAfterOneItems
                    viewModelSearchAfterOneItems = viewModel.getSearchAfterOneItems();
                    // read viewModel.searchAfterItemBinding
                    viewModelSearchAfterItemBinding = viewModel.getSearchAfterItemBinding();
                }
                // Registers the current list in slot 0, or unregisters the old one when this is
                // null, as it is when the model is null.
                updateRegistration(0, viewModelSearchAfterOneItems);


                if((dirtyFlags & 0xdL) != 0) {
                    // A null list leaves the size at 0 and counts as empty.
                    if(viewModelSearchAfterOneItems != null) {
                        // read viewModel.searchAfterOneItems.size()
                        viewModelSearchAfterOneItemsSize = viewModelSearchAfterOneItems.size();
                    }


                    // read viewModel.searchAfterOneItems.size() == 0
                    boolean viewModelSearchAfterOneItemsSizeInt0 = (viewModelSearchAfterOneItemsSize) == (0);
                    // Records the branch only in the local copy: 0x20 for empty, 0x10 for
                    // non-empty; mDirtyFlags is not touched.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelSearchAfterOneItemsSizeInt0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // hide the result list (GONE) when it is empty
                        viewModelSearchAfterOneItemsSizeInt0ViewGONEViewVISIBLE = ((viewModelSearchAfterOneItemsSizeInt0) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // Example: a null model gives size 0, so GONE; a list of three items gives VISIBLE.
        if ((0xdL & dirtyFlags) != 0) {

            this.recyAfterSearch.setVisibility(viewModelSearchAfterOneItemsSizeInt0ViewGONEViewVISIBLE);
            // Hands the model's item binding and list to the adapter helper; both are null when no
            // model is set, and the four trailing arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyAfterSearch, viewModelSearchAfterItemBinding, viewModelSearchAfterOneItems, null, null, null, null);
        }
    }
    // pending-rebind bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
