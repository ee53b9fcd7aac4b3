/*
 * Data binding adapter that sets a SuperTextView's solid fill, stroke colour and stroke width from
 * layout attributes.
 */
package com.jaldanix.base.binding

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.coorchice.library.SuperTextView

/**
 * 设置Super_text_view基础属性
 */
@BindingAdapter(
    value = ["solidColor", "strokeColor", "stvStrokeWidth"],
    requireAll = false
)
fun SuperTextView.setStyle(
    @ColorInt solidColor: Int?,
    @ColorInt strokeColor: Int?,
    stvStrokeWidth: Float?
) {
    // Attributes left out of the layout arrive as null and leave that property unchanged.
    solidColor?.let { setSolid(it) }
    strokeColor?.let { setStrokeColor(it) }
    stvStrokeWidth?.let { setStrokeWidth(it) }
}
