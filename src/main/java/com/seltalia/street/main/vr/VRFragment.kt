/*
 * Shows two tab pages in a ViewPager2 under a MagicIndicator title bar. initData pads the
 * indicator for the status bar, then initTabFragment installs the pager adapter and binds the
 * indicator. Titles and pages are paired by index. Pager and indicator stay in sync both ways:
 * tapping a title sets currentItem, and a page-change callback forwards selection and scroll
 * events to the indicator.
 */
package com.seltalia.street.main.vr

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseFragment
import com.jaldanix.base.widget.ScaleTransitionPagerTitleView
import com.seltalia.street.R
import com.seltalia.street.databinding.FragmentVrBinding

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.Utils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class VRFragment : BaseFragment<FragmentVrBinding, VRViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_vr
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        StatusBarUtil.setHeightAndPadding(AppManager.getAppManager().currentActivity, binding.magicIndicator)
        initTabFragment()
    }

    private fun initTabFragment() {
        // Must match fragments in length and order. The indicator counts titles and the pager
        // counts fragments, so a mismatch leaves a tab without a page or a page without a tab.
        val titles = listOf(
            "免费专区", "精选体验"
        )
        // These instances only supply a class for each position to createFragment. Because
        // Class.newInstance is used, each class needs a public no-argument constructor.
        val fragments: MutableList<Fragment> = mutableListOf(FreeZoneFragment(),FeaturedExperienceFragment())
        // Passing this fragment makes FragmentStateAdapter keep the pages in its child fragment
        // manager and tie them to its lifecycle.
        init(binding.viewPager, this, fragments)
        binding.magicIndicator.bindViewPager2(binding.viewPager, titles, action = {},mTextSize = 20f, isBold = true)
    }

    private fun init(
        pager: ViewPager2,
        fragment: Fragment,
        fragments: List<Fragment>,
        isUserInputEnabled: Boolean = true
    ): ViewPager2 {
        pager.apply {
            // When false, swiping is disabled and only title taps change the page.
            this.isUserInputEnabled = isUserInputEnabled
            adapter = object : FragmentStateAdapter(fragment) {
                // Each call creates a new instance of the class at that position, as the adapter
                // asks, so a page made again starts afresh.
                override fun createFragment(position: Int): Fragment = fragments[position].javaClass.newInstance()

                override fun getItemCount(): Int = fragments.size
            }
        }
        return pager
    }

    //绑定ViewPager2
    private fun MagicIndicator.bindViewPager2(
        viewPager: ViewPager2,
        mStringList:  List<String> = mutableListOf(),
        action: (Int) -> Unit = {},
        mTextSize: Float = 18f,
        isBold: Boolean = false
    ) {
        // Titles and colours are built from the lists and flags given here. The navigator reads
        // the title count from mStringList, not from the pager.
        navigator = CommonNavigator(Utils.getContext()).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mStringList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ScaleTransitionPagerTitleView(Utils.getContext()).apply {
                        text = mStringList[index]
                        textSize = mTextSize
                        typeface = Typeface.defaultFromStyle(if (isBold) Typeface.BOLD else Typeface.NORMAL)
                        normalColor = Color.BLACK
                        selectedColor = ContextCompat.getColor(context, R.color.main_blue_lower)
                        // If the tap changes the page, onPageSelected below also calls action, so
                        // that tap invokes action from both places.
                        setOnClickListener {
                            viewPager.currentItem = index
                            action.invoke(index)
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the line at the fixed lineWidth instead of the title
                        // width. dip2px turns the dp values into pixels; for example, 30dp at
                        // density 2 gives 60px.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = UIUtil.dip2px(Utils.getContext(), 3.0).toFloat()
                        lineWidth = UIUtil.dip2px(Utils.getContext(), 30.0).toFloat()
                        roundRadius = UIUtil.dip2px(Utils.getContext(), 6.0).toFloat()

                        // Different interpolators for the two line ends make the line stretch and
                        // then shrink while it moves between tabs.
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator =
                            DecelerateInterpolator(2.0f)
                        setColors(ContextCompat.getColor(context, R.color.main_blue_lower))
                    }
                }
            }
        }

        // The indicator follows the pager only through these forwarded calls; without them the
        // highlighted title and line would not track swipes. Each bindViewPager2 call registers
        // one more callback.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // this@bindViewPager2 targets the MagicIndicator receiver, not this callback's own
                // onPageSelected.
                this@bindViewPager2.onPageSelected(position)
                action.invoke(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                this@bindViewPager2.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                this@bindViewPager2.onPageScrollStateChanged(state)
            }
        })
    }

}
