/*
 * Wraps one saved place as a row of the history list; the row layout binds this model as its vhm
 * variable and runs onClick when tapped. A tap copies the place into the view model's searchName.
 * It then passes the place's latitude and longitude, as the Intent extras "latitude" and
 * "longitude", to finishData with the search screen's request code.
 */
package com.seltalia.street.adapter

import android.content.Intent

import androidx.databinding.ViewDataBinding

import com.jaldanix.base.BR
import com.jaldanix.base.recycler_view.VHModel
import com.seltalia.street.R
import com.seltalia.street.bean.HistoryBean
import com.seltalia.street.main.home.SearchMapActivity
import com.seltalia.street.main.home.SearchMapViewModel

import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class HistoryRecordItemVHM(
    val activity: SearchMapActivity, val viewModel: SearchMapViewModel,
    var historyBean: HistoryBean
) : VHModel() {
    //点击事件
    val onClick: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        viewModel.searchName.value = HistoryBean(historyBean.name,historyBean.latitude,historyBean.longitude)
        val intent = Intent()
        intent.putExtra("latitude",historyBean.latitude)
        intent.putExtra("longitude",historyBean.longitude)
        viewModel.finishData(SearchMapActivity.REQUEST_CODE,intent)
    })
    //获取这个Item的布局id(获取可变的Binding中的布局)
    override fun getLayoutId(): Int {
        return R.layout.item_history_record_name
    }

    //获取这个Item布局中ViewModel的id(获取其中的variable属性值)
    override fun getVariableId(): Int? {
        return BR.vhm
    }

    /**
     * Adds nothing beyond the base binding.
     */
    override fun onBind(binding: ViewDataBinding) {
        super.onBind(binding)
    }
}
