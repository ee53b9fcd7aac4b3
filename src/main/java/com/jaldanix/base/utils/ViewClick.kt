/*
 * Kotlin helpers for attaching click handlers to any View subtype and for running a block with a
 * fallback value.
 */
package com.jaldanix.base.utils

import android.view.View

object ViewClick {
    @JvmStatic
    fun <T : View> T.onClick(block: T.() -> Unit) {
        this.setOnClickListener {
            block(it as T)
        }
    }

    @JvmStatic
    fun <T : View> T.onClickSingle(block: T.() -> Unit) {
        this.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                block(this@onClickSingle)
            }
        })
    }

    /**
     * Any Exception is printed and replaced by def; Errors still propagate.
     */
    @JvmStatic
    fun <T> tryDef(def: T, block: () -> T): T =
        try {
            block.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            def
        }
}
