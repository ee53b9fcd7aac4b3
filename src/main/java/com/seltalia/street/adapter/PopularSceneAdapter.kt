/*
 * Binds a list of places into rows of a vlayout list, one row per place. Each row shows the place
 * name, a rank marker and up to three pictures with rounded corners. Tapping a row opens a web
 * view with that place's name and coordinates. setData swaps the whole list and redraws, and every
 * bind reads the current list by position.
 */
package com.seltalia.street.adapter

import android.content.Context
import android.view.View

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.jaldanix.base.adapter.AbstractVLayoutBaseAdapter
import com.jaldanix.base.adapter.BindingViewHolder
import com.jaldanix.base.utils.ImageLoader
import com.seltalia.street.R
import com.seltalia.street.bean.Places
import com.seltalia.street.databinding.ItemPopularSceneAdapterBinding
import com.seltalia.street.webview.MintsWebViewActivity

import me.goldze.mvvmhabit.utils.RxUtils

class PopularSceneAdapter(val context: Context, var list: List<Places>? = null) : AbstractVLayoutBaseAdapter<ItemPopularSceneAdapterBinding,List<Places>>(context,list, 2) {

    /**
     * Replaces the list and redraws every row; passing null empties the adapter, since
     * getItemCount then returns 0.
     */
    fun setData(list: List<Places>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun getLayoutId(viewType: Int): Int = R.layout.item_popular_scene_adapter

    override fun onBindViewHolder(holder: BindingViewHolder<ItemPopularSceneAdapterBinding>, position: Int) {
        holder.binding.run {

            // The handler reads list when the row is tapped, using this row's position, so it
            // follows the list as it is at tap time; a null latitude or longitude reaches
            // startWebView as the text "null".
            RxUtils.onMultiClick(bg, View.OnClickListener {
                MintsWebViewActivity.startWebView(list?.get(position)?.name,list?.get(position)?.latitude.toString(),list?.get(position)?.longitude.toString())
            })

            tvName.text = list?.get(position)?.name
            // Rows 0 to 2 show a rank icon with blank text. Later rows hide the icon and show a
            // one-based label, so position 3 shows "No.4".
            when(position){
                0 -> {
                    sortIm.visibility = View.VISIBLE
                    sortTvName.text = ""
                    ImageLoader.ImageBuilder.with(context).setTargetView(sortIm).setDrawable(R.mipmap.sort_icon_1).start()
                }
                1 -> {
                    sortIm.visibility = View.VISIBLE
                    sortTvName.text = ""
                    ImageLoader.ImageBuilder.with(context).setTargetView(sortIm).setDrawable(R.mipmap.sort_icon_2).start()
                }
                2 -> {
                    sortIm.visibility = View.VISIBLE
                    sortTvName.text = ""
                    ImageLoader.ImageBuilder.with(context).setTargetView(sortIm).setDrawable(R.mipmap.sort_icon_3).start()
                }
                else -> {
                    sortIm.visibility = View.GONE
                    sortTvName.text = "No.${position+1}"
                }
            }
            // A recycled row drops the pictures of the place it showed before.
            listOf(image1, image2, image3).forEach { Glide.with(context).clear(it) }
            list?.get(position)?.images?.let {
                for (i in 0 until list?.get(position)?.images!!.size){
                    // Stop binding at the first missing image
                    list?.get(position)?.images?.get(i) ?: return
                    // Index 0 fills image1 and index 1 fills image2. Every index from 2 up loads
                    // into image3, so with five pictures image3 is requested for the third, fourth
                    // and fifth in turn.
                    when(i){
                        0 -> {
                            ImageLoader.ImageBuilder.with(context).setUrl(list?.get(position)?.images?.get(i)).setTargetView(image1).setCornerDp(4).start()
                        }
                        1 -> {
                            ImageLoader.ImageBuilder.with(context).setUrl(list?.get(position)?.images?.get(i)).setTargetView(image2).setCornerDp(4).start()
                        }
                        else -> {
                            ImageLoader.ImageBuilder.with(context).setUrl(list?.get(position)?.images?.get(i)).setTargetView(image3).setCornerDp(4).start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays the rows out in a single linear run within the vlayout list.
     */
    override fun onCreateLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper()
    }
}
