package com.seltalia.street.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldanix.base.BR;
import com.seltalia.street.R;
import com.seltalia.street.main.my.BindMobileViewModel;
import com.seltalia.street.widget.ClearEditText;

/**
 * Concrete bind-mobile binding. The constructor maps the layout's views into an array by index,
 * passes five of them to the superclass, and binds the header include into a private field. It
 * then clears the root tag, registers the root and schedules a first rebind. One long guarded by
 * the object's monitor holds pending state: invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it without touching views.
 */
public class ActivityBindmobileBindingImpl extends ActivityBindmobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // No id is registered for slot 1 here; the header binding is created from bindings[1] only
        // if mapBindings filled that slot.
        sViewsWithIds.put(R.id.iv_applogo, 2);
        sViewsWithIds.put(R.id.etLoginMobile, 3);
        sViewsWithIds.put(R.id.etLoginCode, 4);
        sViewsWithIds.put(R.id.tvLoginSendcode, 5);
        sViewsWithIds.put(R.id.tvLoginNext, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Kept private, because the abstract class declares no public field for the header.
     */
    private final IncludeHeaderBinding mboundView0;

    /**
     * Every bit is set at first, so the binding reports pending work until invalidateAll stores
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBindmobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, slot 1 for the header, and indices 2 to 6 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindmobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[4]
            , (ClearEditText) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Assigned after super returns, and left null when slot 1 of the array is empty.
        this.mboundView0 = bindings[1] != null ? IncludeHeaderBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only once every field is assigned.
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
            setViewModel((BindMobileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than BR.viewModel yields false and leaves the model as it was.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindMobileViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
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
            // Clearing the flags makes hasPendingBindings false until invalidateAll is called
            // again.
            mDirtyFlags = 0;
        }
    }
}
