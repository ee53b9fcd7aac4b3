/*
 * Empty view model for the splash screen that only hands the Application to BaseViewModel.
 */
package com.seltalia.street.splash

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel

class SplashViewModel(application: Application) : BaseViewModel(application)
