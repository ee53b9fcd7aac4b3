package com.seltalia.street.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldanix.base.BR;
import com.seltalia.street.R;
import com.seltalia.street.main.my.OpenvipViewModel;

/**
 * Wires the VIP purchase screen's title-bar container into the binding, with no expressions to
 * evaluate.
 */
public class ActivityOpenvipBindingImpl extends ActivityOpenvipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the one id takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOpenvipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityOpenvipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 4 returns false, so the caller knows this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((OpenvipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OpenvipViewModel ViewModel) {
        // Only stores the model. This neither sets dirty flags nor requests a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock used by invalidateAll and
        // hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
