/*
 * Builds RecyclerView layout managers from a context and a direction flag (plus a span count for
 * grids); true maps to VERTICAL, false to HORIZONTAL, and neither layout is reversed.
 */
package com.jaldanix.base.recycler_view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object LayoutManagerUtil {
    fun linear(
        context: Context,
        isVertical: Boolean = true,
    ): LinearLayoutManager {
        return LinearLayoutManager(
            context,
            if (isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
            false,
        )
    }

    fun grid(
        context: Context,
        spanCount: Int,
        isVertical: Boolean = true,
    ): GridLayoutManager {
        // spanCount is passed on as given; the binding adapter in Recycler_view.kt raises it to at
        // least 1 before calling here.
        return GridLayoutManager(
            context,
            spanCount,
            if (isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
            false,
        )
    }
}
