/*
 * Wraps the whole destination list in one row. The outer adapter always reports a single item, and
 * binding it attaches a horizontal VirtualLayoutManager and a DelegateAdapter to the row's
 * RecyclerView. ItemEnterDestinationAdapter is then added with the list, and it does the actual
 * per-destination drawing.
 */
package com.seltalia.street.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.jaldanix.base.adapter.AbstractVLayoutBaseAdapter
import com.jaldanix.base.adapter.BindingViewHolder
import com.seltalia.street.R
import com.seltalia.street.bean.VrmapBean
import com.seltalia.street.databinding.EnterDestinationAdapterBinding

class EnterDestinationAdapter(context: Context, bean: List<VrmapBean.Abroad>?) :
    AbstractVLayoutBaseAdapter<EnterDestinationAdapterBinding, List<VrmapBean.Abroad>>(
        context,
        bean,
        1
    ) {

    private var vLayout: VirtualLayoutManager? = null

    private var mAdapter: DelegateAdapter? = null

    val context = context

    var bean = bean


    /**
     * Fixed at 1 even for a null or empty bean, so the row is always bound and the inner adapter
     * decides what shows.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<EnterDestinationAdapterBinding>,
        position: Int
    ) {

        // Each bind creates a new manager and DelegateAdapter, so vLayout and mAdapter hold only
        // the latest ones. Reassigning bean has no effect until the row is bound again, because
        // the inner adapter keeps the list it was given.
        vLayout = VirtualLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        mAdapter = DelegateAdapter(vLayout, false)

        holder.binding.listView.layoutManager = vLayout
        holder.binding.listView.adapter = mAdapter

        mAdapter?.addAdapter(ItemEnterDestinationAdapter(context, true, bean))

    }

    override fun onCreateLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.enter_destination_adapter
    }


}
