/*
 * Draws a horizontal strip of labels around a selected index. setData copies the list and selects
 * its middle, the offset methods step the index within bounds and redraw, and onDraw places labels
 * in equal slots around the centre, the selected one in its own paint.
 */
package com.seltalia.street.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A row of labels with the selected one centred, larger and highlighted; its neighbours are drawn
 * to both sides, SEE_SIZE labels across the width. setAnLeftOffset/setAnRightOffset move the
 * selection one label to the left/right.
 */
class HorizontalselectedView : View {

    private val strings: MutableList<String> = ArrayList()
    private var selected = 0

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.parseColor("#999999")
        textSize = sp(14f)
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.parseColor("#668BFF")
        textSize = sp(18f)
        isFakeBoldText = true
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Shows these labels and selects the middle one.
     */
    fun setData(strings: MutableList<String>) {
        this.strings.clear()
        this.strings.addAll(strings)
        // Integer division picks the middle: 5 labels select index 2, 4 labels also select index
        // 2, and an empty list gives 0.
        selected = this.strings.size / 2
        invalidate()
    }

    fun setAnLeftOffset() {
        if (selected > 0) {
            selected--
            invalidate()
        }
    }

    fun setAnRightOffset() {
        if (selected < strings.size - 1) {
            selected++
            invalidate()
        }
    }

    /**
     * Empty when the index is outside the list, so an empty view yields "" rather than an index
     * error.
     */
    val selectedString: String
        get() = if (selected in strings.indices) strings[selected] else ""

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height asks for one line of the larger selected font plus vertical padding; width takes
        // what the parent offers.
        val wanted = (selectedPaint.fontSpacing + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (strings.isEmpty() || width == 0) return
        // Content width is split into SEE_SIZE slots; at 500 px without padding each slot is 100
        // px.
        val slot = (width - paddingLeft - paddingRight) / SEE_SIZE.toFloat()
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val reach = SEE_SIZE / 2
        // reach is 2, so only labels within two slots of the selection are drawn; at selection 0
        // the left slots stay empty.
        for (i in Math.max(0, selected - reach)..Math.min(strings.size - 1, selected + reach)) {
            val paint = if (i == selected) selectedPaint else textPaint
            val x = centerX + (i - selected) * slot
            // Shifting by half of ascent plus descent centres the glyphs on centerY for either
            // paint size.
            val y = centerY - (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(strings[i], x, y, paint)
        }
    }

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    companion object {
        private const val SEE_SIZE = 5
    }
}
