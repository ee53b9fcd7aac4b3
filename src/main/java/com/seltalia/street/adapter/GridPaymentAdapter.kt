/*
 * Lays out VIP plans as a three-column grid with single selection. mposition holds the selected
 * index and starts at 0, so the first plan is preselected. Binding paints that cell with the
 * pressed background and the rest with the normal one. A tap stores the tapped holder's position
 * and calls notifyDataSetChanged, so every cell rebinds and the old highlight clears; getPosition
 * lets callers read the choice.
 */
package com.seltalia.street.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.jaldanix.base.adapter.AbstractVLayoutBaseAdapter
import com.jaldanix.base.adapter.BindingViewHolder
import com.jaldanix.base.binding.setMargin
import com.seltalia.street.R
import com.seltalia.street.bean.VipBean
import com.seltalia.street.databinding.ItemGridPaymentAdpaterBinding
import me.goldze.mvvmhabit.utils.AppUtils

class GridPaymentAdapter(
    context: Context,
    list: List<VipBean.ListBean>
) :
    AbstractVLayoutBaseAdapter<ItemGridPaymentAdpaterBinding, List<VipBean.ListBean>>(
        context,
        list,
        3
    ) {
    /**
     * Refers to the same list as list; only datalist is read for binding and counting.
     */
    private var datalist: List<VipBean.ListBean>? = list

    val context = context

    val list = list

    private var mposition = 0

    /**
     * Returns 0 even when the list is empty, so callers must check the size before indexing with
     * it.
     */
    fun getPosition(): Int {
        return mposition
    }


    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemGridPaymentAdpaterBinding>,
        position: Int
    ) {
        // Assigning replaces all paint flags with strike-through, so the old price is drawn
        // crossed out.
        holder.binding.tvOldprice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        holder.binding.bg.setMargin(
            AppUtils.dp2Px(context, 10f),
            0,
            AppUtils.dp2Px(context, 10f),
            AppUtils.dp2Px(context, 10f),
            null,
            null,
            null
        )
        if (mposition == position) {
            holder.binding.bg.setBackgroundResource(R.drawable.shape_bg_payment_down)
        } else {
            holder.binding.bg.setBackgroundResource(R.drawable.shape_bg_payment)
        }
        if (holder.adapterPosition == mposition) {
            holder.binding.bg.setBackgroundResource(R.drawable.shape_bg_payment_down)
        }
        datalist?.apply {
            val databean = this[position]
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Reads adapterPosition at tap time rather than the position captured at bind,
                    // so the stored index follows any shifts in the list.
                    mposition = holder.adapterPosition
                    // Highlights the tapped cell at once. The full rebind that follows then resets
                    // every other cell to the normal background.
                    holder.binding.bg.setBackgroundResource(R.drawable.shape_bg_payment_down)
                    notifyDataSetChanged()
                }
            })
            // For example, days 30, oldPrice 68 and price 38 show as 30天, 原价¥68 and ¥38.
            holder.binding.tvDays.text = "${databean.days}天"
            holder.binding.tvOldprice.text = "原价¥${databean.oldPrice}"
            holder.binding.tvPrice.text = "¥${databean.price}"

            // An activityType of 0 hides the hot badge; any other value shows it.
            holder.binding.ivHot.visibility =
                if (databean.activityType == 0) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return datalist?.size ?: 0
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_grid_payment_adpater
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Three plans per row; with auto expand off, a short last row keeps one-third widths.
        var hp = GridLayoutHelper(3)
        hp.setAutoExpand(false)
        return hp
    }
}
