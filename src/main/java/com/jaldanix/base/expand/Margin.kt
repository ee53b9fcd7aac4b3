/*
 * Margin attribute for a View with up to four optional sides; the two-argument and one-argument
 * constructors fill the sides from horizontal and vertical values or from one value.
 */
package com.jaldanix.base.expand

import android.view.View
import android.view.ViewGroup

/**
 * 外边距属性
 *
 * @param left Margin左侧距离
 * @param top Margin顶部距离
 * @param right Margin右侧距离
 * @param bottom Margin底部距离
 */
class Margin(
    val left: Int? = null,
    val top: Int? = null,
    val right: Int? = null,
    val bottom: Int? = null
) : ViewAttribute<View> {
    /**
     * 快速配置Margin距离
     */
    constructor(horizontal: Int?, vertical: Int?) : this(
        left = horizontal,
        top = vertical,
        right = horizontal,
        bottom = vertical
    )

    /**
     * 快速配置Margin距离
     */
    constructor(all: Int?) : this(
        left = all,
        top = all,
        right = all,
        bottom = all
    )

    /**
     * Null sides keep the current margin; left and right go to the relative marginStart and
     * marginEnd, and a view whose layout params hold no margins is returned unchanged.
     */
    override fun invoke(view: View): View {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            marginStart = left ?: marginStart
            topMargin = top ?: topMargin
            marginEnd = right ?: marginEnd
            bottomMargin = bottom ?: bottomMargin
        }
        return view
    }
}
