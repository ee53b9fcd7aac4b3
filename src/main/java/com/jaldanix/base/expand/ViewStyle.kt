/*
 * Applies background, then padding, then margin to a view, skipping any that are null, and returns
 * the view; overrides must call super.
 */
package com.jaldanix.base.expand

import android.view.View

import androidx.annotation.CallSuper

import kotlin.jvm.JvmOverloads

open class ViewStyle<V : View> @JvmOverloads constructor(
    var padding: Padding?=null,
    var margin: Margin?=null,
    var background: Background?=null
) : ViewAttribute<V> {
    @CallSuper
    override fun invoke(view: V): V {
        background?.invoke(view)
        padding?.invoke(view)
        margin?.invoke(view)
        return view
    }
}
