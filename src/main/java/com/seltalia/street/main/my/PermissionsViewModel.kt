/*
 * Empty ViewModel that only fills PermissionsActivity's BaseActivity type slot.
 */
package com.seltalia.street.main.my

import android.app.Application
import me.goldze.mvvmhabit.base.BaseViewModel

class PermissionsViewModel(application: Application): BaseViewModel(application) {

}
