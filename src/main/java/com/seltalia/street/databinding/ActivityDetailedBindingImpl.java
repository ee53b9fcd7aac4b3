package com.seltalia.street.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldanix.base.BR;
import com.jaldanix.base.ui.widget.CommonTitleBar;
import com.seltalia.street.R;
import com.seltalia.street.main.vr.DetailedViewModel;

/**
 * Concrete detailed-screen binding. The constructor maps the layout's views into a four-slot
 * array, passes three of them to the superclass in constructor order, clears and sets the root
 * tag, and then requests a first rebind. A monitor-guarded long tracks pending work: invalidateAll
 * sets it, hasPendingBindings checks it, and executeBindings resets it without touching any view.
 */
public class ActivityDetailedBindingImpl extends ActivityDetailedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_bg takes slot 1 but is passed third, as viewBg; ctb_title and listview take slots 2
        // and 3.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.ctb_title, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Every bit is set at first, so work reads as pending until invalidateAll stores 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDetailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three registered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDetailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[2]
            , (RecyclerView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((DetailedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Only BR.viewModel is accepted; any other id returns false.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailedViewModel ViewModel) {
        // Only stores the reference; it marks nothing dirty and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags to 0 makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
