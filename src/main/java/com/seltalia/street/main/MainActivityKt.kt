/*
 * Extension helpers that set up the main screen's bottom menu and page container. init styles the
 * menu and forwards each selected item id to a callback, initMain gives the pager its fragments,
 * and interceptLongClick stops long presses on chosen menu items.
 */
@file:JvmName("MainActivityKt")

package com.seltalia.street.main

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.seltalia.street.main.home.HomeFragment
import com.seltalia.street.main.my.MyFragment
import com.seltalia.street.main.vr.VRFragment

@SuppressLint("RestrictedApi")
fun BottomNavigationViewEx.init(navigationItemSelectedAction: (itemId: Int) -> Unit): BottomNavigationViewEx {
    enableAnimation(true)
    enableShiftingMode(false)
    enableItemShiftingMode(true)
    setTextSize(12F)
    // Returning true marks the tapped item as selected.
    setOnNavigationItemSelectedListener {
        navigationItemSelectedAction.invoke(it.itemId)
        true
    }
    return this
}

fun ViewPager2.initMain(activity: FragmentActivity): ViewPager2 {
    this.isUserInputEnabled = false //禁止滑动
    // A limit of 5 matches the item count, so every page stays alive once built.
    this.offscreenPageLimit = 5
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return 5
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment()
                1 -> VRFragment()
                2 -> MyFragment()
                else -> VRFragment()
            }
        }
    }
    return this
}


/**
 * The i-th id is looked up inside the i-th item of the menu view (the nav view's first child), so
 * ids must be given in menu order; the consuming listener suppresses the default long-press
 * behaviour.
 */
fun BottomNavigationViewEx.interceptLongClick(@IdRes vararg ids: Int) {
    val bottomMenuView = this.getChildAt(0) as ViewGroup
    ids.indices.forEach {
        bottomMenuView.getChildAt(it).findViewById<View>(ids[it]).setOnLongClickListener { true }
    }
}
