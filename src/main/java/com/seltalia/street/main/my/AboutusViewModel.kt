/*
 * Empty view model, because the about page keeps no state of its own.
 */
package com.seltalia.street.main.my

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel

class AboutusViewModel(application: Application) : BaseViewModel(application) {
}
