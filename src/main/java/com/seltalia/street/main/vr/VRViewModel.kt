/*
 * Empty view model given to VRFragment as its BaseFragment type argument.
 */
package com.seltalia.street.main.vr

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

class VRViewModel(application: Application) : BaseViewModel(application) {
}
