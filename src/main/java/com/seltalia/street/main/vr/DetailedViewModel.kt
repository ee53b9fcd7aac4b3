/*
 * Empty ViewModel that only fills DetailedActivity's BaseActivity type slot.
 */
package com.seltalia.street.main.vr

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel

class DetailedViewModel(application: Application): BaseViewModel(application) {
}
