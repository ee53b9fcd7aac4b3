/*
 * Wraps a ViewPager in a RelativeLayout so several pages show at once: clipping is turned off at
 * each level, a transformer scales pages by distance from the centre, and touches that reach this
 * layout are shifted into the pager's coordinates and forwarded.
 */
package com.seltalia.street.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.seltalia.street.databinding.WidgetCoverFlowBinding

/**
 * Cover-flow pager: the ViewPager of widget_cover_flow shows the given pages, the current one at
 * full size and its neighbours scaled down to MIN_SCALE beside it. Touches on the visible side
 * pages are passed to the pager.
 */
class CoverFlowViewPager : RelativeLayout {

    private val binding: WidgetCoverFlowBinding =
        WidgetCoverFlowBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // All three levels drop clipping so the side pages can draw outside the pager's own
        // bounds.
        clipChildren = false
        binding.root.clipChildren = false
        binding.vpConverFlow.clipChildren = false
        binding.vpConverFlow.setPageTransformer(false, CoverTransformer())
    }

    fun setViewList(views: List<View>) {
        // Keeps every page attached so side pages are not rebuilt while visible; the limit is at
        // least 1, also for an empty list.
        binding.vpConverFlow.offscreenPageLimit = Math.max(1, views.size)
        binding.vpConverFlow.adapter = CoverFlowAdapter(views)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pager = binding.vpConverFlow
        val pagerEvent = MotionEvent.obtain(event)
        // A copy is shifted by the root's and the pager's offsets into pager coordinates, leaving
        // the original event unchanged.
        pagerEvent.offsetLocation(-(binding.root.left + pager.left).toFloat(), -(binding.root.top + pager.top).toFloat())
        val handled = pager.dispatchTouchEvent(pagerEvent)
        pagerEvent.recycle()
        return handled
    }

    private class CoverFlowAdapter(private val views: List<View>) : PagerAdapter() {
        override fun getCount(): Int = views.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position]
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    /**
     * Scales a page from 1 at the centre down to MIN_SCALE one page away.
     */
    private class CoverTransformer : ViewPager.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // position is the offset in page widths: 0 gives scale 1, 0.5 gives 0.925, and 1 or
            // more gives 0.85.
            val distance = Math.min(1f, Math.abs(position))
            val scale = 1f - distance * (1f - MIN_SCALE)
            page.scaleX = scale
            page.scaleY = scale
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
    }
}
