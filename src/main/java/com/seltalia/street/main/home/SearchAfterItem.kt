/*
 * Holds one row of the search-suggestion list. A click records the name and coordinates in
 * viewModel.searchName, which SearchMapActivity observes to add a history entry. It then finishes
 * with the coordinates as extras under result code SearchMapActivity.REQUEST_CODE, which
 * HomeViewModel.onActivityResult reads.
 */
package com.seltalia.street.main.home

import android.content.Intent
import com.baidu.mapapi.model.LatLng
import com.seltalia.street.bean.HistoryBean
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class SearchAfterItem(viewModel: SearchMapViewModel, val name: String?, val address: String?, val pt:LatLng? =null) : ItemViewModel<SearchMapViewModel>(viewModel) {


    val onClick: BindingCommand<Any> = BindingCommand(object : BindingAction {
        override fun call() {
            viewModel.searchName.value = HistoryBean(name, pt?.latitude, pt?.longitude)
            var intent = Intent()
            intent.putExtra("latitude", pt?.latitude)
            intent.putExtra("longitude", pt?.longitude)
            viewModel.finishData(SearchMapActivity.REQUEST_CODE, intent)
        }
    })


}
