/*
 * Converts between dp, sp and pixels using the display metrics of the context from
 * Utils.getContext(); the Int versions convert to Float and delegate.
 */
package com.jaldanix.base.expand

import me.goldze.mvvmhabit.utils.Utils

/**
 * 将dip或dp值转换为px值（保证尺寸大小不变）
 */
fun Float.dip2px(): Int {
    val context = Utils.getContext()
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before toInt rounds to the nearest pixel for positive values: 10.2 dp at density
    // 2.0 gives 20.4 + 0.5 = 20.9, so 20.
    return (this * scale + 0.5f).toInt()
}

fun Int.dip2px(): Int {
    return this.toFloat().dip2px()
}

/**
 * 将px值转换为dip或dp值（保证尺寸大小不变）
 */
fun Float.px2dip(): Int {
    val context = Utils.getContext()
    val scale = context.resources.displayMetrics.density
    return (this / scale + 0.5f).toInt()
}

fun Int.px2dip(): Int {
    return this.toFloat().px2dip()
}

/**
 * 将px值转换为sp值（保证文字大小不变）
 */
fun Float.px2sp(): Int {
    val context = Utils.getContext()
    // scaledDensity includes the user's font size setting, so sp conversions follow it while dp
    // conversions do not.
    val fontScale = context.resources.displayMetrics.scaledDensity
    return (this / fontScale + 0.5f).toInt()
}

fun Int.px2sp(): Int {
    return this.toFloat().px2sp()
}

/**
 * 将sp值转换为px值（保证文字大小不变）
 */
fun Float.sp2px(): Int {
    val context = Utils.getContext()
    val fontScale = context.resources.displayMetrics.scaledDensity
    return (this * fontScale + 0.5f).toInt()
}

fun Int.sp2px(): Int {
    return this.toFloat().sp2px()
}
