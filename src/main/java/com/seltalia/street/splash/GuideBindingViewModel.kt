/*
 * Empty view model for the guide screen that only hands the Application to BaseViewModel.
 */
package com.seltalia.street.splash

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel

class GuideBindingViewModel(application: Application) :
    BaseViewModel(application)
