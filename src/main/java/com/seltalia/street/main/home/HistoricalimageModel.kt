/*
 * View model for the picker screen; it adds no state or behaviour to BaseViewModel.
 */
package com.seltalia.street.main.home

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel

class HistoricalimageModel(application: Application) : BaseViewModel(application)
