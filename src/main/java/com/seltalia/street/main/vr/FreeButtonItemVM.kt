/*
 * Item ViewModel for a clickable list entry tied to HomeViewModel, holding a name, three image
 * strings and coordinates. Its click command opens a web view with the name and the current
 * coordinates.
 */
package com.seltalia.street.main.vr

import com.seltalia.street.main.home.HomeViewModel
import com.seltalia.street.webview.MintsWebViewActivity
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

//item的ViewModel
class FreeButtonItemVM(//第一个参数固定是ViewModel，其余参数是数据
    viewModel: HomeViewModel,
  val name : String?,
    val image1 : String,
    val image2 : String,
    val image3 : String,
    var latitude : String?,
    var longitude : String?
) : ItemViewModel<HomeViewModel>(viewModel) {


    /**
     * latitude and longitude are var, so the page opens with whatever values they hold at click
     * time.
     */
    val onItemClick: BindingCommand<Any> = BindingCommand(BindingAction {
        MintsWebViewActivity.startWebView(name,latitude,longitude)
    })


}
