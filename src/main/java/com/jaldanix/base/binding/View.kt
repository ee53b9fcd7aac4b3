/*
 * Data binding adapters that turn padding and margin attributes into Padding and Margin values and
 * apply them to a View through ViewStyle.
 */
package com.jaldanix.base.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.jaldanix.base.expand.Margin
import com.jaldanix.base.expand.Padding
import com.jaldanix.base.expand.ViewStyle

/**
 * 通过数据绑定设置View的Padding
 */
@BindingAdapter(
    value = ["paddingStart", "paddingTop", "paddingEnd", "paddingBottom", "paddingHorizontal", "paddingVertical", "padding"],
    requireAll = false
)
fun View.setPadding(
    left: Int?, top: Int?, right: Int?, bottom: Int?,
    horizontal: Int?, vertical: Int?, all: Int?
) {
    // Each side takes the first non-null of its own attribute, its axis attribute and the
    // all-sides attribute, else the current padding; with paddingHorizontal 8 and padding 4, left
    // and right get 8 and top and bottom get 4.
    val style = ViewStyle<View>(
        Padding(
            left ?: horizontal ?: all ?: paddingStart,
            top ?: vertical ?: all ?: paddingTop,
            right ?: horizontal ?: all ?: paddingEnd,
            bottom ?: vertical ?: all ?: paddingBottom
        )
    )
    style(this)
}

/**
 * 通过数据绑定设置View的Margin
 */
@BindingAdapter(
    value = ["marginStart", "marginTop", "marginEnd", "marginBottom", "marginHorizontal", "marginVertical", "margin"],
    requireAll = false
)
/**
 * Does nothing unless the layout params are MarginLayoutParams, since only those hold margins.
 */
fun View.setMargin(
    left: Int?, top: Int?, right: Int?, bottom: Int?,
    horizontal: Int?, vertical: Int?, all: Int?
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        // The padding slot is null here, so only the margin is given; sides resolve in the same
        // order as in setPadding.
        val style = ViewStyle<View>(
            null,
            Margin(
                left ?: horizontal ?: all ?: marginStart,
                top ?: vertical ?: all ?: topMargin,
                right ?: horizontal ?: all ?: marginEnd,
                bottom ?: vertical ?: all ?: bottomMargin
            )
        )
        style(this@setMargin)
    }
}
