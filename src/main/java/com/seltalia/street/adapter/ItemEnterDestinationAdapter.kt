/*
 * Lists destinations as cards, one per entry of list, at full screen width or at 90% of it. Each
 * bind sizes the card, fills in its name and a fixed people label, and loads up to three images.
 * Tapping any card opens DetailedActivity.
 */
package com.seltalia.street.adapter

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.jaldanix.base.adapter.AbstractVLayoutBaseAdapter
import com.jaldanix.base.adapter.BindingViewHolder
import com.jaldanix.base.utils.ImageLoader
import com.seltalia.street.R
import com.seltalia.street.bean.VrmapBean
import com.seltalia.street.databinding.ItemEnterDestinationAdapterBinding
import com.seltalia.street.main.vr.DetailedActivity

class ItemEnterDestinationAdapter(
    val context: Context,
    private val isMultipleLayout: Boolean,
    val list: List<VrmapBean.Abroad>?,
) :AbstractVLayoutBaseAdapter<ItemEnterDestinationAdapterBinding, List<VrmapBean.Abroad>?>
(context, list, 1) {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemEnterDestinationAdapterBinding>,
        position: Int
    ) {
        val dm: DisplayMetrics = context.resources.displayMetrics
        val layoutParams = holder.binding.bg.layoutParams
        if (isMultipleLayout) {
            // On a screen 1080 pixels wide this gives 972 pixels; toInt drops any fraction.
            layoutParams.width = (dm.widthPixels * 0.9).toInt() //设置宽度
        } else {
            layoutParams.width = dm.widthPixels //设置宽度
        }
        // The Intent carries no position or destination data, so every card opens the same screen.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, DetailedActivity::class.java)
            context.startActivity(intent)
        }
        list?.let {
            holder.binding.tvName.text = it[position].name
            holder.binding.tvNumberPeople.text = "人数"
            val image = it[position].img
            // A recycled row drops the pictures of the destination it showed before.
            listOf(holder.binding.image1, holder.binding.image2, holder.binding.image3).forEach { view -> Glide.with(context).clear(view) }
            // Only the first three URLs are used, in order, for image1 to image3. With fewer URLs
            // the remaining views stay cleared, and a null list leaves all three empty.
            image?.let { mImage ->
                    val size = mImage.size
                    for (i in 0 until size) {
                        if (i == 0) {
                            ImageLoader.ImageBuilder.with(context).setUrl(mImage[i]).setTargetView(holder.binding.image1).start()
                        } else if (i == 1) {
                            ImageLoader.ImageBuilder.with(context).setUrl(mImage[i]).setTargetView(holder.binding.image2).start()
                        } else if (i == 2) {
                            ImageLoader.ImageBuilder.with(context).setUrl(mImage[i]).setTargetView(holder.binding.image3).start()
                        }
                    }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so the indexing in onBindViewHolder is never reached.
        return if (list != null) list.size else 0
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_enter_destination_adapter
    }

    override fun onCreateLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper()
    }

}
