package com.seltalia.street.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Vertical panel laid over the home map, holding the featured-place list. It rests in one of three
 * states, moved there by toggle(state) or by dragging it vertically:
 * STATE_OPENED (0) fully shown, STATE_HALF (1) its lower half shown, STATE_CLOSED (2) only a
 * PEEK_DP strip shown at the bottom, which leaves the map free.
 */
class ScrollLayout : LinearLayout {

    /**
     * The state the panel is in or moving to; it starts fully shown.
     */
    var currentState = STATE_OPENED
        private set

    private val peekHeight = PEEK_DP * resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
    }

    /**
     * Moves the panel to STATE_OPENED, STATE_HALF or STATE_CLOSED.
     */
    fun toggle(state: Int) {
        if (state != STATE_OPENED && state != STATE_HALF && state != STATE_CLOSED) return
        currentState = state
        if (height == 0) return
        animate().cancel()
        animate().translationY(offsetOf(state)).setDuration(ANIM_MS).start()
    }

    private fun offsetOf(state: Int): Float = when (state) {
        STATE_OPENED -> 0f
        STATE_HALF -> height / 2f
        else -> Math.max(0f, height - peekHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        animate().cancel()
        translationY = offsetOf(currentState)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                lastY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                if (Math.abs(dy) > touchSlop) {
                    // up: expand unless already open; down: collapse unless the list can scroll back
                    dragging = if (dy < 0) currentState != STATE_OPENED
                    else currentState != STATE_OPENED || !canScrollUp(this)
                    if (dragging) lastY = ev.rawY
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                lastY = event.rawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                animate().cancel()
                val max = offsetOf(STATE_CLOSED)
                translationY = Math.min(max, Math.max(0f, translationY + event.rawY - lastY))
                lastY = event.rawY
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // settle on the nearest state
                var nearest = STATE_OPENED
                for (state in arrayOf(STATE_HALF, STATE_CLOSED)) {
                    if (Math.abs(translationY - offsetOf(state)) < Math.abs(translationY - offsetOf(nearest))) {
                        nearest = state
                    }
                }
                toggle(nearest)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun canScrollUp(view: View): Boolean {
        if (view.visibility == View.VISIBLE && view !== this && view.canScrollVertically(-1)) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (canScrollUp(view.getChildAt(i))) return true
            }
        }
        return false
    }

    companion object {
        const val STATE_OPENED = 0
        const val STATE_HALF = 1
        const val STATE_CLOSED = 2
        private const val PEEK_DP = 60
        private const val ANIM_MS = 250L
    }
}
