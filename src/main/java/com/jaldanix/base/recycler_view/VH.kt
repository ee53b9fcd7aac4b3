/*
 * Holds an item view's data binding and remembers which VHModel is bound to it, so binding a new
 * model first unbinds the previous one.
 */
package com.jaldanix.base.recycler_view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView VH
 * onBind 绑定数据、模型
 * onUnBind 解绑数据、模型
 */
class VH<Model : VHModel>(
    view: View,
) : RecyclerView.ViewHolder(view) {
    /**
     * The !! means every item layout must be a data binding layout, or creating the holder throws.
     */
    private val binding = DataBindingUtil.bind<ViewDataBinding>(view)!!
    private var model: Model? = null
    private var isBinding = false

    fun onBind(newModel: Model) {
        this.model?.onUnBind()
        newModel.onBind(binding)
        this.model = newModel
        isBinding = true
    }

    fun onUnBind() {
        this.model?.onUnBind()
        this.model = null
        isBinding = false
    }
}
