/*
 * Concrete binding for the history-record row. It copies the name of the VHM's history bean into a
 * single SuperTextView and attaches the VHM's click command to that same view. setVhm stores the
 * model, sets dirty bit 0x1 and requests a rebind. executeBindings later reads and clears the bits
 * under the object lock and pushes both values to the view. Because the lock is shared, a bit set
 * during a pass is not lost.
 */
package com.seltalia.street.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldanix.base.BR;
import com.seltalia.street.adapter.HistoryRecordItemVHM;

public class ItemHistoryRecordNameBindingImpl extends ItemHistoryRecordNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView0;
    /**
     * Dirty bits: 0x1 means a new VHM and 0x2 means a full invalidation. The all-ones start value
     * is replaced with 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHistoryRecordNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array whose slot 0 is the root SuperTextView, because
        // sIncludes and sViewsWithIds are both null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHistoryRecordNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.coorchice.library.SuperTextView) bindings[0];
        // The tag only served mapBindings to locate the view, so it is cleared once the view is
        // mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass: the mask becomes 0x2, so executeBindings runs even with no VHM and
        // leaves null text and no click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1. That is harmless because
                // 0x2 alone already passes the 0x3 test and every value is re-read.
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
        // Any id other than BR.vhm returns false with no change; a value of the wrong type fails
        // the cast with ClassCastException.
        if (BR.vhm == variableId) {
            setVhm((HistoryRecordItemVHM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVhm(@Nullable HistoryRecordItemVHM Vhm) {
        this.mVhm = Vhm;
        synchronized(this) {
            // Example: after a finished pass the flags are 0. setVhm makes them 0x1, and 0x1 & 0x3
            // = 1, so the next pass re-reads the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vhm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so changes made inside the VHM trigger no
        // rebind; only a new setVhm call or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter running during the pass leaves fresh
            // bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        com.seltalia.street.adapter.HistoryRecordItemVHM vhm = mVhm;
        java.lang.String vhmHistoryBeanName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> vhmOnClick = null;
        com.seltalia.street.bean.HistoryBean vhmHistoryBean = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null VHM leaves the command and bean null, and a null bean leaves the name
                // null, so the view is cleared rather than throwing.
                if (vhm != null) {
                    // read vhm.onClick
                    vhmOnClick = vhm.getOnClick();
                    // read vhm.historyBean
                    vhmHistoryBean = vhm.getHistoryBean();
                }


                if (vhmHistoryBean != null) {
                    // read vhm.historyBean.name
                    vhmHistoryBeanName = vhmHistoryBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and click handler are applied under the same mask test, so they always change
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, vhmHistoryBeanName);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vhmOnClick, false);
        }
    }




}
