/*
 * Background attribute that applies either a drawable or a colour to a View.
 */
package com.jaldanix.base.expand

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * 背景属性
 *
 * @param drawable Background图片
 * @param color Background颜色
 */
class Background @JvmOverloads constructor(val drawable: Drawable? = null, @ColorInt val color: Int? = null) : ViewAttribute<View> {
    override fun invoke(view: View): View {
        // A drawable takes priority and the colour is then ignored; with both null the background
        // stays unchanged.
        drawable?.let {
            view.background = drawable
            return view
        }
        color?.let {
            view.setBackgroundColor(color)
        }
        return view
    }
}
