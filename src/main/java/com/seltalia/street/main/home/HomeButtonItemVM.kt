/*
 * List item view model for a home-screen button holding a name, three image strings and a
 * coordinate pair; tapping it opens a web view activity with the name and coordinates.
 */
package com.seltalia.street.main.home

import com.seltalia.street.webview.MintsWebViewActivity
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class HomeButtonItemVM(
    viewModel: HomeViewModel,
    val name: String?,
    val image1: String,
    val image2: String,
    val image3: String,
    var latitude: String?,
    var longitude: String?,
) : ItemViewModel<HomeViewModel>(viewModel) {
    //条目的点击事件
    val onItemClick: BindingCommand<Any> =
        BindingCommand<Any>(object : BindingAction {
            // Latitude and longitude are read at tap time, so values changed after construction
            // are the ones passed.
            override fun call() {
                MintsWebViewActivity.startWebView(
                    name,
                    latitude,//纬度
                    longitude//经度
                )
            }

        })


}
