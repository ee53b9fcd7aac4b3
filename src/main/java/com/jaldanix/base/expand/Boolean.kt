package com.jaldanix.base.expand

import android.view.View

/**
 * 根据条件判断返回View的显示状态
 * @param isPlaceholder 是否占位
 * @return View.VISIBLE View.INVISIBLE View.GONE
 */
fun Boolean.viewVisible(isPlaceholder: Boolean = false): Int {
    return when {
        this -> View.VISIBLE
        // False gives INVISIBLE, which keeps the view's space, only when isPlaceholder is true.
        // Otherwise it gives GONE.
        !this && isPlaceholder -> View.INVISIBLE
        else -> View.GONE
    }
}
