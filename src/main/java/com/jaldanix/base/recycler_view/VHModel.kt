/*
 * Base class for item models. A subclass supplies a layout and an optional BR variable id; onBind
 * puts the model into the binding under that id, and isBinding and position track the model's
 * binding state and list index.
 */
package com.jaldanix.base.recycler_view

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding

/**
 * Item模型
 */
abstract class VHModel {
    /**
     * The adapter keeps this equal to the model's index; it stays -1 until the model is placed in
     * an adapter.
     */
    var position = ObservableInt(-1)
        internal set
    var isBinding = false
        private set

    /**
     * Item Layout Res ID
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getVariableId(): Int?

    @CallSuper
    open fun onBind(binding: ViewDataBinding) {
        isBinding = true
        // A null id skips binding. If setVariable returns false, the layout has no such variable,
        // and the method throws with both the variable name and the layout name.
        getVariableId()?.run {
            if (!binding.setVariable(this, this@VHModel)) {
                throw IllegalStateException(
                    "Could not bind variable '" +
                        DataBindingUtil.convertBrIdToString(this) + "' in layout '" +
                        binding.root.context.resources
                            .getResourceName(getLayoutId()) + "'",
                )
            }
            binding.executePendingBindings()
        }
    }

    @CallSuper
    open fun onUnBind() {
        isBinding = false
    }
}
