/*
 * Shows VrmapBean.Internal entries as a two-column grid. Each cell gets margins mirrored by
 * column, a Glide-loaded image and a name. A tap opens MintsWebViewActivity with the entry's name
 * and URL, and both the count and binding read list, so a null list yields an empty grid.
 */
package com.seltalia.street.adapter

import android.content.Context
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.jaldanix.base.adapter.AbstractVLayoutBaseAdapter
import com.jaldanix.base.adapter.BindingViewHolder
import com.jaldanix.base.binding.setMargin
import com.seltalia.street.R
import com.seltalia.street.bean.VrmapBean
import com.seltalia.street.databinding.ItemGridMapAdapterBinding
import com.seltalia.street.webview.MintsWebViewActivity
import me.goldze.mvvmhabit.utils.AppUtils

class GridMapAdapter(context: Context, list: List<VrmapBean.Internal>?) :
    AbstractVLayoutBaseAdapter<ItemGridMapAdapterBinding, List<VrmapBean.Internal>>(
        context,
        list,
        2
    ) {
    val context = context
    var list = list

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemGridMapAdapterBinding>,
        position: Int
    ) {
        //左右边距，如果有padding不用设置
        if (position % 2 == 0) {
            // Even positions are the left column and get 10dp outer and 5dp inner. Two neighbours
            // therefore leave 5 + 5 = 10dp between them, matching the screen edge; for example,
            // position 4 is even and takes this branch.
            holder.binding.bg.setMargin(
                AppUtils.dp2Px(context, 10f),
                AppUtils.dp2Px(context, 10f),
                AppUtils.dp2Px(context, 5f),
                0,
                null,
                null,
                null
            )
        } else {
            // Odd positions are the right column and get the mirror image, 5dp inner and 10dp
            // outer.
            holder.binding.bg.setMargin(
                AppUtils.dp2Px(context, 5f),
                AppUtils.dp2Px(context, 10f),
                AppUtils.dp2Px(context, 10f),
                0,
                null,
                null,
                null
            )
        }

        // When list is null, the cell gets margins only, with no image, name or click handler.
        list?.apply {
            // Indexes by adapter position, which stays in range because getItemCount is the list's
            // size.
            val databean = this[position]
            Glide.with(mContext).load(databean.img).into(holder.binding.image)
            holder.binding.tvName.text = databean.name

            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The click uses the databean captured at this bind, so it opens the entry the
                    // holder showed when it was last bound.
                    MintsWebViewActivity.startWebView(databean.name, url = databean.url)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero cells.
        return list?.size ?: 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        var hp = GridLayoutHelper(2)
        // With auto expand off, an odd last cell keeps its half width instead of stretching across
        // the row.
        hp.setAutoExpand(false)
        return hp
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_grid_map_adapter
    }


}
