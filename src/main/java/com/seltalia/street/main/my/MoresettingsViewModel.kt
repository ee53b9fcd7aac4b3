/*
 * Empty view model that only fills the settings activity's generic base class type.
 */
package com.seltalia.street.main.my

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

class MoresettingsViewModel(application: Application):BaseViewModel(application) {
}
