/*
 * Hosts the app's main screen. After the base class binds the layout to the view model, initData
 * sets up a pager whose swiping is turned off and links the bottom menu to it, so pages change
 * only through menu taps. It also asks for location, storage and phone-state permissions. The back
 * key is handled as a two-press exit.
 */
package com.seltalia.street.main

import android.Manifest
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.R
import com.seltalia.street.databinding.ActivityMainBinding
import com.seltalia.street.manager.oaid.OaidManager
import com.tbruyelle.rxpermissions2.RxPermissions
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.ToastUtils

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    var oldTime: Long = 0
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getStatusBarHeightView(): View? {
        return null
    }

    override fun initData() {
        super.initData()
        OaidManager.init()

        binding.mainViewpager.initMain(this)

        // Only the home and my items switch pages, to pages 0 and 2 without a scroll animation;
        // any other item id is ignored here.
        binding.mainBottom.init {
            when (it) {
                R.id.menu_home -> {
                    binding.mainViewpager.setCurrentItem(0, false)
                }
                R.id.menu_my -> {
                    binding.mainViewpager.setCurrentItem(2, false)
                }
            }
        }

        binding.mainBottom.interceptLongClick(R.id.menu_home, R.id.menu_my)

        // The activity goes on whatever the user answers, since nothing runs in the subscriber.
        RxPermissions(this)
            .request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            )
            .subscribe { }

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val newTime = System.currentTimeMillis()
            // Two presses within 2000 ms close every activity. A press at 10000 is stored, and one
            // at 11500 (gap 1500) exits; one at 12500 (gap 2500) instead shows the toast again and
            // becomes the new start.
            if (newTime - oldTime < 2000) {
                AppManager.getAppManager().finishAllActivity()
            } else {
                oldTime = newTime
                ToastUtils.showLong("再次点击退出" + this.getString(R.string.app_name))
            }
        }
        // Back never reaches the default handling; other keys, such as volume, do.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }

}
