/*
 * Connects an inflated layout to FragmentMyBinding. The public constructor has mapBindings collect
 * the views into a 13-slot array. The private constructor passes those views and three
 * included-layout bindings to the superclass, then calls invalidateAll to schedule a first rebind.
 * One long of dirty flags, guarded by synchronizing on this, is shared by invalidateAll (sets it),
 * hasPendingBindings (reads it) and executeBindings (takes it and clears it). The only variable
 * accepted is the view model, which is stored without binding any expression to a view.
 */
package com.seltalia.street.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldanix.base.BR;
import com.seltalia.street.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * No included layouts are registered, so the included views in slots 3 to 5 are found by id
     * and bound by hand in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not in this map;
        // the constructor reads them as the refresh layout root and two LinearLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_theme, 3);
        sViewsWithIds.put(R.id.aboutus, 4);
        sViewsWithIds.put(R.id.moresettings, 5);
        sViewsWithIds.put(R.id.llMyRoot, 6);
        sViewsWithIds.put(R.id.ll_my_login, 7);
        sViewsWithIds.put(R.id.item_title_avatar, 8);
        sViewsWithIds.put(R.id.item_title_id, 9);
        sViewsWithIds.put(R.id.iv_flag, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.bt_try, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one past the highest slot index, 12, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed. Slots 3, 4 and 5 hold included layouts, so each
        // is wrapped by its own bind call, or passed as null when the slot is empty. The other
        // slots are cast directly, and a view of another type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , bindings[4] != null ? ItemSettingsBinding.bind((View) bindings[4]) : null
            , (android.widget.Button) bindings[12]
            , bindings[3] != null ? IncludePrivilegeShowBinding.bind((View) bindings[3]) : null
            , (com.seltalia.street.widget.CircleImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , bindings[5] != null ? ItemSettingsBinding.bind((View) bindings[5]) : null
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tags on slots 1, 2 and the refresh layout leaves these views untagged once
        // they have been located.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.srlMy.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Runs last, so the rebind is requested only after every final field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags, including the all-ones starting value, with a single
                // bit that still counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is due; the value is zeroed only in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is recognised, and any other id returns false without storing
        // anything. For this id, a value of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.seltalia.street.main.my.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seltalia.street.main.my.MyViewModel ViewModel) {
        // Only stores the reference that getViewModel returns; no dirty bit is set and no rebind
        // is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock, so a concurrent invalidateAll is
        // either seen in this pass or left pending for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
