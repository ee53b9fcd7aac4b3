/*
 * A platform HorizontalScrollView subclass that forwards every scroll-position change to one
 * optional Kotlin callback, passing itself as the first argument.
 */
package com.jaldanix.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class HorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
):android.widget.HorizontalScrollView(context, attributeSet) {

    private var mListener: ((child: View, l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)? = null

    fun setOnScrollChangeListener(mListener: (child: View, l: Int, t: Int, oldl: Int, oldt: Int) -> Unit) {
        this.mListener = mListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the superclass has handled the change; a later setter call replaces the
        // callback.
        mListener?.invoke(this, l, t, oldl, oldt)
    }
}
