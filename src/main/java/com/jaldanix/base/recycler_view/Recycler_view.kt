/*
 * Data binding adapters that let layout XML set a VHMAdapter on a RecyclerView and pick a linear
 * or grid layout manager from the optional gridCount and isVertical attributes.
 */
package com.jaldanix.base.recycler_view

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

@BindingAdapter(value = ["adapter"], requireAll = false)
fun RecyclerView.setAdapter(newAdapter: VHMAdapter<*>?) {
    adapter = newAdapter
}

@BindingAdapter(value = ["gridCount", "isVertical"], requireAll = false)
fun RecyclerView.setLayoutManager(
    gridCount: Int?,
    isVertical: Boolean?,
) {
    // Null counts as vertical; only an explicit false gives a horizontal layout.
    val currentIsVertical = isVertical != false
    // Null, zero or negative counts become 1, so for example gridCount 0 produces a linear
    // manager.
    val gridCount = max(1, gridCount ?: 1)

    layoutManager =
        when (gridCount) {
            1 -> LayoutManagerUtil.linear(context, currentIsVertical)
            else -> LayoutManagerUtil.grid(context, gridCount, currentIsVertical)
        }
}
