/*
 * Wires the views of item_popular_scene_adapter that mapBindings finds into the superclass. There
 * are seven slots: the ConstraintLayout root bg at slot 0 and six id-mapped views after it, passed
 * in slot order. The layout declares no variables, so setVariable refuses every id, and
 * executeBindings only takes and clears the dirty flag that invalidateAll sets. The constructor
 * clears the root's tag, stores this binding on the root, and then invalidates so a first rebind
 * is queued.
 */
package com.seltalia.street.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltalia.street.R;

public class ItemPopularSceneAdapterBindingImpl extends ItemPopularSceneAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (bg); the views with ids take the slots after it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image1, 1);
        sViewsWithIds.put(R.id.image2, 2);
        sViewsWithIds.put(R.id.image3, 3);
        sViewsWithIds.put(R.id.sort_im, 4);
        sViewsWithIds.put(R.id.sort_tv_name, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
    }

    public ItemPopularSceneAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root bg plus four ImageViews and two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPopularSceneAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pass straight through in order 0 to 6, each cast to the view type the layout gives
        // that id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root carries the layout tag; it is cleared once the view is captured.
        this.bg.setTag(null);
        // Stores this binding on the root so that a later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones and invalidateAll leaves it at 1, so this returns
            // true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag in one locked step, pairing with the lock in invalidateAll and
        // hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing to bind: the code sets every view itself
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
