/*
 * Puts a tap-to-clear icon in the end compound-drawable slot of an EditText. init() records the
 * other three compound drawables and the icon once, then a text watcher swaps the icon in and out
 * through setClearIconVisible, and onTouchEvent empties the text when an up event lands on the end
 * area.
 */
package com.seltalia.street.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText with a clear icon at its end while it holds text; tapping the icon empties the field.
 * The icon is the drawableRight/drawableEnd given in the layout, or a grey round cross drawn here.
 */
class ClearEditText : AppCompatEditText {

    private lateinit var clearDrawable: Drawable
    private var startDrawable: Drawable? = null
    private var topDrawable: Drawable? = null
    private var bottomDrawable: Drawable? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Relative drawables are checked first, so drawableStart/End win over drawableLeft/Right
        // when both are set.
        val relative = compoundDrawablesRelative
        val absolute = compoundDrawables
        startDrawable = relative[0] ?: absolute[0]
        topDrawable = relative[1] ?: absolute[1]
        bottomDrawable = relative[3] ?: absolute[3]
        // With no drawable from the layout, a CrossDrawable of 18 dp is made; at density 3 that is
        // 54 px.
        clearDrawable = relative[2] ?: absolute[2] ?: CrossDrawable(
            (18 * resources.displayMetrics.density).toInt()
        )
        // Compound drawables are drawn with their own bounds, so empty bounds would hide the icon;
        // the intrinsic size fills them.
        if (clearDrawable.bounds.isEmpty) {
            clearDrawable.setBounds(0, 0, clearDrawable.intrinsicWidth, clearDrawable.intrinsicHeight)
        }
        // Matches text already set in the layout, since the watcher only reacts to later changes.
        setClearIconVisible(!text.isNullOrEmpty())
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setClearIconVisible(!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setClearIconVisible(visible: Boolean) {
        // Each call sets all four slots, which is why the other three drawables are kept in
        // fields.
        setCompoundDrawablesRelative(startDrawable, topDrawable, if (visible) clearDrawable else null, bottomDrawable)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Reads the end slot as it is now, so touches pass through while the icon is hidden.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null) {
            // The hit area spans the icon and its drawable padding: with width 600, paddingEnd 20,
            // a 54 px icon and 10 px drawable padding, x from 516 to 580 clears.
            val iconStart = width - totalPaddingEnd
            if (event.x >= iconStart && event.x <= width - paddingEnd) {
                setText("")
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Grey disc with a white cross.
     */
    private class CrossDrawable(private val size: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun draw(canvas: Canvas) {
            val b = bounds
            // The disc fills the shorter side of the bounds; stroke width and arm length scale
            // with the radius.
            val r = Math.min(b.width(), b.height()) / 2f
            val cx = b.exactCenterX()
            val cy = b.exactCenterY()
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#BBBBBB")
            canvas.drawCircle(cx, cy, r, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = r / 5f
            paint.color = Color.WHITE
            val d = r * 0.4f
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint)
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint)
        }

        override fun getIntrinsicWidth(): Int = size

        override fun getIntrinsicHeight(): Int = size

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
