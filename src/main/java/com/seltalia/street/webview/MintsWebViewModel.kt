/*
 * An empty view model paired with MintsWebViewActivity that adds nothing to BaseViewModel.
 */
package com.seltalia.street.webview

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel

class MintsWebViewModel(application: Application) : BaseViewModel(application)
