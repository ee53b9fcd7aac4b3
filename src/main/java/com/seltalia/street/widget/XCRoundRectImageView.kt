/*
 * Draws the view's usual image content into an offscreen layer, then erases everything outside a
 * rounded rectangle the size of the view, so the image shows with rounded corners. onSizeChanged
 * rebuilds the mask path and onDraw reuses it with a DST_OUT paint.
 */
package com.seltalia.street.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose image is drawn with rounded corners (6dp).
 */
class XCRoundRectImageView : AppCompatImageView {

    /**
     * Corner radius in pixels: 6dp times density, e.g. 6 × 2.0 = 12px on a density-2 screen.
     */
    private val radius = 6 * resources.displayMetrics.density
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private val maskPath = Path()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        maskPath.reset()
        maskPath.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, Path.Direction.CW)
        // everything outside the rounded rectangle is cleared
        maskPath.fillType = Path.FillType.INVERSE_WINDING
    }

    override fun onDraw(canvas: Canvas) {
        if (width == 0 || height == 0) return
        // The layer isolates the image, so DST_OUT clears only the image's own pixels and not what
        // was drawn behind the view; restoring the layer composites the result.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        canvas.drawPath(maskPath, maskPaint)
        canvas.restoreToCount(layer)
    }
}
