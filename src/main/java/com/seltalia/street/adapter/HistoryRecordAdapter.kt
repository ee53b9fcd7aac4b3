/*
 * Shows the map search screen's history block as a single row whose nested list holds one item per
 * saved place, newest first. History is kept as a JSON array in the "history_name" preferences
 * store, under the key "Territory" when type is 0 and "Abroad" otherwise. Each bind reloads that
 * array into listName. addHistoryData edits this in-memory list and writes all of it back, so it
 * relies on a bind having already loaded the stored list. The clear button empties both the list
 * and the stored key, then rebinds.
 */
package com.seltalia.street.adapter

import android.text.TextUtils
import android.view.View

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.jaldanix.base.adapter.AbstractVLayoutBaseAdapter
import com.jaldanix.base.adapter.BindingViewHolder
import com.jaldanix.base.recycler_view.VHMAdapter
import com.jaldanix.base.recycler_view.VHModel
import com.jaldanix.base.ui.widget.CustomRecycleView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltalia.street.R
import com.seltalia.street.bean.HistoryBean
import com.seltalia.street.databinding.ItemHistoryRecordAdapterBinding
import com.seltalia.street.main.home.SearchMapActivity
import com.seltalia.street.main.home.SearchMapViewModel

import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.SPUtils

class HistoryRecordAdapter(
    val activity: SearchMapActivity, val viewModel: SearchMapViewModel,
    //0：国内数据 1：国外数据
    var type: Int = 0,
    var name: String? = null
):
    AbstractVLayoutBaseAdapter<ItemHistoryRecordAdapterBinding, String>(
        activity,
        name,
        1
    )
{
    var binding: ItemHistoryRecordAdapterBinding? = null
    /**
     * Saved places in storage order, oldest first and newest last; null when nothing is stored or
     * the JSON can't be read.
     */
    var listName:MutableList<HistoryBean>? = null
    // 数据总数
    override fun getItemCount(): Int {
        // One row only; every history entry is drawn inside its nested list, not as a row of this
        // adapter.
        return 1
    }

    //返回当前ViewHolder绑定的布局Id
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_history_record_adapter
    }

    //通过重写这个方法来设置LayoutHelper的功能
    override fun onCreateLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemHistoryRecordAdapterBinding>,
                                  position: Int) {
        binding = holder.binding
        // Storage is read again on every bind, so after the clear button's notifyDataSetChanged
        // the list comes back null and the block stays hidden.
        listName = getHistoryData()
        if(listName != null && listName!!.size > 0){
            binding?.historyBg?.visibility = View.VISIBLE
        }else{
            binding?.historyBg?.visibility = View.GONE
        }
        val adapter:VHMAdapter<VHModel> = VHMAdapter<VHModel>()
        listName?.let{
            // Walking backwards puts the newest entry on top: stored [A, B, C] is listed C, B, A.
            for (i in it.size-1 downTo 0){
                adapter.add(
                    HistoryRecordItemVHM(
                        activity,
                        viewModel,
                        it[i]
                    )
                )
            }
        }
        val listView:CustomRecycleView = holder.binding.listView
        listView.adapter = adapter
        // The listener is registered again on every bind.
        RxUtils.onMultiClick(binding?.tvClear,View.OnClickListener {
            listName?.clear()
            SPUtils.getInstance("history_name")
                .removeKey(if (type==0) "Territory" else "Abroad")
            binding?.historyBg?.visibility = View.GONE
            notifyDataSetChanged()
        })
    }

    private fun getHistoryData():MutableList<HistoryBean>?{
        val spUtils = SPUtils.getInstance("history_name")
        val value = spUtils.decodeString(if (type==0) "Territory" else "Abroad")
        // A missing or empty value means no history; a value Gson can't parse also ends in null
        // below.
        if (TextUtils.isEmpty(value)) {
            return null
        } else {
            try {
                val listType = object : TypeToken<List<HistoryBean?>?>() {}.type
                return Gson().fromJson<MutableList<HistoryBean>>(value, listType)
            } catch (e: Exception) {

            }
        }
        return null
    }

    fun addHistoryData(addName: HistoryBean){
        if (listName == null){
            listName = ArrayList()
        }
        //已有同名记录的话先移除，再添加到最前面
        for (i in listName!!.indices){
            if (listName!![i].name == addName.name){
                listName?.removeAt(i)
                break
            }
        }
        //最多展示15条历史记录
        if(listName!!.size>=15){
            val i: Int = listName!!.size - 15
            if (i>=0){
                for (j in 0..i) listName?.removeAt(j)
            }
        }
        //列表已有数据且背景布局隐藏时显示背景布局
        if(listName != null && listName!!.size>0
            && binding?.historyBg?.visibility == View.GONE)
            binding?.historyBg?.visibility = View.VISIBLE
        // The new entry is appended last, so it is the newest; the whole list then replaces the
        // stored JSON for the current type.
        listName?.add(addName)
        SPUtils.getInstance("history_name")?.
            encode(if (type==0) "Territory" else "Abroad", Gson().toJson(listName).toString())
    }
}
