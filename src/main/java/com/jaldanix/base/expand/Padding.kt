/*
 * Padding attribute for a View with up to four optional sides, plus constructors that fill them
 * from horizontal and vertical values or from one value.
 */
package com.jaldanix.base.expand

import android.view.View

/**
 * 内边距属性
 *
 * @param left Padding左侧距离
 * @param top Padding顶部距离
 * @param right Padding右侧距离
 * @param bottom Padding底部距离
 */
class Padding(
    val left: Int? = null,
    val top: Int? = null,
    val right: Int? = null,
    val bottom: Int? = null
) : ViewAttribute<View> {
    /**
     * 快速配置Padding距离
     */
    constructor(horizontal: Int?, vertical: Int?) : this(
        left = horizontal,
        top = vertical,
        right = horizontal,
        bottom = vertical
    )

    /**
     * 快速配置Padding距离
     */
    constructor(all: Int?) : this(
        left = all,
        top = all,
        right = all,
        bottom = all
    )

    override fun invoke(view: View): View {
        // Null sides keep the current padding; left and right here are absolute sides, not the
        // start and end used by Margin.
        view.setPadding(
            left ?: view.paddingLeft,
            top ?: view.paddingTop,
            right ?: view.paddingRight,
            bottom ?: view.paddingBottom
        )
        // Returns the same view, so attributes can be applied one after another.
        return view
    }
}
