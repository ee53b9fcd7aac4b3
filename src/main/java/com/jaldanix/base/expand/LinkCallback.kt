package com.jaldanix.base.expand

import android.view.View
import android.widget.TextView

/**
 * 连接监听
 */
interface LinkCallback {
    /**
     * 点击回调
     */
    fun onClick(view: View)

    /**
     * 获取目标TextView
     */
    fun getTextView(): TextView
}
