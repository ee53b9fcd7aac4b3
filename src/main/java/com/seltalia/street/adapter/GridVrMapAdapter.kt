/*
 * Builds a two-column grid of cells whose string list only sets how many there are, because
 * binding never reads the items. Each bound cell's background is given a height of half the screen
 * width. It also gets margins mirrored by column.
 */
package com.seltalia.street.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.jaldanix.base.adapter.AbstractVLayoutBaseAdapter
import com.jaldanix.base.adapter.BindingViewHolder
import com.jaldanix.base.binding.setMargin
import com.seltalia.street.R
import com.seltalia.street.databinding.ItemGridVrmapAdapterBinding
import me.goldze.mvvmhabit.utils.AppUtils

class GridVrMapAdapter(context: Context, list: List<String>?) :
    AbstractVLayoutBaseAdapter<ItemGridVrmapAdapterBinding, List<String>>(context, list, 2) {

    val context = context
    var list = list

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemGridVrmapAdapterBinding>,
        position: Int
    ) {
        val dm: DisplayMetrics = context.resources.displayMetrics

        val lp: ViewGroup.LayoutParams = holder.binding.bg.layoutParams
        // Height follows the screen width, not the cell's width; for example, a 1080px-wide screen
        // gives 540px tall.
        lp.height = (dm.widthPixels * 0.5).toInt()

        //左右边距，如果有padding不用设置
        if (position % 2 == 0) {
            // Left column: 10dp outer and 6dp inner, so the two columns sit 6 + 6 = 12dp apart.
            holder.binding.bg.setMargin(
                AppUtils.dp2Px(context, 10f),
                AppUtils.dp2Px(context, 10f),
                AppUtils.dp2Px(context, 6f),
                0,
                null,
                null,
                null
            )
        } else {
            // The right column mirrors the left, with 6dp inner and 10dp outer.
            holder.binding.bg.setMargin(
                AppUtils.dp2Px(context, 6f),
                AppUtils.dp2Px(context, 10f),
                AppUtils.dp2Px(context, 10f),
                0,
                null,
                null,
                null
            )
        }

    }

    override fun getItemCount(): Int {
        // Requires a non-null list. Unlike GridMapAdapter there is no zero fallback, so a null
        // list throws NullPointerException here.
        return list!!.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        var hp = GridLayoutHelper(2)
        hp.setAutoExpand(false)
        return hp
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_grid_vrmap_adapter
    }
}
