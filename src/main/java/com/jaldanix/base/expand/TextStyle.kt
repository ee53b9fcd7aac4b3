/*
 * Applies background, padding and margin through ViewStyle, then sets text, size and color on a
 * TextView. Null fields keep the view's current values. Size goes through sp2px and is set in
 * pixels.
 */
package com.jaldanix.base.expand

import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.ColorInt

import kotlin.jvm.JvmOverloads

class TextStyle @JvmOverloads constructor(
    var text: CharSequence?,
    var size: Float?= null,
    @ColorInt var color: Int?= null,
    background: Background?= null,
    padding: Padding?= null,
    margin: Margin?= null
) : ViewStyle<TextView>(padding, margin, background) {

    override fun invoke(view: TextView): TextView {
        super.invoke(view)
        view.text = text ?: view.text
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size?.sp2px()?.toFloat() ?: view.textSize)
        color?.also { view.setTextColor(ColorStateList.valueOf(it)) }
        return view
    }
}
